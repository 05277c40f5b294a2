/*
 * Builds the English language entries for the mod. Most are fixed key-to-text pairs for items,
 * blocks, item groups, tooltips, descriptions, containers and enchantment levels. The rest are
 * names derived from registry paths: one for every MinionBlock in ModBlocks.MINION_BLOCKS, and one
 * for each minion's enchanted ingredient. During data generation, generateTranslations passes one
 * TranslationBuilder through each generate method in turn. addTranslationsRuntime adds only the
 * derived names to a LanguageProvider, reusing getEnchantedItems and the two formatting helpers so
 * both paths produce the same text from ModBlocks and MinionRegistry as they stand at call time.
 */
package net.dordevex.resource_minions.datagen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.custom_classes.minion.MinionConfig;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import pers.solid.brrp.v1.api.LanguageProvider;

public class ModTranslationProvider extends FabricLanguageProvider {
	/**
	 * registryLookup only goes to the superclass; generateTranslations below does not pass it on
	 * to any generator.
	 */
	public ModTranslationProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
		super(dataOutput, registryLookup);
	}

	/**
	 * Turns an item's id path into a title-cased name with the enchanted part removed.
	 * String.replace drops every "enchanted_" occurrence, so "enchanted_diamond_block" becomes
	 * "diamond_block", then "diamond block", then "Diamond Block". Callers put "Enchanted " back
	 * in front. A path with a leading underscore or two underscores in a row produces an empty
	 * word, and substring(0, 1) throws on that word.
	 */
	private static String formatEnchantedItemName(class_1792 item) {
		String path = class_7923.field_41178.method_10221(item).method_12832(); // e.g., "enchanted_diamond_block"
		String rawName = path.replace("enchanted_", "");
		String cleanedName = rawName.replace("_", " ");
		// split(" ") drops trailing empty strings, so a trailing underscore does not reach the
		// substring call.
		return Arrays.stream(cleanedName.split(" "))
				.map(word -> word.substring(0, 1).toUpperCase() + word.substring(1))
				.collect(Collectors.joining(" "));
	}

	/**
	 * Same title-casing as formatEnchantedItemName, but nothing is stripped, so
	 * "cobblestone_minion" becomes "Cobblestone Minion" and the word "Minion" stays in the name.
	 */
	private static String formatMinionBlockName(class_2248 block) {
		String path = class_7923.field_41175.method_10221(block).method_12832(); // e.g., "cobblestone_minion"
		String cleanedName = path.replace("_", " ");
		return Arrays.stream(cleanedName.split(" "))
				.map(word -> word.substring(0, 1).toUpperCase() + word.substring(1))
				.collect(Collectors.joining(" "));
	}

	/**
	 * Keys follow the item.<namespace>.<path> pattern and are written out by hand, so renaming an
	 * item means changing its key here as well.
	 */
	public void generateItemTranslations(TranslationBuilder translationBuilder) {
		// Items
		translationBuilder.add("item.resource_minions.cauliflower", "Cauliflower");
		translationBuilder.add("item.resource_minions.starlight_ashes", "Starlight Ashes");
		translationBuilder.add("item.resource_minions.compactor", "Compactor");
		translationBuilder.add("item.resource_minions.super_compactor", "Super Compactor");
		translationBuilder.add("item.resource_minions.dwarven_super_compactor", "Dwarven Super Compactor");
		translationBuilder.add("item.resource_minions.minion_expander", "Minion Expander");
		translationBuilder.add("item.resource_minions.auto_smelter", "Auto Smelter");
		translationBuilder.add("item.resource_minions.flycatcher", "Flycatcher");
		translationBuilder.add("item.resource_minions.catalyst", "Catalyst");
		translationBuilder.add("item.resource_minions.hyper_catalyst", "Hyper Catalyst");
		// Upgrades
		translationBuilder.add("item.resource_minions.simulation_upgrade", "Simulation Upgrade");
		// The key repeats "upgrade" but the displayed text does not, so the text cannot be derived
		// from the key the way the helpers above derive names.
		translationBuilder.add("item.resource_minions.auto_upgrade_upgrade", "Auto Upgrade");
		// Testing
		translationBuilder.add("item.resource_minions.ultra_tester_upgrade", "Ultra Tester Upgrade");
		translationBuilder.add("item.resource_minions.diamond_spreading_upgrade", "Diamond Spreading");

		// These two are written by hand alongside the names that generateEnchantedItemTranslations
		// derives from each minion's enchanted ingredient.
		translationBuilder.add("item.resource_minions.enchanted_diamond_block", "Enchanted Diamond Block");
		translationBuilder.add("item.resource_minions.enchanted_coal_block", "Enchanted Coal Block");
	}

	public void generateBlockTranslations(TranslationBuilder translationBuilder) {
		translationBuilder.add("block.resource_minions.bulk_crafting_table", "Bulk Crafting Table");
	}

	public void generateItemGroupTranslations(TranslationBuilder translationBuilder) {
		//itemGroup
		translationBuilder.add("itemgroup.resource_minions.minion_items", "Minion Items");
		// The §8 prefix shows this group name in dark gray; it is the only item-group text here
		// with a formatting code.
		translationBuilder.add("itemgroup.resource_minions.collection_items", "§8Collection Item");


	}

	public void generateTooltipTranslation(TranslationBuilder translationBuilder) {

		//ToolTip
		{
			// §8 and §3 colour the words that follow, and §r resets to default formatting, so only
			// "delicious" and "Health" are coloured.
			translationBuilder.add("tooltip.resource_minions.cauliflower.tooltip", "This is §8delicious§r and may also give you some §3Health§r");

			// Each slot tooltip is stored as one key per displayed line, line_1 onward, and each
			// line starts with its own colour code.
			translationBuilder.add("tooltip.resource_minions.skin_slot.line_1", "§aSkin Slot ");
			translationBuilder.add("tooltip.resource_minions.skin_slot.line_2", "§4Not Working yet (WIP)");
			translationBuilder.add("tooltip.resource_minions.skin_slot.line_3", "§7You can insert a Skin here to");
			translationBuilder.add("tooltip.resource_minions.skin_slot.line_4", "§7change the appearance of your");
			translationBuilder.add("tooltip.resource_minions.skin_slot.line_5", "§7minion.");

			translationBuilder.add("tooltip.resource_minions.fuel_slot.line_1", "§aFuel Slot");
			translationBuilder.add("tooltip.resource_minions.fuel_slot.line_2", "§4Not Working yet (WIP)");
			translationBuilder.add("tooltip.resource_minions.fuel_slot.line_3", "§7Increase the speed of your minion");
			translationBuilder.add("tooltip.resource_minions.fuel_slot.line_4", "§7by adding fuel items here.");
			// The empty string gives a blank line between the slot description and the note below
			// it.
			translationBuilder.add("tooltip.resource_minions.fuel_slot.line_5", "");
			translationBuilder.add("tooltip.resource_minions.fuel_slot.line_6", "§eNote:§7 Permanent fuel can be taken");
			translationBuilder.add("tooltip.resource_minions.fuel_slot.line_7", "§7out. Perishable fuel will refunded.");

			translationBuilder.add("tooltip.resource_minions.hopper_slot.line_1", "§aHopper Slot");
			translationBuilder.add("tooltip.resource_minions.hopper_slot.line_2", "§7Add a §aHopper upgrade §7here to");
			translationBuilder.add("tooltip.resource_minions.hopper_slot.line_3", "§7enable automatic item transfer");
			translationBuilder.add("tooltip.resource_minions.hopper_slot.line_4", "§7for this minion");

			translationBuilder.add("tooltip.resource_minions.upgrade_slot.line_1", "§aUpgrade Slot");
			translationBuilder.add("tooltip.resource_minions.upgrade_slot.line_2", "§7You can improve your minion by");
			translationBuilder.add("tooltip.resource_minions.upgrade_slot.line_3", "§7adding a §aMinion upgrade §7here.");

			translationBuilder.add("tooltip.resource_minions.pickup_minion_button.line_1", "§aPickup Minion");
			translationBuilder.add("tooltip.resource_minions.pickup_minion_button.line_2", "§eCilck to pickup!");

			translationBuilder.add("tooltip.resource_minions.collect_all_button.line_1", "§aCollect all");
			translationBuilder.add("tooltip.resource_minions.collect_all_button.line_2", "§eClick to collect all items!");

			translationBuilder.add("tooltip.resource_minions.max_level_tooltip", "§aHighest level has bin reached!");

			//ToolTips (Upgrades)
			translationBuilder.add("tooltip.resource_minions.upgrade.base", "This item can be used as a minion upgrade.");

			{
				// The inner braces only limit each key variable to its block; the variable holds
				// the prefix that the .line_N suffix is appended to.
				String autoSmelterKey = "tooltip.resource_minions.upgrade.auto_smelter_upgrade";
				translationBuilder.add(autoSmelterKey + ".line_1", "When equipped, it will automatically smelts materials that a minion produces.");
			}
			{
				String spreadingKey = "tooltip.resource_minions.upgrade.spreading_upgrade";
				// %s is an argument slot and the trailing "s" is literal, so an argument of
				// "Diamond" reads "Diamonds"; whoever uses this key must supply the argument.
				translationBuilder.add(spreadingKey + ".line_1", "Place it in any minion and it will occasionally generate %ss!");
			}
			{
				String autoUpgradeKey = "tooltip.resource_minions.upgrade.auto_upgrade";
				translationBuilder.add(autoUpgradeKey + ".line_1", "Place it in any minion and it will upgrade itself, whenever the required items are present in the inventory of the minion.");
			}
			{
				String compactorKey = "tooltip.resource_minions.upgrade.compactor_upgrade";
				translationBuilder.add(compactorKey + ".line_1", "Place it in any minion and it will compact items in the inventory of the minion to blocks");
			}
			{
				String dwarvenSuperCompactorKey = "tooltip.resource_minions.upgrade.dwarven_super_compactor_upgrade";
				translationBuilder.add(dwarvenSuperCompactorKey + ".line_1", "Automatically smelts materials produced by the minion before compacting them into their enchanted form.");
			}
			{
				String multiplierKey = "tooltip.resource_minions.upgrade.multiplier_upgrade";
				// The x after %s is literal, so an argument of 2 shows as "2x".
				translationBuilder.add(multiplierKey + ".line_1", "When in a minion it will increase the number of resources created by %sx!");

			}
			{
				String rangeKey = "tooltip.resource_minions.upgrade.range_upgrade";
				translationBuilder.add(rangeKey + ".line_1", "Increase the effective radius of the minion by %s extra block.");
			}
			{
				String simulationKey = "tooltip.resource_minions.upgrade.simulation_upgrade";
				translationBuilder.add(simulationKey + ".line_1", "When in a minion it will simulate the actions instead of doing them. This doubles the effective speed of a minion.");
			}
			{
				String speedAndRangeKey = "tooltip.resource_minions.upgrade.speed_and_range_upgrade";
				// Each line is its own key with its own %s, so the range value and the speed value
				// are passed separately when each line is formatted.
				translationBuilder.add(speedAndRangeKey + ".line_1", "Increase the effective radius of the minion by %s extra block.");
				translationBuilder.add(speedAndRangeKey + ".line_2", "Increase the speed of your minion by %s.");

			}
			{
				String speedKey = "tooltip.resource_minions.upgrade.speed_upgrade";
				translationBuilder.add(speedKey + ".line_1", "Increase the speed of your minion by %s.");
			}
			{
				String superCompactorKey = "tooltip.resource_minions.upgrade.super_compactor_upgrade";
				translationBuilder.add(superCompactorKey + ".line_1", "This will automatically turn materials that a minion produces into their enchanted form when there are enough resources in the minion's storage.");
			}
		}
	}

	public void generateDescriptionTranslation(TranslationBuilder translationBuilder) {

		//Descriptions
		{
			translationBuilder.add("description.resource_minions.unknown", "Unknown");
		}
	}

	public void generateContainerTranslations(TranslationBuilder translationBuilder) {
		//Container
		{
			// This text matches the block name at generateBlockTranslations, but the container.
			// prefix makes it a separate key, so both entries are needed.
			translationBuilder.add("container.resource_minions.bulk_crafting_table", "Bulk Crafting Table");
			translationBuilder.add("container.resource_minions.minion", "Minion");

		}

	}

	public void generateEnchantmentTranslations(TranslationBuilder translationBuilder) {
		// Enchantments
		{
			// Levels 1 to 12 map to Roman numerals; a level above 12 has no entry from this
			// provider.
			translationBuilder.add("enchantment.level.1", "I");
			translationBuilder.add("enchantment.level.2", "II");
			translationBuilder.add("enchantment.level.3", "III");
			translationBuilder.add("enchantment.level.4", "IV");
			translationBuilder.add("enchantment.level.5", "V");
			translationBuilder.add("enchantment.level.6", "VI");
			translationBuilder.add("enchantment.level.7", "VII");
			translationBuilder.add("enchantment.level.8", "VIII");
			translationBuilder.add("enchantment.level.9", "IX");
			translationBuilder.add("enchantment.level.10", "X");
			translationBuilder.add("enchantment.level.11", "XI");
			translationBuilder.add("enchantment.level.12", "XII");
		}
	}

	/**
	 * Collects one enchanted ingredient per MinionBlock, in the order of ModBlocks.MINION_BLOCKS,
	 * and skips entries of other types. If two minions share an ingredient, the same item appears
	 * twice, because nothing here removes repeats.
	 */
	private static List<class_1792> getEnchantedItems() {
		List<class_1792> enchantedItems = new ArrayList<>();
		for (class_2248 block : ModBlocks.MINION_BLOCKS) {
			if (block instanceof MinionBlock minionBlock) {
				// The config is used directly, so every MinionBlock's id is expected to resolve to
				// a config before this runs.
				MinionConfig config = MinionRegistry.get(minionBlock.getId());
				enchantedItems.add(config.getEnchantedIngredient());
			}
		}
		return enchantedItems;
	}

	public void generateEnchantedItemTranslations(TranslationBuilder translationBuilder) {
		List<class_1792> enchantedItems = getEnchantedItems();

		for (class_1792 item : enchantedItems) {
			String baseName = formatEnchantedItemName(item);
			// The key comes from the item itself rather than from a literal string, and "Enchanted
			// " restores the prefix the formatter removed: "enchanted_coal_block" becomes
			// "Enchanted Coal Block".
			translationBuilder.add(item, "Enchanted " + baseName);
		}
	}

	/**
	 * Static, unlike the other generators, because it reads only ModBlocks and the static
	 * formatter; blocks that are not MinionBlock get no entry here.
	 */
	public static void generateMinionBlockTranslations(TranslationBuilder translationBuilder) {
		for (class_2248 block : ModBlocks.MINION_BLOCKS) {
			if (block instanceof MinionBlock minionBlock) {
				String name = formatMinionBlockName(minionBlock);
				translationBuilder.add(block, name);
			}
		}
	}

	/**
	 * Runtime counterpart of generateEnchantedItemTranslations. It writes the same "Enchanted "
	 * names into a LanguageProvider instead of a data-generation builder.
	 */
	public static void addEnchantedItemTranslationsRuntime(LanguageProvider languageProvider) {
		List<class_1792> enchantedItems = getEnchantedItems();

		for (class_1792 item : enchantedItems) {
			String baseName = formatEnchantedItemName(item);
			languageProvider.add(item, "Enchanted " + baseName);
		}
	}

	/**
	 * Runtime counterpart of generateMinionBlockTranslations, using the same type check and the
	 * same formatter.
	 */
	public static void addMinionBlockTranslationsRuntime(LanguageProvider languageProvider) {
		for (class_2248 block : ModBlocks.MINION_BLOCKS) {
			if (block instanceof MinionBlock minionBlock) {
				String name = formatMinionBlockName(minionBlock);
				languageProvider.add(block, name);
			}
		}
	}

	/**
	 * Only the derived item and minion names are added at runtime; the fixed entries exist only in
	 * the generated language file.
	 */
	public static void addTranslationsRuntime(LanguageProvider languageProvider) {
		addEnchantedItemTranslationsRuntime(languageProvider);
		addMinionBlockTranslationsRuntime(languageProvider);
	}

	@Override
	public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder) {

		// All nine generators write into this one builder; registryLookup is not passed to any of
		// them.
		generateItemTranslations(translationBuilder);
		generateBlockTranslations(translationBuilder);
		generateItemGroupTranslations(translationBuilder);
		generateTooltipTranslation(translationBuilder);
		generateDescriptionTranslation(translationBuilder);
		generateContainerTranslations(translationBuilder);
		generateMinionBlockTranslations(translationBuilder);
		generateEnchantmentTranslations(translationBuilder);
		generateEnchantedItemTranslations(translationBuilder);

	}

}
