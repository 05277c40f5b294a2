// Stand-in for the game's MinecraftServer (net.minecraft.server.MinecraftServer): launches the game with
// the mods once per JVM, holds the recipe manager and runs tasks queued for the next tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1802;
import net.minecraft.class_1863;
import net.minecraft.class_1865;
import net.minecraft.class_2246;

public class MinecraftServer {
    private static MinecraftServer instance;

    private final class_1863 recipeManager = new class_1863();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    private MinecraftServer() {
    }

    /** Starts the game as a player's client does: vanilla content, the mods' main and client entrypoints, then the data load. */
    public static synchronized MinecraftServer launch() {
        if (instance == null) {
            instance = bootstrap();
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            DataLoader.load(instance);
        }
        return instance;
    }

    /** Vanilla content and the mods' main entrypoints, as both the game and data generation start. */
    public static synchronized MinecraftServer bootstrap() {
        if (instance != null) {
            throw new IllegalStateException("The game can be launched once per JVM");
        }
        instance = new MinecraftServer();
        class_2246.field_10124.method_9564();
        class_1802.field_8162.getMaxCount();
        class_1865.bootstrap();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        return instance;
    }

    public static MinecraftServer getInstance() {
        return instance;
    }

    public class_1863 method_3772() {
        return recipeManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the tasks queued until now. */
    public void runTasks() {
        for (int n = tasks.size(); n > 0; n--) {
            tasks.poll().run();
        }
    }
}
