// Stand-in for the game's data generation launcher (net.minecraft.data.Main) as Fabric runs it: starts the game
// with the mods' main entrypoints, then hands each mod's "fabric-datagen" entrypoints a data generator and runs
// every provider they add, writing under the output folder (args[0], default src/main/generated).
package net.minecraft.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public final class Main {
    /** The list of files the last run wrote, kept so that files no longer generated are removed. */
    private static final String CACHE_FILE = ".cache/generated-files";

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        Path output = Paths.get(args.length > 0 ? args[0] : "src/main/generated").toAbsolutePath().normalize();

        MinecraftServer.bootstrap();
        // The stand-in's registries are global; the lookup only marks that they are ready.
        CompletableFuture<class_7225.class_7874> registries = CompletableFuture.completedFuture(new class_7225.class_7874() {
        });

        Set<Path> written = new LinkedHashSet<>();
        for (JsonObject modJson : modJsons()) {
            JsonObject entrypoints = modJson.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("fabric-datagen")) {
                continue;
            }
            String modId = modJson.get("id").getAsString();
            for (JsonElement entry : entrypoints.getAsJsonArray("fabric-datagen")) {
                String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                DataGeneratorEntrypoint entrypoint = (DataGeneratorEntrypoint) Class.forName(className).getDeclaredConstructor().newInstance();
                FabricDataGenerator generator = new FabricDataGenerator(output, modId, registries, written);
                entrypoint.onInitializeDataGenerator(generator);
                generator.run();
            }
        }

        int removed = removeStaleFiles(output, written);
        System.out.println("Data generation wrote " + written.size() + " files to " + output
                + (removed > 0 ? " and removed " + removed + " no longer generated" : ""));
    }

    /** Every fabric.mod.json on the class path. */
    private static List<JsonObject> modJsons() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        Enumeration<URL> files = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }

    /** Deletes the files the last run wrote that this run did not, then records this run's files. */
    private static int removeStaleFiles(Path output, Set<Path> written) throws IOException {
        Path cache = output.resolve(CACHE_FILE);
        int removed = 0;
        if (Files.exists(cache)) {
            for (String line : Files.readAllLines(cache, StandardCharsets.UTF_8)) {
                if (line.isBlank()) {
                    continue;
                }
                Path file = output.resolve(line).normalize();
                if (file.startsWith(output) && !written.contains(file) && Files.deleteIfExists(file)) {
                    removed++;
                }
            }
        }
        List<String> lines = new ArrayList<>();
        for (Path file : written) {
            if (file.startsWith(output)) {
                lines.add(output.relativize(file).toString().replace('\\', '/'));
            }
        }
        lines.sort(null);
        Files.createDirectories(cache.getParent());
        Files.write(cache, lines, StandardCharsets.UTF_8);
        return removed;
    }
}
