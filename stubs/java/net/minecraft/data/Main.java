// Stand-in for the game's data generation launcher (net.minecraft.data.Main) as Fabric runs it: starts the game
// with the mods' main entrypoints, then hands each mod's "fabric-datagen" entrypoints a data generator and runs
// every provider they add, writing under the output folder (args[0], default src/main/generated).
package net.minecraft.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer.bootstrap();
        Path output = Paths.get(args.length > 0 ? args[0] : "src/main/generated").toAbsolutePath().normalize();
        System.out.println("Data generation wrote " + generate(output).size() + " files to " + output);
    }

    /** Runs the providers of every mod's fabric-datagen entrypoints on the started game; returns the files written. */
    public static Set<Path> generate(Path output) throws Exception {
        CompletableFuture<class_7225.class_7874> registries = CompletableFuture.completedFuture(new class_7225.class_7874() {
        });
        Set<Path> written = new LinkedHashSet<>();
        Enumeration<URL> files = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            JsonObject modJson;
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                modJson = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonObject entrypoints = modJson.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("fabric-datagen")) {
                continue;
            }
            String modId = modJson.get("id").getAsString();
            for (JsonElement entry : entrypoints.getAsJsonArray("fabric-datagen")) {
                DataGeneratorEntrypoint entrypoint = (DataGeneratorEntrypoint) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
                FabricDataGenerator generator = new FabricDataGenerator(output, modId, registries, written);
                entrypoint.onInitializeDataGenerator(generator);
                generator.run();
            }
        }
        return written;
    }
}
