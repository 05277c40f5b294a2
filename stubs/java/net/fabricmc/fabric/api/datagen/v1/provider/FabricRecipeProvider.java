// Stand-in for Fabric API's FabricRecipeProvider (net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider),
// with the game's RecipeProvider part: each exported recipe is written through its serializer's codec to
// data/<mod id>/recipe/<path>.json as {"type": <serializer id>, ...the codec's fields}.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8790;
import net.minecraft.server.AdvancementEntry;
import net.minecraft.server.DataProvider;

public abstract class FabricRecipeProvider implements DataProvider {
    protected final FabricDataOutput output;

    /**
     * The registries future is dropped in this stub, unlike Fabric API, which passes it on to the
     * game's recipe provider.
     */
    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
    }

    /** generate: exports the recipes. */
    public abstract void method_10419(class_8790 exporter);

    @Override
    public void run() throws IOException {
        Set<class_2960> generated = new HashSet<>();
        try {
            method_10419(new class_8790() {
                @Override
                public void method_53819(class_2960 recipeId, class_1860<?> recipe, AdvancementEntry advancement) {
                    // Fabric puts every generated recipe in the mod's namespace, keeping the path.
                    class_2960 id = class_2960.method_60655(output.getModId(), recipeId.method_12832());
                    if (!generated.add(id)) {
                        throw new IllegalStateException("Duplicate recipe " + id);
                    }
                    try {
                        output.writeJson(output.dataPath("recipe", id), encode(recipe));
                        if (advancement != null) {
                            output.writeJson(output.dataPath("advancement", advancement.id()), advancement.json());
                        }
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            });
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    /** The recipe's JSON: its serializer's id as "type", then the fields of the serializer's codec. */
    @SuppressWarnings("unchecked")
    private static JsonObject encode(class_1860<?> recipe) {
        class_1865<?> serializer = recipe.method_8119();
        class_2960 type = class_7923.field_41189.method_10221(serializer);
        if (type == null) {
            throw new IllegalStateException("Recipe serializer " + serializer + " is not registered");
        }
        MapCodec<class_1860<?>> codec = (MapCodec<class_1860<?>>) serializer.method_53736();
        // This stub encodes with plain JsonOps, unlike the game's recipe provider, which encodes
        // with registry-aware ops taken from the registries lookup.
        JsonElement fields = codec.codec().encodeStart(JsonOps.INSTANCE, recipe)
                .getOrThrow(message -> new IllegalStateException("Could not encode recipe " + recipe + ": " + message));
        JsonObject json = new JsonObject();
        json.addProperty("type", type.toString());
        for (Map.Entry<String, JsonElement> entry : fields.getAsJsonObject().entrySet()) {
            json.add(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
