/*
 * Registers one creative-mode item group under MOD_ID:minion_items while the class is being
 * initialized. The group uses a vanilla block as its icon and the translation key itemgroup.<mod
 * id>.minion_items as its title. It lists twelve upgrade items, then the item of every block in
 * ModBlocks.MINION_BLOCKS. registerItemGroups only logs, but calling it loads the class and so
 * runs the registration.
 */
package net.dordevex.resource_minions.item;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.block.ModBlocks;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {

    /**
     * The entries lambda reads ModItems and ModBlocks each time the group's contents are built, so
     * those fields must be registered by then.
     */
    public static final class_1761 MINION_GROUP = class_2378.method_10230(class_7923.field_44687, class_2960.method_60655(ResourceMinions.MOD_ID, "minion_items"),
            FabricItemGroup.builder().method_47320(() -> new class_1799(class_2246.field_10525))
                    .method_47321(class_2561.method_43471("itemgroup." + ResourceMinions.MOD_ID + ".minion_items"))
                    .method_47317((displayContext, entries) -> {
                        // Items appear in the group in the order they are added here.
                        entries.method_45421(ModItems.MINION_EXPANDER);
                        entries.method_45421(ModItems.FLYCATCHER);
                        entries.method_45421(ModItems.AUTO_SMELTER);
                        entries.method_45421(ModItems.COMPACTOR);
                        entries.method_45421(ModItems.SUPER_COMPACTOR);
                        entries.method_45421(ModItems.DWARVEN_SUPER_COMPACTOR);
                        entries.method_45421(ModItems.CATALYST);
                        entries.method_45421(ModItems.HYPER_CATALYST);
                        entries.method_45421(ModItems.SIMULATION_UPGRADE);
                        entries.method_45421(ModItems.AUTO_UPGRADE_UPGRADE);
                        entries.method_45421(ModItems.ULTRA_TESTER_UPGRADE);
                        entries.method_45421(ModItems.DIAMOND_SPREADING_UPGRADE);

                        // Minion blocks follow the upgrades in the iteration order of
                        // MINION_BLOCKS.
                        for (class_2248 b : ModBlocks.MINION_BLOCKS) {
                            entries.method_45421(b.method_8389());
                        }
                    })
            .method_47324());

    public static void registerItemGroups() {
        ResourceMinions.LOGGER.info("Registering Mod Item Groups for" + ResourceMinions.MOD_ID);
    }
}
