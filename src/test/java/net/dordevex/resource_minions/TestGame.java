package net.dordevex.resource_minions;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

/**
 * The game is launched once per JVM, so every test shares this launch. Before it, the config
 * folder gets a user-edited default config, a bad file and a duplicate id, as a player could
 * leave them.
 */
public final class TestGame {
    public static final String EDITED_DIRT_CONFIG = """
            {"id": "resource_minions:dirt_minion", "translate_key": "block.resource_minions.dirt_minion",
             "resource_block": "minecraft:dirt", "ingredient": "minecraft:dirt", "minion_scaling": "mythic"}
            """;

    private TestGame() {
    }

    public static synchronized MinecraftServer launch() {
        if (MinecraftServer.getInstance() == null) {
            try {
                Path gameDir = Files.createTempDirectory("resource_minions_game");
                System.setProperty("fabric.gameDir", gameDir.toString());
                Path minions = gameDir.resolve("config/resource_minions/minions");
                Files.createDirectories(minions.resolve("mining"));
                Files.createDirectories(minions.resolve("custom"));
                Files.writeString(minions.resolve("mining/dirt_minion.json"), EDITED_DIRT_CONFIG);
                Files.writeString(minions.resolve("custom/bad.json"), "{\"id\": \"resource_minions:bad_minion\"}");
                Files.writeString(minions.resolve("custom/duplicate.json"), EDITED_DIRT_CONFIG);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            MinecraftServer.launch();
        }
        return MinecraftServer.getInstance();
    }
}
