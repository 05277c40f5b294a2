// Stand-in for Fabric API's FabricModelProvider (net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider),
// with the game's ModelProvider part: block state definitions (assets/<namespace>/blockstates/<path>.json) and
// models (assets/<namespace>/models/<path>.json).
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7923;
import net.minecraft.server.DataProvider;

/**
 * Collects the subclass's block states and models, rejecting a second definition for one block or
 * model id, adds a parented item model for each of this mod's block items lacking one, then writes
 * all as JSON; unlike the game's provider, it never fails when a block has no block state.
 */
public abstract class FabricModelProvider implements DataProvider {
    protected final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() throws IOException {
        Map<class_2248, JsonObject> blockStates = new LinkedHashMap<>();
        Map<class_2960, JsonObject> models = new LinkedHashMap<>();
        class_4910 blockStateModelGenerator = new class_4910(
                (block, json) -> {
                    if (blockStates.put(block, json) != null) {
                        throw new IllegalStateException("Duplicate blockstate definition for " + block);
                    }
                },
                (id, json) -> {
                    if (models.put(id, json) != null) {
                        throw new IllegalStateException("Duplicate model definition for " + id);
                    }
                });
        generateBlockStateModels(blockStateModelGenerator);
        generateItemModels(new class_4915());

        // Each of this mod's blocks with a block item but no item model gets one on the block's model.
        for (class_2248 block : class_7923.field_41175) {
            if (!class_7923.field_41175.method_10221(block).method_12836().equals(output.getModId())) {
                continue;
            }
            class_1792 item = class_1792.BLOCK_ITEMS.get(block);
            if (item != null) {
                models.putIfAbsent(class_4910.itemModelId(item), class_4910.parentedModel(class_4910.blockModelId(block)));
            }
        }

        for (Map.Entry<class_2248, JsonObject> entry : blockStates.entrySet()) {
            output.writeJson(output.assetPath("blockstates", class_7923.field_41175.method_10221(entry.getKey())), entry.getValue());
        }
        for (Map.Entry<class_2960, JsonObject> entry : models.entrySet()) {
            output.writeJson(output.assetPath("models", entry.getKey()), entry.getValue());
        }
    }
}
