/*
 * Generates item tags during data generation: one game item, class_1802.field_8239, goes into the
 * minion hopper tag, and twelve of the mod's upgrade items go into the minion upgrade tag.
 */
package net.dordevex.resource_minions.datagen;

import java.util.concurrent.CompletableFuture;

import net.dordevex.resource_minions.item.ModItems;
import net.dordevex.resource_minions.util.ModTags;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_1802;
import net.minecraft.class_7225;

public class ModItemTagProvider extends FabricTagProvider.ItemTagProvider {

    public ModItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
        super(output, completableFuture);
    }

    /**
     * Runs during data generation with a registry lookup that these fixed entries do not read.
     */
    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        getOrCreateTagBuilder(ModTags.Items.MINION_HOPPER)
                .add(class_1802.field_8239);

        // An upgrade item left out of this chain is not in the MINION_UPGRADE tag that this
        // provider writes.
        getOrCreateTagBuilder(ModTags.Items.MINION_UPGRADE)
                .add(ModItems.MINION_EXPANDER)
                .add(ModItems.FLYCATCHER)
                .add(ModItems.AUTO_SMELTER)
                .add(ModItems.COMPACTOR)
                .add(ModItems.SUPER_COMPACTOR)
                .add(ModItems.DWARVEN_SUPER_COMPACTOR)
                .add(ModItems.CATALYST)
                .add(ModItems.HYPER_CATALYST)
                .add(ModItems.SIMULATION_UPGRADE)
                .add(ModItems.AUTO_UPGRADE_UPGRADE)
                .add(ModItems.ULTRA_TESTER_UPGRADE)
                .add(ModItems.DIAMOND_SPREADING_UPGRADE);
    }
}
