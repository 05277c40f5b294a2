// Stand-in for Fabric API's FabricTagProvider (net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider),
// with the game's TagProvider part: the tags one registry's entries are put in, written as
// data/<namespace>/tags/<registry>/<path>.json ({"values": [...]}).
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.DataProvider;

public abstract class FabricTagProvider<T> implements DataProvider {
    protected final FabricDataOutput output;
    private final class_5321<? extends class_2378<T>> registryKey;
    private final class_2378<T> registry;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    /**
     * This constructor is private in this stub, so only the nested item and block providers can
     * extend it, unlike Fabric API, whose constructor is public.
     */
    private FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, class_2378<T> registry,
                              CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryKey = registryKey;
        this.registry = registry;
        this.registriesFuture = registriesFuture;
    }

    /** configure: fills the tags through getOrCreateTagBuilder. */
    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, key -> new FabricTagBuilder());
    }

    @Override
    public void run() throws IOException {
        builders.clear();
        method_10514(registriesFuture.join());
        // tags/item, tags/block: the registry's name
        String directory = "tags/" + registryKey.value().method_12832();
        for (Map.Entry<class_6862<T>, FabricTagBuilder> entry : builders.entrySet()) {
            JsonArray values = new JsonArray();
            for (class_2960 id : entry.getValue().values) {
                values.add(id.toString());
            }
            JsonObject json = new JsonObject();
            json.add("values", values);
            output.writeJson(output.dataPath(directory, entry.getKey().id()), json);
        }
    }

    public final class FabricTagBuilder {
        private final List<class_2960> values = new ArrayList<>();

        private FabricTagBuilder() {
        }

        /** Adds the element by its registry id; the element must be registered. */
        public FabricTagBuilder add(T element) {
            if (registry.getRawId(element) < 0) {
                throw new IllegalArgumentException("Cannot add " + element + " to a tag: it is not in registry " + registryKey.value());
            }
            values.add(registry.method_10221(element));
            return this;
        }
    }

    public abstract static class ItemTagProvider extends FabricTagProvider<class_1792> {
        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
            super(output, class_7924.field_41197, class_7923.field_41178, completableFuture);
        }
    }

    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.BLOCK, class_7923.field_41175, registriesFuture);
        }
    }
}
