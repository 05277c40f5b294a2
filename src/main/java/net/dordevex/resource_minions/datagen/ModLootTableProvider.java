package net.dordevex.resource_minions.datagen;

import java.util.concurrent.CompletableFuture;

import net.dordevex.resource_minions.block.ModBlocks;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_2248;
import net.minecraft.class_7225;

/**
 * Block loot tables: the bulk crafting table, the dummy minion and every minion block drop
 * themselves.
 */
public class ModLootTableProvider extends FabricBlockLootTableProvider {

    public ModLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generate() {
        addDrop(ModBlocks.BULK_CRAFTING_TABLE);
        addDrop(ModBlocks.MINION_DUMMY);

        // MINION_BLOCKS is filled from the minion configs, so the data must be generated after they
        // are loaded.
        for (class_2248 block : ModBlocks.MINION_BLOCKS) {
            addDrop(block);
        }
    }
}
