package net.dordevex.resource_minions;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.component.ModDataComponentTypes;
import net.dordevex.resource_minions.custom_classes.minion.MinionInventoryHandler;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * The game is launched once per JVM, so every test shares this launch. Before it, the config
 * folder gets a user-edited default config, a bad file and a duplicate id, as a player could
 * leave them, and a data pack gets two shaped bulk recipes.
 */
public final class TestGame {
    public static final String EDITED_DIRT_CONFIG = """
            {"id": "resource_minions:dirt_minion", "translate_key": "block.resource_minions.dirt_minion",
             "resource_block": "minecraft:dirt", "ingredient": "minecraft:dirt", "minion_scaling": "mythic"}
            """;
    /** A data-pack shaped bulk recipe with counts and a padded pattern: 3 diamonds over 2 emeralds. */
    private static final String SHAPED_RECIPE = """
            {"type": "resource_minions:shaped_bulk_crafting_table", "pattern": ["  D", "  E"],
             "key": {"D": {"ingredient": {"item": "minecraft:diamond"}, "count": 3},
                     "E": {"ingredient": {"item": "minecraft:emerald"}, "count": 2}},
             "result": {"id": "minecraft:nether_star", "count": 1}}
            """;
    /** A data-pack shaped bulk recipe whose blank middle row stays: 5 coal, an empty cell, 4 coal. */
    private static final String GAPPED_RECIPE = """
            {"type": "resource_minions:shaped_bulk_crafting_table", "pattern": ["A", " ", "B"],
             "key": {"A": {"ingredient": {"item": "minecraft:coal"}, "count": 5},
                     "B": {"ingredient": {"item": "minecraft:coal"}, "count": 4}}, "result": {"id": "minecraft:diamond"}}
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
                Path recipes = Files.createDirectories(gameDir.resolve("datapacks/test/data/resource_minions/recipe"));
                Files.writeString(recipes.resolve("star.json"), SHAPED_RECIPE);
                Files.writeString(recipes.resolve("gapped.json"), GAPPED_RECIPE);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            MinecraftServer.launch();
        }
        return MinecraftServer.getInstance();
    }

    /**
     * The player sets a stone support, places the minion item (carrying the level) on its top, so the support
     * is the centre of the minion's grid, and puts each upgrade into slots 3 and 4 through the minion's screen.
     */
    public static MinionBlockEntity placeMinion(class_3222 player, class_2338 support, String minion, int level,
            class_1792... upgrades) {
        class_1937 world = player.method_37908();
        world.method_8501(support, block("stone").method_9564());
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(
                class_2960.method_60655(ResourceMinions.MOD_ID, minion + "_minion")));
        stack.method_57379(ModDataComponentTypes.MINION_LEVEL, level);
        player.placeBlock(support, class_2350.field_11036, stack);
        for (int i = 0; i < upgrades.length; i++) {
            player.method_31548().method_5447(0, new class_1799(upgrades[i]));
            player.useBlock(support.up());
            player.clickSlot(3 + i, 0, class_1713.field_7791);
            player.method_7346();
        }
        return (MinionBlockEntity) world.method_8321(support.up());
    }

    public static class_2248 block(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_60654(id));
    }

    /** The cells of the square of the radius around the centre, less the centre. */
    public static List<class_2338> cells(class_2338 centre, int radius) {
        List<class_2338> cells = new ArrayList<>();
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x != 0 || z != 0) {
                    cells.add(centre.method_10069(x, 0, z));
                }
            }
        }
        return cells;
    }

    /** The minion's output slots (5-19) as item path and count, e.g. {coal=3}. */
    public static String output(MinionBlockEntity minion) {
        return output(minion.getItems());
    }

    /** The output slots (5-19) of a minion's slot list. */
    public static String output(List<class_1799> slots) {
        Map<String, Integer> counts = new TreeMap<>();
        MinionInventoryHandler.getItemCounts(MinionBlockEntity.INVENTORY_START, slots)
                .forEach((item, count) -> counts.put(class_7923.field_41178.method_10221(item).method_12832(), count));
        return counts.toString();
    }
}
