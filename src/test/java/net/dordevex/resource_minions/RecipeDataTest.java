/*
 * Checks that the mod's three bulk recipe serializers round-trip unchanged, using the first loaded
 * recipe of each class. The recipes go through the recipe codec as JSON and through each
 * serializer's packet codec as bytes. Two hand-built shapeless JSON recipes check the refusal
 * messages for zero and for ten ingredients.
 */
package net.dordevex.resource_minions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.util.List;

import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion.MinionCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.shaped.ShapedBulkCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.shapeless.ShapelessBulkCraftingRecipe;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_8786;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 13: the three bulk recipe serializers, in JSON and in bytes. */
class RecipeDataTest {
    @BeforeAll
    static void launch() {
        TestGame.launch();
    }

    @Test
    void eachSerializerWritesJsonAndBytesAndReadsThemBackUnchanged() {
        for (Class<?> kind : List.of(ShapelessBulkCraftingRecipe.class, ShapedBulkCraftingRecipe.class, MinionCraftingRecipe.class)) {
            // Takes the first recipe of this class among those the server loaded; orElseThrow
            // fails the test if none exists.
            class_1860<?> recipe = MinecraftServer.getInstance().method_3772().values().stream().map(class_8786::comp_1933)
                    .filter(kind::isInstance).findFirst().orElseThrow();
            JsonElement json = json(recipe);
            // Decoding the JSON and encoding it again must give the same JSON.
            assertEquals(json, json(class_1860.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow()));
            byte[] bytes = bytes(recipe);
            class_9129 buf = new class_9129(bytes);
            class_1860<?> read = packetCodec(recipe).decode(buf);
            // Decoding must consume every byte the encoder wrote, no more and no fewer.
            assertEquals(0, buf.readableBytes());
            assertEquals(json, json(read));
            assertArrayEquals(bytes, bytes(read));
        }
    }

    @Test
    void shapelessRecipeWithoutOrWithMoreThanNineIngredientsIsRefused() {
        String entry = "{\"ingredient\": {\"item\": \"minecraft:coal\"}, \"count\": 32}";
        assertEquals("No ingredients for recipe", shapelessError(""));
        // Nine copies, each followed by a comma, plus one more make ten entries, one more than is
        // allowed.
        assertEquals("Too many ingredients for recipe", shapelessError((entry + ",").repeat(9) + entry));
    }

    private static String shapelessError(String ingredients) {
        JsonElement json = JsonParser.parseString("{\"type\": \"resource_minions:shapeless_bulk_crafting_table\", "
                + "\"result\": {\"id\": \"minecraft:diamond\"}, \"ingredients\": [" + ingredients + "]}");
        // The parse must fail, and the message of its error is returned.
        return class_1860.CODEC.parse(JsonOps.INSTANCE, json).error().orElseThrow().message();
    }

    private static JsonElement json(class_1860<?> recipe) {
        return class_1860.CODEC.encodeStart(JsonOps.INSTANCE, recipe).getOrThrow();
    }

    private static byte[] bytes(class_1860<?> recipe) {
        class_9129 buf = new class_9129();
        packetCodec(recipe).encode(buf, recipe);
        return buf.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static net.minecraft.class_9139<class_9129, class_1860<?>> packetCodec(class_1860<?> recipe) {
        // The serializer's packet codec is typed for its own recipe class, so it is cast through
        // Object to one that takes any recipe.
        return (net.minecraft.class_9139<class_9129, class_1860<?>>) (Object) ((class_1865<?>) recipe.method_8119()).method_56104();
    }
}
