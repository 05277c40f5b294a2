package net.dordevex.resource_minions.datagen;

import java.util.concurrent.CompletableFuture;

import net.dordevex.resource_minions.block.ModBlocks;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

/**
 * Builds the mod's block tags during data generation.
 */
public class ModBlockTagProvider extends FabricTagProvider.BlockTagProvider {

    public ModBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Both blocks are made with a required tool, so they only drop when mined with a pickaxe.
        getOrCreateTagBuilder(class_3481.field_33715)
                .add(ModBlocks.BULK_CRAFTING_TABLE)
                .add(ModBlocks.MINION_DUMMY);
    }
}
