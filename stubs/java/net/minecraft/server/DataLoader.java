// Stand-in for the game's data pack load (net.minecraft.server.DataPackContents and its resource reloaders),
// written from what the host needs: after the mods start, read tags, block loot tables, recipes and the
// en_us language from the runtime packs, the game's own data, the class path and <game dir>/datapacks/*.
package net.minecraft.server;

import com.google.gson.JsonElement;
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
import net.minecraft.class_2477;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8786;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pers.solid.brrp.v1.api.RuntimeResourcePack;
import pers.solid.brrp.v1.fabric.api.RRPCallback;

public final class DataLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("DataLoader");
    /**
     * Only item and block tags are matched; the game loads tags for every registry.
     */
    private static final Pattern TAG = Pattern.compile("data/([^/]+)/tags/(item|block)/(.+)\\.json");
    /**
     * Only block loot tables are matched; the game loads every loot_table folder.
     */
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
        sources.add(VanillaRecipes.files());
        sources.add(LootTables.files());
        sources.add(readClassPath());
        // The game reads datapacks from the world folder, zips included, in its enabled order;
        // this stub takes every folder under the game directory, sorted by name.
        Path dataPacks = FabricLoader.getInstance().getGameDir().resolve("datapacks");
        if (Files.isDirectory(dataPacks)) {
            try (Stream<Path> folders = Files.list(dataPacks)) {
                folders.filter(Files::isDirectory).sorted().forEach(folder -> sources.add(readFolder(folder)));
            } catch (IOException e) {
                LOGGER.error("Couldn't list the data packs in {}", dataPacks, e);
            }
        }

        Map<class_2960, JsonElement> lootTables = new LinkedHashMap<>();
        Map<class_2960, JsonElement> recipes = new LinkedHashMap<>();
        class_2477.method_10517().clear();
        class_6862.clearAll();
        for (Map<String, JsonElement> source : sources) {
            source.forEach((path, json) -> {
                Matcher m;
                if ((m = TAG.matcher(path)).matches()) {
                    Set<class_2960> ids = new LinkedHashSet<>();
                    // Values are read as plain id strings only; the game also honours the replace
                    // flag and {id, required} entries, which this stub does not handle.
                    json.getAsJsonObject().getAsJsonArray("values").forEach(value -> ids.add(class_2960.method_60654(value.getAsString())));
                    class_2960 id = class_2960.method_60655(m.group(1), m.group(3));
                    if (m.group(2).equals("item")) {
                        class_6862.method_40092(class_7924.field_41197, id).bind(ids);
                    } else {
                        class_6862.method_40092(class_7924.BLOCK, id).bind(ids);
                    }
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

        LootTables.load(lootTables);
        List<class_8786<?>> loaded = new ArrayList<>();
        recipes.forEach((id, json) -> {
            DataResult<class_1860<?>> recipe = class_1860.CODEC.parse(JsonOps.INSTANCE, json);
            recipe.result().ifPresentOrElse(value -> loaded.add(new class_8786<>(id, value)),
                    () -> LOGGER.error("Parsing error loading recipe {}: {}", id, recipe.error().get().message()));
        });
        server.method_3772().setRecipes(loaded);
        LOGGER.info("Loaded {} recipes and {} loot tables", loaded.size(), lootTables.size());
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
