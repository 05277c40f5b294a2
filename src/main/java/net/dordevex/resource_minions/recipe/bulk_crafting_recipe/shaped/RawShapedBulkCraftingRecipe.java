/*
 * Binds RawBulkCraftingPattern's shared reading, writing and matching to CountedIngredient cells.
 * FORMAT supplies the empty cell, the per-cell network codec and the way to build and take apart
 * Data. CODEC and PACKET_CODEC are built from FORMAT during class setup, so FORMAT must be
 * declared above them or they would receive null.
 */
package net.dordevex.resource_minions.recipe.bulk_crafting_recipe.shaped;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.CountedIngredient;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.RawBulkCraftingPattern;
import net.minecraft.class_2371;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The pattern of a shaped bulk recipe: a grid of CountedIngredient, so a cell asks for a count.
 */
public class RawShapedBulkCraftingRecipe extends RawBulkCraftingPattern<CountedIngredient, RawShapedBulkCraftingRecipe.Data> {
    private static final Format<CountedIngredient, Data, RawShapedBulkCraftingRecipe> FORMAT = new Format<>(CountedIngredient.EMPTY,
            CountedIngredient.PACKET_CODEC, Data::new, Data::key, Data::pattern, RawShapedBulkCraftingRecipe::new);
    /**
     * Data.CODEC reads the key and pattern fields; the base codec then turns them into the grid.
     */
    public static final MapCodec<RawShapedBulkCraftingRecipe> CODEC = codec(Data.CODEC, FORMAT);
    /**
     * Sends the cells through CountedIngredient's packet codec, then the Data if it is present.
     */
    public static final class_9139<class_9129, RawShapedBulkCraftingRecipe> PACKET_CODEC = packetCodec(FORMAT);

    public RawShapedBulkCraftingRecipe(int width, int height, class_2371<CountedIngredient> ingredients, Optional<Data> data) {
        super(width, height, ingredients, data);
    }

    /**
     * Every cell of the grid, empty cells as CountedIngredient.EMPTY.
     */
    public class_2371<CountedIngredient> getCountedIngredients() {
        // The recipe's own list, not a copy, so a change to it changes the recipe.
        return this.ingredients;
    }

    /**
     * The key and pattern as the recipe JSON writes them.
     */
    public record Data(Map<Character, CountedIngredient> key, List<String> pattern) {
        /**
         * Key symbols pass KEY_ENTRY_CODEC, so each is one character other than a space; the
         * pattern passes PATTERN_CODEC, which allows at most three rows of three columns.
         */
        public static final MapCodec<Data> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.unboundedMap(KEY_ENTRY_CODEC, CountedIngredient.DISALLOW_EMPTY_CODEC).fieldOf("key").forGetter(Data::key),
                PATTERN_CODEC.fieldOf("pattern").forGetter(Data::pattern)
        ).apply(instance, Data::new));
    }
}
