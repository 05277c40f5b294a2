// Stand-in for Fabric API's FabricDataOutput (net.fabricmc.fabric.api.datagen.v1.FabricDataOutput), with the
// game's DataOutput part: the output folder of one mod's generated files and the JSON writing into it.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;

public class FabricDataOutput {
    /** The game writes "type" and "parent" first, the other keys in alphabetical order. */
    private static final Comparator<String> KEY_ORDER = Comparator
            .comparingInt((String key) -> key.equals("type") ? 0 : key.equals("parent") ? 1 : 2)
            .thenComparing(Comparator.naturalOrder());

    private final Path path;
    private final String modId;
    private final Set<Path> writtenFiles;

    FabricDataOutput(Path path, String modId, Set<Path> writtenFiles) {
        this.path = path;
        this.modId = modId;
        this.writtenFiles = writtenFiles;
    }

    /** The output folder. */
    public Path method_45971() {
        return path;
    }

    public String getModId() {
        return modId;
    }

    /** Host: data/<namespace>/<directory>/<path>.json under the output folder. */
    public Path dataPath(String directory, class_2960 id) {
        return path.resolve("data").resolve(id.method_12836()).resolve(directory).resolve(id.method_12832() + ".json");
    }

    /** Host: assets/<namespace>/<directory>/<path>.json under the output folder. */
    public Path assetPath(String directory, class_2960 id) {
        return path.resolve("assets").resolve(id.method_12836()).resolve(directory).resolve(id.method_12832() + ".json");
    }

    /** Host: writes the JSON (keys in the game's order, two-space indent) to the file, creating its folders. */
    public void writeJson(Path file, JsonElement json) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(sorted(json)) + "\n");
        writtenFiles.add(file.toAbsolutePath().normalize());
    }

    private static JsonElement sorted(JsonElement json) {
        if (json.isJsonObject()) {
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(json.getAsJsonObject().entrySet());
            entries.sort(Map.Entry.comparingByKey(KEY_ORDER));
            JsonObject result = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : entries) {
                result.add(entry.getKey(), sorted(entry.getValue()));
            }
            return result;
        }
        if (json.isJsonArray()) {
            JsonArray result = new JsonArray();
            for (JsonElement element : json.getAsJsonArray()) {
                result.add(sorted(element));
            }
            return result;
        }
        return json;
    }
}
