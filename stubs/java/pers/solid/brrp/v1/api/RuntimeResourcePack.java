// Stand-in for the runtime resource pack library's RuntimeResourcePack (pers.solid.brrp.v1.api.RuntimeResourcePack),
// written from what the mod calls: a pack made in code, holding JSON files by path as a data or resource pack does.
package pers.solid.brrp.v1.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1860;
import net.minecraft.class_2960;
import pers.solid.brrp.v1.model.ModelJsonBuilder;

public class RuntimeResourcePack {
    private final Map<String, JsonElement> files = new LinkedHashMap<>();

    protected RuntimeResourcePack() {
    }

    public static RuntimeResourcePack create(class_2960 id) {
        return new RuntimeResourcePack();
    }

    /** Writes the recipe as JSON through its serializer's codec, to data/<ns>/recipe/<path>.json. */
    public void addRecipe(class_2960 id, class_1860<?> recipe) {
        JsonElement json = class_1860.CODEC.encodeStart(JsonOps.INSTANCE, recipe)
                .getOrThrow(message -> new IllegalStateException("Couldn't encode recipe " + id + ": " + message));
        files.put("data/" + id.method_12836() + "/recipe/" + id.method_12832() + ".json", json);
    }

    /** Writes assets/<ns>/lang/<path>.json. */
    public void addLang(class_2960 id, LanguageProvider language) {
        JsonObject json = new JsonObject();
        language.content().forEach(json::addProperty);
        files.put("assets/" + id.method_12836() + "/lang/" + id.method_12832() + ".json", json);
    }

    /** Writes assets/<ns>/models/<path>.json. */
    public void addModel(class_2960 id, ModelJsonBuilder model) {
        files.put("assets/" + id.method_12836() + "/models/" + id.method_12832() + ".json", model.toJson());
    }

    /** Host: the files, by path in the pack. */
    public Map<String, JsonElement> files() {
        return Collections.unmodifiableMap(files);
    }
}
