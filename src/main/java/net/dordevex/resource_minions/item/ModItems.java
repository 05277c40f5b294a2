/*
 * Registers the mod's upgrade items in the item registry as the class initializes, one static
 * field per item. Each is a MinionUpgradeItem with a maximum stack size of 1, an upgrade behaviour
 * object, a rarity and a boolean flag. registerEnchantedItem adds an extra "enchanted_" item for a
 * given existing item. registerModItems only logs, but calling it loads the class, which triggers
 * every static registration.
 */
package net.dordevex.resource_minions.item;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.custom_classes.minion.ModRarities;
import net.dordevex.resource_minions.item.custom.EnchantedItem;
import net.dordevex.resource_minions.item.custom.upgrade_items.AutoSmelterUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.AutoUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.CompactorUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.DwarvenSuperCompactorUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.MinionUpgradeItem;
import net.dordevex.resource_minions.item.custom.upgrade_items.MultiplierUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.RangeUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.SimulationUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.SpeedAndRangeUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.SpeedUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.SpreadingUpgrade;
import net.dordevex.resource_minions.item.custom.upgrade_items.SuperCompactorUpgrade;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    //Upgrades:
    public static final class_1792 FLYCATCHER = registerItem("flycatcher", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new SpeedUpgrade(1.2f), ModRarities.EPIC, true));
    /**
     * Combines a 1.05f speed factor and a range of 1 into one upgrade.
     */
    public static final class_1792 MINION_EXPANDER = registerItem("minion_expander", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new SpeedAndRangeUpgrade(new SpeedUpgrade(1.05f), new RangeUpgrade(1)), ModRarities.EPIC, true));

    /**
     * The only upgrade here with the flag set to false, and the only one with COMMON rarity.
     */
    public static final class_1792 AUTO_SMELTER = registerItem("auto_smelter", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new AutoSmelterUpgrade(), ModRarities.COMMON, false));

    //Compactors
    public static final class_1792 COMPACTOR = registerItem("compactor", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new CompactorUpgrade(), ModRarities.UNCOMMON, true));
    public static final class_1792 SUPER_COMPACTOR = registerItem("super_compactor", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new SuperCompactorUpgrade(), ModRarities.EPIC, true));
    public static final class_1792 DWARVEN_SUPER_COMPACTOR = registerItem("dwarven_super_compactor", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new DwarvenSuperCompactorUpgrade(), ModRarities.EPIC, true));

    //Catalysts
    public static final class_1792 CATALYST = registerItem("catalyst", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new MultiplierUpgrade(3), ModRarities.RARE, true));
    public static final class_1792 HYPER_CATALYST = registerItem("hyper_catalyst", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new MultiplierUpgrade(4), ModRarities.EPIC, true));

    public static final class_1792 SIMULATION_UPGRADE = registerItem("simulation_upgrade", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new SimulationUpgrade(), ModRarities.LEGENDARY, true));
    public static final class_1792 AUTO_UPGRADE_UPGRADE = registerItem("auto_upgrade_upgrade", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new AutoUpgrade(), ModRarities.LEGENDARY, true));
    /**
     * The same MultiplierUpgrade type as the catalysts, at 20 and MYTHIC rarity.
     */
    public static final class_1792 ULTRA_TESTER_UPGRADE = registerItem("ultra_tester_upgrade", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new MultiplierUpgrade(20), ModRarities.MYTHIC, true));
    /**
     * A SpreadingUpgrade built from a vanilla item, 0.1f and 1.
     */
    public static final class_1792 DIAMOND_SPREADING_UPGRADE = registerItem("diamond_spreading_upgrade", new MinionUpgradeItem(new class_1792.class_1793().method_7889(1), new SpreadingUpgrade(class_1802.field_8477, 0.1f, 1), ModRarities.RARE, true));

    /**
     * Names the new item from the source item's registry path, so the item "cobblestone" produces
     * MOD_ID:enchanted_cobblestone. The source's namespace is dropped. The registered item is not
     * returned, so callers must look it up in the registry. Each enchanted item gets UNCOMMON
     * rarity and default settings.
     */
    public static void registerEnchantedItem(class_1792 item) {
        registerItem("enchanted_" + class_7923.field_41178.method_10221(item).method_12832(), new EnchantedItem(ModRarities.UNCOMMON, new class_1792.class_1793()));
    }

    /**
     * Every item is registered under MOD_ID. The registered instance is returned, so static fields
     * hold the same object as the registry.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(ResourceMinions.MOD_ID, name), item);
    }

    public static void registerModItems() {
        ResourceMinions.LOGGER.info("Registering Mod Items for" + ResourceMinions.MOD_ID);
    }
}
