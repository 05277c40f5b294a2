// Stand-in for the game's data pack load (net.minecraft.server.DataPackContents and its resource reloaders),
// written from what the host needs: after the mods start, read tags, block loot tables, recipes and the
// en_us language from the runtime packs, the game's own data, the class path and <game dir>/datapacks/*.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2477;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8786;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pers.solid.brrp.v1.api.RuntimeResourcePack;
import pers.solid.brrp.v1.fabric.api.RRPCallback;

public final class DataLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("DataLoader");
    private static final Pattern TAG = Pattern.compile("data/([^/]+)/tags/(item|block)/(.+)\\.json");
    private static final Pattern LOOT_TABLE = Pattern.compile("data/([^/]+)/loot_table/blocks/(.+)\\.json");
    private static final Pattern RECIPE = Pattern.compile("data/([^/]+)/recipe/(.+)\\.json");
    private static final Pattern LANGUAGE = Pattern.compile("assets/([^/]+)/lang/en_us\\.json");

    private DataLoader() {
    }

    /** Loads everything and hands the recipes to the server's recipe manager. Later sources override earlier ones. */
    public static void load(MinecraftServer server) {
        class_1865.bootstrap();
        List<RuntimeResourcePack> packs = new ArrayList<>();
        RRPCallback.BEFORE_VANILLA.invoke(packs);

        List<Map<String, JsonElement>> sources = new ArrayList<>();
        packs.forEach(pack -> sources.add(pack.files()));
        Map<String, JsonElement> vanilla = new LinkedHashMap<>(VanillaRecipes.files());
        vanilla.putAll(LootTables.files());
        sources.add(vanilla);
        sources.add(readClassPath());
        Path dataPacks = FabricLoader.getInstance().getGameDir().resolve("datapacks");
        if (Files.isDirectory(dataPacks)) {
            try (Stream<Path> folders = Files.list(dataPacks)) {
                folders.filter(Files::isDirectory).sorted().forEach(folder -> sources.add(readFolder(folder)));
            } catch (IOException e) {
                LOGGER.error("Couldn't list the data packs in {}", dataPacks, e);
            }
        }

        Map<String, Map<class_2960, List<String>>> tags = Map.of("item", new HashMap<>(), "block", new HashMap<>());
        Map<class_2960, JsonElement> lootTables = new LinkedHashMap<>();
        Map<class_2960, JsonElement> recipes = new LinkedHashMap<>();
        class_2477.method_10517().clear();
        for (Map<String, JsonElement> source : sources) {
            source.forEach((path, json) -> {
                Matcher m;
                if ((m = TAG.matcher(path)).matches()) {
                    readTag(tags.get(m.group(2)), class_2960.method_60655(m.group(1), m.group(3)), json.getAsJsonObject());
                } else if ((m = LOOT_TABLE.matcher(path)).matches()) {
                    lootTables.put(class_2960.method_60655(m.group(1), m.group(2)), json);
                } else if ((m = RECIPE.matcher(path)).matches()) {
                    recipes.put(class_2960.method_60655(m.group(1), m.group(2)), json);
                } else if (LANGUAGE.matcher(path).matches()) {
                    Map<String, String> entries = new LinkedHashMap<>();
                    json.getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                    class_2477.method_10517().load(entries);
                }
            });
        }

        class_6862.clearAll();
        bindTags(class_7924.field_41197, tags.get("item"));
        bindTags(class_7924.BLOCK, tags.get("block"));
        LootTables.load(lootTables);
        List<class_8786<?>> loaded = new ArrayList<>();
        recipes.forEach((id, json) -> {
            DataResult<class_1860<?>> recipe = class_1860.CODEC.parse(JsonOps.INSTANCE, json);
            recipe.result().ifPresentOrElse(value -> loaded.add(new class_8786<>(id, value)),
                    () -> LOGGER.error("Parsing error loading recipe {}: {}", id, recipe.error().get().message()));
        });
        server.method_3772().setRecipes(loaded);
        LOGGER.info("Loaded {} recipes, {} loot tables and {} tags", loaded.size(), lootTables.size(),
                tags.get("item").size() + tags.get("block").size());
    }

    /** Adds a tag file's values ("replace": true drops what earlier packs listed). */
    private static void readTag(Map<class_2960, List<String>> tags, class_2960 id, JsonObject json) {
        List<String> values = tags.computeIfAbsent(id, key -> new ArrayList<>());
        if (json.has("replace") && json.get("replace").getAsBoolean()) {
            values.clear();
        }
        for (JsonElement value : json.getAsJsonArray("values")) {
            values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
        }
    }

    private static <T> void bindTags(class_5321<class_2378<T>> registry, Map<class_2960, List<String>> tags) {
        tags.keySet().forEach(id -> class_6862.method_40092(registry, id).bind(resolve(tags, id, new LinkedHashSet<>())));
    }

    /** The tag's entry ids, with "#tag" references replaced by that tag's entries. */
    private static Set<class_2960> resolve(Map<class_2960, List<String>> tags, class_2960 id, Set<class_2960> visiting) {
        Set<class_2960> entries = new LinkedHashSet<>();
        if (!visiting.add(id)) {
            LOGGER.error("Tag {} refers to itself", id);
            return entries;
        }
        for (String value : tags.getOrDefault(id, List.of())) {
            if (value.startsWith("#")) {
                class_2960 reference = class_2960.method_60654(value.substring(1));
                if (!tags.containsKey(reference)) {
                    LOGGER.error("Tag {} refers to the missing tag {}", id, reference);
                }
                entries.addAll(resolve(tags, reference, visiting));
            } else {
                entries.add(class_2960.method_60654(value));
            }
        }
        visiting.remove(id);
        return entries;
    }

    /** The data and assets of every class path root (folders and jars). */
    private static Map<String, JsonElement> readClassPath() {
        Set<Path> roots = new LinkedHashSet<>();
        try {
            for (String marker : List.of("data", "assets")) {
                Enumeration<URL> urls = DataLoader.class.getClassLoader().getResources(marker);
                while (urls.hasMoreElements()) {
                    URI uri = urls.nextElement().toURI();
                    if (uri.getScheme().equals("jar")) {
                        try {
                            FileSystems.newFileSystem(uri, Map.of());
                        } catch (FileSystemAlreadyExistsException ignored) {
                            // opened for an earlier marker
                        }
                    }
                    roots.add(Path.of(uri).getParent());
                }
            }
        } catch (IOException | URISyntaxException e) {
            LOGGER.error("Couldn't list the class path resources", e);
        }
        Map<String, JsonElement> files = new LinkedHashMap<>();
        roots.forEach(root -> files.putAll(readFolder(root)));
        return files;
    }

    /** The JSON files under a pack folder's data and assets, by path relative to the folder. */
    private static Map<String, JsonElement> readFolder(Path root) {
        Map<String, JsonElement> files = new LinkedHashMap<>();
        for (String top : List.of("data", "assets")) {
            Path dir = root.resolve(top);
            if (!Files.isDirectory(dir)) {
                continue;
            }
            try (Stream<Path> walk = Files.walk(dir)) {
                walk.filter(Files::isRegularFile).sorted().forEach(file -> {
                    String path = top + "/" + String.join("/", dir.relativize(file).toString().split("[/\\\\]"));
                    if (TAG.matcher(path).matches() || LOOT_TABLE.matcher(path).matches() || RECIPE.matcher(path).matches()
                            || LANGUAGE.matcher(path).matches()) {
                        try {
                            files.put(path, JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)));
                        } catch (IOException | RuntimeException e) {
                            LOGGER.error("Couldn't read {} from {}: {}", path, root, e.toString());
                        }
                    }
                });
            } catch (IOException | UncheckedIOException e) {
                LOGGER.error("Couldn't read the pack {}", root, e);
            }
        }
        return files;
    }
}
