/*
 * Mod entry point: onInitialize first makes sure the default mining minion configs exist in the
 * config directory, then runs each registration helper, then fills the shared runtime pack with
 * generated recipes, models and English translations. The order matters because
 * ModBlocks.registerModBlocks reads minion configs from that same config directory, so the
 * defaults must be copied first. The static pack is shared state: the generators add to it during
 * onInitialize, and the callback registered last hands it to resource loading.
 */
package net.dordevex.resource_minions;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;

import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.entity.ModBlockEntities;
import net.dordevex.resource_minions.codec.ModCodecs;
import net.dordevex.resource_minions.component.ModDataComponentTypes;
import net.dordevex.resource_minions.datagen.ModModelProvider;
import net.dordevex.resource_minions.datagen.ModRecipeProvider;
import net.dordevex.resource_minions.datagen.ModTranslationProvider;
import net.dordevex.resource_minions.datagen.helper.MinionRecipeGenerator;
import net.dordevex.resource_minions.item.ModItemGroups;
import net.dordevex.resource_minions.item.ModItems;
import net.dordevex.resource_minions.networking.ModNetworking;
import net.dordevex.resource_minions.recipe.ModRecipes;
import net.dordevex.resource_minions.screen.ModScreenHandlers;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pers.solid.brrp.v1.api.LanguageProvider;
import pers.solid.brrp.v1.api.RuntimeResourcePack;
import pers.solid.brrp.v1.fabric.api.RRPCallback;

public class ResourceMinions implements ModInitializer {
	public static final String MOD_ID = "resource_minions";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // BRRP runtime resource pack
    public static final RuntimeResourcePack pack = RuntimeResourcePack.create(class_2960.method_60655(
            "resource_minions",
            "brrp_pack"
    ));

    /**
     * Recreates the tree under source inside target. Each directory is created in
     * preVisitDirectory before any of its files are visited, so every copy has a parent to land
     * in.
     */
    public static void copyFolder(Path source, Path target) throws IOException {
        Files.walkFileTree(source, new SimpleFileVisitor<>() {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                // Maps a source path onto the target tree, e.g. source /a, dir /a/b/c gives b/c,
                // which resolves to target/b/c.
                Path targetDir = target.resolve(source.relativize(dir));
                if (!Files.exists(targetDir)) {
                    Files.createDirectories(targetDir);
                }
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                // Files that already exist in target are overwritten, unlike copyDefaultConfigs,
                // which never replaces a file.
                Files.copy(file, target.resolve(source.relativize(file)), StandardCopyOption.REPLACE_EXISTING);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Seeds the config folder with bundled minion definitions but copies a file only if it is
     * absent, so edited user configs survive restarts. Failures are printed, never thrown, so
     * startup continues.
     */
    public static void copyDefaultConfigs() {
        // Every default lands in the mining subfolder, which matters because ModBlocks only scans
        // JSON files one folder level below resource_minions/minions.
        Path configDir = FabricLoader.getInstance().getConfigDir().resolve("resource_minions/minions/mining");
        try {
            if (!Files.exists(configDir)) {
                Files.createDirectories(configDir);
            }

            // Known default config files bundled in the jar
            String[] defaultFiles = {
                "mining/coal_minion.json",
                "mining/copper_minion.json",
                "mining/diamond_minion.json",
                "mining/emerald_minion.json",
                "mining/gold_minion.json",
                "mining/iron_minion.json",
                "mining/lapis_minion.json",
                "mining/redstone_minion.json",
                "mining/dirt_minion.json"
            };

            for (String fileName : defaultFiles) {
                // getFileName drops the "mining/" prefix, e.g. "mining/coal_minion.json" becomes
                // configDir/coal_minion.json.
                Path target = configDir.resolve(Paths.get(fileName).getFileName());
                if (!Files.exists(target)) {
                    // The jar path keeps the prefix, e.g.
                    // /data/resource_minions/minions/mining/coal_minion.json.
                    try (InputStream in = ResourceMinions.class.getResourceAsStream("/data/resource_minions/minions/" + fileName)) {
                        // A missing bundled file skips only that entry; the loop goes on with the
                        // rest.
                        if (in == null) {
                            System.err.println("Default config not found in jar: " + fileName);
                            continue;
                        }
                        // Without a copy option this copy fails if the target exists, which the
                        // existence check above rules out in the normal case.
                        Files.copy(in, target);
                    }
                }
            }
        } catch (IOException e) {
            // A single try wraps the whole loop, so an IOException on one file stops the copies
            // that would follow it.
            e.printStackTrace();
        }
    }

    @Override
	public void onInitialize() {
        ModItemGroups.registerItemGroups();
        // Must precede ModBlocks.registerModBlocks below, which reads these config files to create
        // minion blocks.
        copyDefaultConfigs();

        ModItems.registerModItems();
        ModBlocks.registerModBlocks();
        ModBlockEntities.register();

        ModCodecs.registerCodecs();

        ModRecipes.register();
        ModScreenHandlers.registerScreenHandlers();

        ModDataComponentTypes.registerDataComponentTypes();

        ModNetworking.register();

        // BRRP: generate minion crafting recipes at runtime
        MinionRecipeGenerator.generateMinionRecipesRuntime();
        // BRRP: perform runtime-based bulk crafting recipe generation
        ModRecipeProvider.generateBulkCraftingRecipesRuntime();
        // BRRP: generate minion blockstate models at runtime
        ModModelProvider.generateMinionBlockStateModelsRuntime();

        // BRRP: runtime translations for English
        LanguageProvider languageProvider = LanguageProvider.create();
        ModTranslationProvider.addTranslationsRuntime(languageProvider);
        // Puts the collected translations into the shared pack under the en_us language.
        pack.addLang(class_2960.method_60654("en_us"), languageProvider);

        // BRRP: register runtime pack
        RRPCallback.BEFORE_VANILLA.register(resources -> resources.add(pack));
    }
}
