/*
 * Holds a shapeless recipe in which each ingredient carries a required count. Matching first
 * compares the number of input stacks with the number of ingredients. It then gives each
 * ingredient, in list order, the first unclaimed slot whose stack matches and holds at least that
 * count. The nested Serializer offers a map codec for data files and a packet codec. The map codec
 * drops ingredients whose method_8103 is true and rejects lists left empty or longer than nine.
 * The packet codec writes group, category, ingredient count, ingredients and result, and reads
 * them back in that same order.
 */
package net.dordevex.resource_minions.recipe.bulk_crafting_recipe.shapeless;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.dordevex.resource_minions.recipe.ModRecipes;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipeInput;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.CountedIngredient;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ShapelessBulkCraftingRecipe implements BulkCraftingRecipe {
    final String group;
    final class_7710 category;
    final class_1799 result;
    final class_2371<CountedIngredient> ingredients;

    public ShapelessBulkCraftingRecipe(String group, class_7710 category, class_1799 result, class_2371<CountedIngredient> ingredients) {
        this.group = group;
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public class_1865<?> method_8119() {
        return ModRecipes.SHAPELESS_BULK_CRAFTING_TABLE;
    }

    @Override
    public class_7710 getCategory() {
        return this.category;
    }

    @Override
    public String method_8112() {
        return this.group;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registriesLookup) {
        return this.result;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        // Pre-fills a list of the same size with class_1856.field_9017, then overwrites each index
        // with the wrapped ingredient, so a null CountedIngredient leaves the default in place.
        class_2371<class_1856> list = class_2371.method_10213(this.ingredients.size(), class_1856.field_9017);

        for(int i = 0; i < this.ingredients.size(); ++i) {
            CountedIngredient ci = this.ingredients.get(i);
            list.set(i, ci == null ? class_1856.field_9017 : ci.ingredient());
        }

        return list;
    }

    @Override
    public class_2371<CountedIngredient> getCountedIngredients() {
        return this.ingredients;
    }

    @Override
    public boolean method_8115(BulkCraftingRecipeInput bulkCraftingRecipeInput, class_1937 world) {
        // Cheap early rejection: three ingredients against four stacks returns false before any
        // slot is inspected.
        if (bulkCraftingRecipeInput.getStackCount() != this.ingredients.size()) {
            return false;
        } else {
            // With exactly one slot and one ingredient, the ingredient's test is applied to slot 0
            // directly instead of running the slot search.
            return bulkCraftingRecipeInput.method_59983() == 1 && this.ingredients.size() == 1
                    ? this.ingredients.getFirst().test(bulkCraftingRecipeInput.method_59984(0))
                    : this.matchesShapeless(bulkCraftingRecipeInput);
        }
    }

    /**
     * First-fit search with no backtracking: once an ingredient claims a slot, later ingredients
     * skip it. Example: ingredients A×2, B×1 against slots [A×3, B×1]. A claims slot 0 and B
     * claims slot 1, giving true.
     */
    private boolean matchesShapeless(BulkCraftingRecipeInput input) {
        // Records claimed slot indices so a single stack cannot satisfy two ingredients.
        List<Integer> usedSlots = new ArrayList<>();

        for (CountedIngredient ingredient : this.ingredients) {
            boolean matched = false;

            for (int slot = 0; slot < input.method_59983(); slot++) {
                if (!usedSlots.contains(slot)) {
                    class_1799 stackInSlot = input.method_59984(slot);
                    // A slot counts only if the item matches and its method_7947 value reaches the
                    // ingredient's count. With a count of 4, a matching stack of 3 is passed over.
                    if (ingredient.matches(stackInSlot) && stackInSlot.method_7947() >= ingredient.count()) {
                        usedSlots.add(slot);
                        matched = true;
                        break;
                    }
                }
            }

            // One ingredient with no qualifying slot fails the whole recipe.
            if (!matched) {
                return false;
            }
        }

        return true;
    }

    @Override
    public class_1799 method_8116(BulkCraftingRecipeInput bulkCraftingRecipeInput, class_7225.class_7874 wrapperLookup) {
        // Returns method_7972 of the stored result, whereas method_8110 returns the field itself.
        return this.result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Compares grid area with ingredient count: a 3×3 grid allows up to nine ingredients, and
        // a 2×2 grid rejects five.
        return width * height >= this.ingredients.size();
    }

    public static class Serializer implements class_1865<ShapelessBulkCraftingRecipe> {
        /**
         * The group defaults to "" when absent. The category falls back to field_40251 when
         * missing or unreadable. The result and ingredients fields are required.
         */
        private static final MapCodec<ShapelessBulkCraftingRecipe> CODEC = RecordCodecBuilder.mapCodec(
                instance -> instance.group(
                                Codec.STRING.optionalFieldOf("group", "").forGetter(recipe -> recipe.group),
                                class_7710.field_40252.fieldOf("category").orElse(class_7710.field_40251).forGetter(recipe -> recipe.category),
                                class_1799.field_51397.fieldOf("result").forGetter(recipe -> recipe.result),
                                CountedIngredient.DISALLOW_EMPTY_CODEC
                                        .listOf()
                                        .fieldOf("ingredients")
                                        .flatXmap(
                                                ingredients -> {
                                                    // Filtering happens before the size checks, so ten
                                                    // entries with two filtered out leave eight and
                                                    // pass.
                                                    List<CountedIngredient> filtered = ingredients
                                                            .stream()
                                                            .filter(ci -> !ci.ingredient().method_8103())
                                                            .toList();
                                                    if (filtered.isEmpty()) {
                                                        return DataResult.error(() -> "No ingredients for recipe");
                                                    } else {
                                                        // Builds the stored list with
                                                        // CountedIngredient.EMPTY as its default element. On
                                                        // encoding, the list passes through unchanged via
                                                        // DataResult::success.
                                                        return filtered.size() > 9
                                                                ? DataResult.error(() -> "Too many ingredients for recipe")
                                                                : DataResult.success(
                                                                class_2371.method_10212(
                                                                        CountedIngredient.EMPTY,
                                                                        filtered.toArray(
                                                                                new CountedIngredient[0]
                                                                        )
                                                                )
                                                        );
                                                    }
                                                },
                                                DataResult::success
                                        )
                                        .forGetter(recipe -> recipe.ingredients)
                        )
                        .apply(instance, ShapelessBulkCraftingRecipe::new)
        );
        /**
         * Binds write and read into one codec, and the two methods must keep the same field order.
         */
        public static final class_9139<class_9129, ShapelessBulkCraftingRecipe> PACKET_CODEC = class_9139.method_56437(
                Serializer::write, Serializer::read
        );

        public Serializer() {
        }

        @Override
        public MapCodec<ShapelessBulkCraftingRecipe> method_53736() {
            return CODEC;
        }

        @Override
        public class_9139<class_9129, ShapelessBulkCraftingRecipe> method_56104() {
            return PACKET_CODEC;
        }

        private static ShapelessBulkCraftingRecipe read(class_9129 buf) {
            String group = buf.method_19772();
            class_7710 category = buf.method_10818(class_7710.class);
            // The size is read before the entries so the list can be allocated up front with EMPTY
            // placeholders. replaceAll then decodes one ingredient per index in order.
            int size = buf.method_10816();
            class_2371<CountedIngredient> ingredients = class_2371.method_10213(size, CountedIngredient.EMPTY);
            ingredients.replaceAll(empty -> CountedIngredient.PACKET_CODEC.decode(buf));
            class_1799 result = class_1799.field_48349.decode(buf);
            return new ShapelessBulkCraftingRecipe(group, category, result, ingredients);
        }

        /**
         * The field order here must mirror read exactly. Changing one method without the other
         * leaves the buffer misaligned for every later field.
         */
        private static void write(class_9129 buf, ShapelessBulkCraftingRecipe recipe) {
            buf.method_10814(recipe.group);
            buf.method_10817(recipe.category);
            buf.method_10804(recipe.ingredients.size());

            for (CountedIngredient ingredient : recipe.ingredients) {
                CountedIngredient.PACKET_CODEC.encode(buf, ingredient);
            }

            class_1799.field_48349.encode(buf, recipe.result);
        }
    }
}
