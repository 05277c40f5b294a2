/*
 * Produces item models that reuse another model as their parent, along two paths. During data
 * generation, generateBlockStateModels passes method_25538 pairs that link upgrade items and the
 * bulk crafting table to fixed game block or item models, and link each minion block to its
 * configured resource block. At runtime, generateMinionBlockStateModelsRuntime builds the same
 * minion-block and enchanted-ingredient pairs as ModelJsonBuilder entries and adds them to
 * ResourceMinions.pack. Both paths read each minion's MinionConfig from MinionRegistry.
 */
package net.dordevex.resource_minions.datagen;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.custom_classes.minion.FlatItemModelGenerator;
import net.dordevex.resource_minions.custom_classes.minion.MinionConfig;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.dordevex.resource_minions.item.ModItems;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7923;

import pers.solid.brrp.v1.model.ModelJsonBuilder;

public class ModModelProvider extends FabricModelProvider {
    /**
     * Kept for FlatItemModelGenerator.generate, which takes the output itself rather than the
     * block-state generator.
     */
    private final FabricDataOutput output;
    public ModModelProvider(FabricDataOutput output) {
        super(output);
        this.output = output;
    }
    /**
     * Looks the block up in class_7923.field_41175 and builds a parent id via method_45136 from
     * 'block/' joined to the id's path, so a path 'foo' becomes 'block/foo'.
     */
    private static class_2960 getParentBlockID(class_2248 block) {
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        return blockId.method_45136("block/"+blockId.method_12832());
    }
    /**
     * Item counterpart of getParentBlockID: looks the item up in class_7923.field_41178 and
     * prefixes its path with 'item/'.
     */
    private static class_2960 getParentItemID(class_1792 item) {
        class_2960 itemId = class_7923.field_41178.method_10221(item);
        return itemId.method_45136("item/"+itemId.method_12832());
    }
    public void generateMinionBlockStateModels(class_4910 blockStateModelGenerator) {

        // Entries of MINION_BLOCKS that are not MinionBlock instances are skipped. Each minion
        // block's item takes its resource block's model as parent, and the enchanted ingredient
        // takes the plain ingredient's item model.
        for (class_2248 block : ModBlocks.MINION_BLOCKS) {
            if (block instanceof MinionBlock minionBlock) {
                MinionConfig config = MinionRegistry.get(minionBlock.getId());
                blockStateModelGenerator.method_25538(block.method_8389(), getParentBlockID(config.resourceBlock()));
                class_1792 ingredient = config.ingredient();
                class_1792 enchantedIngredient = config.getEnchantedIngredient();
                blockStateModelGenerator.method_25538(enchantedIngredient, getParentItemID(ingredient));
            }
        }
    }
    //----------------------------------------------------------------------------
    // Code responsible for generating and packing json models at runtime

    private static class_2960 addPrefix(class_2960 identifier, String prefix) {
        // Keeps the method_12836 part and prefixes only the path: prefix 'item' and path 'foo'
        // give 'item/foo'.
        return class_2960.method_60655(identifier.method_12836(), prefix+"/" + identifier.method_12832());
    }
    private static class_2960 addBlockPrefix(class_2960 identifier) {
        return addPrefix(identifier, "block");
    }
    private static class_2960 addItemPrefix(class_2960 identifier) {
        return addPrefix(identifier, "item");
    }
    /**
     * Creates a model builder with only its parent set; the callers in this class add nothing else
     * to it.
     */
    private static ModelJsonBuilder getModelJsonBuilder(class_2960 id) {
        ModelJsonBuilder modelJsonBuilder = new ModelJsonBuilder();
        modelJsonBuilder.parent(id);
        return modelJsonBuilder;
    }
    // Packs a Minion block's item model parented to the model of its resource block
    private static void packParentedMinionBlock(MinionBlock minionBlock, class_2248 parentBlock) {
        ModelJsonBuilder modelJsonBuilder = getModelJsonBuilder(getParentBlockID(parentBlock));
        // The pack entry uses the minion block's own registry id with an 'item/' path, while its
        // parent points at the resource block's 'block/' model.
        class_2960 blockId = addItemPrefix(class_7923.field_41175.method_10221(minionBlock));
        ResourceMinions.pack.addModel(blockId, modelJsonBuilder);
    }
    private static void packParentedItem(class_1792 child, class_1792 parent) {
        ModelJsonBuilder modelJsonBuilder = getModelJsonBuilder(getParentItemID(parent));
        // Stored under the child's 'item/' id, so the child's item model inherits from the parent
        // item's model.
        class_2960 itemId = addItemPrefix(class_7923.field_41178.method_10221(child));
        ResourceMinions.pack.addModel(itemId, modelJsonBuilder);
    }
    /**
     * Runtime counterpart of generateMinionBlockStateModels, with the same filter and pairs, but
     * the models go into ResourceMinions.pack instead of generated files; it relies on
     * MinionRegistry holding a config for each minion block id.
     */
    public static void generateMinionBlockStateModelsRuntime() {
        for (class_2248 block : ModBlocks.MINION_BLOCKS) {
            if (block instanceof MinionBlock minionBlock) {
                MinionConfig config = MinionRegistry.get(minionBlock.getId());
                packParentedMinionBlock(minionBlock, config.resourceBlock());
                class_1792 ingredient = config.ingredient();
                class_1792 enchantedIngredient = config.getEnchantedIngredient();
                packParentedItem(enchantedIngredient, ingredient);
            }
        }
    }
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // Upgrades
        blockStateModelGenerator.method_25538(ModItems.COMPACTOR, getParentBlockID(class_2246.field_10228));
        blockStateModelGenerator.method_25538(ModItems.SUPER_COMPACTOR, getParentBlockID(class_2246.field_10228));
        blockStateModelGenerator.method_25538(ModItems.DWARVEN_SUPER_COMPACTOR, getParentBlockID(class_2246.field_10228));
        // The flycatcher goes through FlatItemModelGenerator with an id built from
        // 'resource_minions' and 'flycatcher', instead of through method_25538.
        FlatItemModelGenerator.generate(output, class_2960.method_60655("resource_minions", "flycatcher"), getParentBlockID(class_2246.field_10343));
        blockStateModelGenerator.method_25538(ModItems.AUTO_SMELTER, getParentBlockID(class_2246.field_10181));
        blockStateModelGenerator.method_25538(ModItems.MINION_EXPANDER, getParentBlockID(class_2246.field_10525));

        // Minion Dummy
        blockStateModelGenerator.method_25708(ModBlocks.MINION_DUMMY);

        // Bulk Crafting table
        blockStateModelGenerator.method_25538(ModBlocks.BULK_CRAFTING_TABLE.method_8389(),getParentBlockID(class_2246.field_9980));

        // Minion Speed
        blockStateModelGenerator.method_25538(ModItems.CATALYST, getParentItemID(class_1802.field_8137));
        blockStateModelGenerator.method_25538(ModItems.HYPER_CATALYST, getParentItemID(class_1802.field_8137));

        blockStateModelGenerator.method_25538(ModItems.SIMULATION_UPGRADE, getParentItemID(class_1802.field_27063));
        blockStateModelGenerator.method_25538(ModItems.AUTO_UPGRADE_UPGRADE, getParentItemID(class_1802.field_41946));

        // Ultra Tester
        blockStateModelGenerator.method_25538(ModItems.ULTRA_TESTER_UPGRADE, getParentBlockID(class_2246.field_10525));

        blockStateModelGenerator.method_25538(ModItems.DIAMOND_SPREADING_UPGRADE, getParentItemID(class_1802.field_8477));

        // Minion blocks and enchanted ingredients are added last, through the per-minion loop.
        generateMinionBlockStateModels(blockStateModelGenerator);
    }

    /**
     * Left empty: every item model in this provider comes from the block-state generator calls or
     * the flycatcher generator above.
     */
    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
    }


}
