/*
 * Runs data generation into a temporary folder and checks what it writes: an item tag, a block tag
 * entry, a loot table, an item model, a recipe and a language entry. The recipe is also compared
 * with the copy the launched server loaded, and the language key with the loaded language, so
 * generated and shipped data must agree.
 */
package net.dordevex.resource_minions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1860;
import net.minecraft.class_2477;
import net.minecraft.class_2960;
import net.minecraft.data.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** Job 4: the fabric-datagen entrypoint writes the data the mod ships, and the shipped data is loaded. */
class DataGenerationTest {
    @Test
    void dataGenerationWritesTagsLootTablesRecipesAndLanguage() throws Exception {
        MinecraftServer server = TestGame.launch();
        // Output goes to a generated folder inside a new temp folder, so the sibling resources
        // folder, where item models land, starts fresh too.
        Path output = Files.createTempDirectory("resource_minions_datagen").resolve("generated");
        Main.generate(output);

        JsonObject upgrades = read(output.resolve("data/resource_minions/tags/item/minion_upgrade.json"));
        // The upgrade tag lists twelve entries.
        assertEquals(12, upgrades.getAsJsonArray("values").size());
        assertTrue(read(output.resolve("data/minecraft/tags/block/mineable/pickaxe.json")).toString().contains("resource_minions:bulk_crafting_table"));
        assertTrue(read(output.resolve("data/resource_minions/loot_table/blocks/coal_minion.json")).toString().contains("\"resource_minions:coal_minion\""));
        assertTrue(Files.exists(output.resolveSibling("resources/assets/resource_minions/models/item/flycatcher.json")));

        // The written recipe decodes to a recipe that writes the same JSON, as the runtime pack's copy does.
        JsonObject recipeJson = read(output.resolve("data/resource_minions/recipe/coal_minion_tier2.json"));
        // Decoding the written recipe and encoding it again must give back the same JSON, so the
        // codec drops no field.
        class_1860<?> recipe = class_1860.CODEC.parse(JsonOps.INSTANCE, recipeJson).getOrThrow();
        assertEquals(recipeJson, class_1860.CODEC.encodeStart(JsonOps.INSTANCE, recipe).getOrThrow());
        // The recipe the server loaded under the same id encodes to that JSON as well.
        class_1860<?> loaded = server.method_3772().values().stream()
                .filter(entry -> entry.id().equals(class_2960.method_60655(ResourceMinions.MOD_ID, "coal_minion_tier2")))
                .findFirst().orElseThrow().comp_1933();
        assertEquals(recipeJson, class_1860.CODEC.encodeStart(JsonOps.INSTANCE, loaded).getOrThrow());

        String key = "tooltip.resource_minions.collect_all_button.line_1";
        assertTrue(read(output.resolve("assets/resource_minions/lang/en_us.json")).has(key));
        // The key is also present in the language the game has loaded.
        assertTrue(class_2477.method_10517().method_4678(key));
    }

    private static JsonObject read(Path file) throws Exception {
        JsonElement json = JsonParser.parseString(Files.readString(file));
        return json.getAsJsonObject();
    }
}
