// Stand-in for the game's RecipeExporter (net.minecraft.data.server.recipe.RecipeExporter): takes the recipes
// a recipe provider generates.
package net.minecraft;

import net.minecraft.server.AdvancementEntry;

public interface class_8790 {
    /** accept: the recipe under the id, with the advancement that unlocks it (may be null). */
    void method_53819(class_2960 recipeId, class_1860<?> recipe, AdvancementEntry advancement);
}
