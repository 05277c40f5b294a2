/*
 * Defines bulk recipes: the type defaults to BULK_CRAFTING_TABLE_TYPE, and each implementation
 * supplies a class_7710 category and its CountedIngredient list.
 */
package net.dordevex.resource_minions.recipe.bulk_crafting_recipe;

import net.dordevex.resource_minions.recipe.ModRecipes;
import net.minecraft.class_1860;
import net.minecraft.class_2371;
import net.minecraft.class_3956;
import net.minecraft.class_7710;

public interface BulkCraftingRecipe extends class_1860<BulkCraftingRecipeInput> {
    @Override
    default class_3956<?> method_17716() {
        return ModRecipes.BULK_CRAFTING_TABLE_TYPE;
    }

    class_7710 getCategory();

    class_2371<CountedIngredient> getCountedIngredients();
}
