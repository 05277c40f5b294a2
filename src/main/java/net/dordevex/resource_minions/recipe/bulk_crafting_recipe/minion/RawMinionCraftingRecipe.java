package net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.RawBulkCraftingPattern;
import net.minecraft.class_2371;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The pattern of a minion tier recipe: a grid of LevelIngredient, so a cell can also ask for the
 * input minion's level.
 */
public class RawMinionCraftingRecipe extends RawBulkCraftingPattern<LevelIngredient, RawMinionCraftingRecipe.Data> {
    private static final Format<LevelIngredient, Data, RawMinionCraftingRecipe> FORMAT = new Format<>(LevelIngredient.EMPTY,
            LevelIngredient.PACKET_CODEC, Data::new, Data::key, Data::pattern, RawMinionCraftingRecipe::new);
    public static final MapCodec<RawMinionCraftingRecipe> CODEC = codec(Data.CODEC, FORMAT);
    public static final class_9139<class_9129, RawMinionCraftingRecipe> PACKET_CODEC = packetCodec(FORMAT);

    public RawMinionCraftingRecipe(int width, int height, class_2371<LevelIngredient> ingredients, Optional<Data> data) {
        super(width, height, ingredients, data);
    }

    /**
     * Every cell of the grid, empty cells as LevelIngredient.EMPTY.
     */
    public class_2371<LevelIngredient> getLevelIngredients() {
        return this.ingredients;
    }

    /**
     * The key and pattern as the recipe JSON writes them.
     */
    public record Data(Map<Character, LevelIngredient> key, List<String> pattern) {
        public static final MapCodec<Data> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.unboundedMap(KEY_ENTRY_CODEC, LevelIngredient.DISALLOW_EMPTY_CODEC).fieldOf("key").forGetter(Data::key),
                PATTERN_CODEC.fieldOf("pattern").forGetter(Data::pattern)
        ).apply(instance, Data::new));
    }
}
