/*
 * Builds the mod's blocks and their items. The two fixed blocks are created when the class
 * initializes. The minion blocks come from JSON configs found in subfolders of the config
 * directory. Each config is decoded into a MinionConfig, recorded in MinionRegistry, and then an
 * enchanted item for its ingredient is registered, followed by a MinionBlock with a
 * MinionBlockItem under the config's own id. Loaded minion blocks collect in MINION_BLOCKS, which
 * the item group listener reads later to list them ahead of the bulk crafting table.
 */
package net.dordevex.resource_minions.block;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.block.custom.BulkCraftingTableBlock;
import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.component.ModDataComponentTypes;
import net.dordevex.resource_minions.custom_classes.minion.MinionConfig;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.dordevex.resource_minions.item.ModItems;
import net.dordevex.resource_minions.item.custom.minion.MinionBlockItem;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModBlocks {

    public static final class_2248 BULK_CRAFTING_TABLE = registerBlock("bulk_crafting_table",
            new BulkCraftingTableBlock(class_4970.class_2251.method_9637().method_9632(1.0f).method_29292()));

    /**
     * The MinionBlock receives resource_minions:dummy_minion while registration uses the name
     * minion_dummy. This block is never added to MINION_BLOCKS, so the item group listener does
     * not list it.
     */
    public static final class_2248 MINION_DUMMY = registerBlock("minion_dummy",
            new MinionBlock(class_4970.class_2251.method_9637().method_9632(1.0f).method_29292(), class_2960.method_60655("resource_minions", "dummy_minion")));

    /**
     * The block item is registered before the block itself, and both use the same
     * resource_minions:name id.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        registerBlockItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("resource_minions", name), block);
    }

    private static void registerBlockItem(String name, class_2248 block) {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("resource_minions", name),
                new class_1747(block, new class_1792.class_1793()));
    }

    /**
     * Unlike registerBlock, the id comes straight from the config, so its namespace is whatever
     * the JSON declares.
     */
    private static class_2248 registerMinionBlock(class_2960 id, class_2248 block, int maxCount) {
        registerMinionBlockItem(id, block, maxCount);
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }

    /**
     * Minion items start with MINION_LEVEL 1; callers here pass 1 as maxCount.
     */
    private static void registerMinionBlockItem(class_2960 id, class_2248 block, int maxCount) {
        class_2378.method_10230(class_7923.field_41178, id, new MinionBlockItem(block, new class_1792.class_1793()
                .method_7889(maxCount).method_57349(ModDataComponentTypes.MINION_LEVEL, 1)));
    }

    public static void registerModBlocks() {
        ResourceMinions.LOGGER.info("Registering Mod Blocks for " + ResourceMinions.MOD_ID);

        registerMinionTypes();

        // The lambda reads MINION_BLOCKS when the event fires, not now, so it sees every block
        // that registerMinionTypes loaded. The bulk crafting table is always added last.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            for (class_2248 b : MINION_BLOCKS) {
                entries.method_45421(b);
            }
            entries.method_45421(BULK_CRAFTING_TABLE);
        });
    }

    /**
     * Entries follow the order in which files were listed, and Files.list gives no fixed order.
     */
    public static List<class_2248> MINION_BLOCKS = new ArrayList<>();

    /**
     * Only immediate subfolders are scanned: JSON files placed directly in the minions folder, or
     * nested deeper, are never loaded.
     */
    private static void iterateFolders(Path path, Consumer<Path> fileHandler) {
        try (Stream<Path> paths = Files.list(path)) {
            paths.filter(Files::isDirectory) // Filter for directories only
                .forEach(folder -> iterateFiles(folder, fileHandler)); // Process the JSON files in each subdirectory
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * The suffix match is case-sensitive, so a file ending in ".JSON" is skipped. Each folder has
     * its own try, so a listing error in one folder does not stop the others.
     */
    private static void iterateFiles(Path folder, Consumer<Path> fileHandler) {
        try (Stream<Path> paths = Files.list(folder)) {
            paths.filter(path -> path.toString().endsWith(".json")) // Filter for .json files
                .forEach(fileHandler); // Call the provided handler for each JSON file
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every failure is caught per file, so one bad config is reported and skipped while the other
     * files still load.
     */
    private static void registerMinionTypeFromFile(Path file) {
        try {
            String json = Files.readString(file);
            JsonElement jsonElement = JsonParser.parseString(json);

            // A decode error yields an empty result, which orElseThrow turns into an exception
            // that the catch below reports.
            MinionConfig config = MinionConfig.CODEC.decode(JsonOps.INSTANCE, jsonElement)
                .map(Pair::getFirst)
                .result()
                .orElseThrow(() -> new IllegalArgumentException("Failed to decode minion config: " + file));

            // The id is checked before anything is registered, so the first file listed with an id
            // wins and later duplicates are rejected.
            if (MinionRegistry.contains(config.id())) {
                throw new IllegalArgumentException("Duplicate minion config: " + config.id());
            }
            // The config enters MinionRegistry before any registration call below, so it stays
            // recorded even if one of those calls throws.
            MinionRegistry.register(config);

            // Built with 0.5f and without the method_29292 call that the two fixed blocks use.
            MinionBlock minionBlock = new MinionBlock(
                class_4970.class_2251.method_9637().method_9632(0.5f),
                config.id()
            );
            ModItems.registerEnchantedItem(config.ingredient());
            // Minion items are registered with a maxCount of 1.
            registerMinionBlock(config.id(), minionBlock, 1);
            MINION_BLOCKS.add(minionBlock);

        } catch (Exception e) {
            System.err.println("Failed to load minion config from " + file + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void registerMinionTypes() {
        Path jsonDir = FabricLoader.getInstance().getConfigDir().resolve("resource_minions/minions");
        // Without this folder no minion types are registered. copyDefaultConfigs normally creates
        // it earlier in onInitialize.
        if (!Files.exists(jsonDir)) {
            System.err.println("Minion config folder does not exist: " + jsonDir);
            return;
        }
        iterateFolders(jsonDir, ModBlocks::registerMinionTypeFromFile);
    }

}
