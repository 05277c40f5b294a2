// Stand-in for the game's RecipeBookCategory (net.minecraft.recipe.book.RecipeBookCategory): the recipe book
// tab a recipe screen belongs to.
package net.minecraft;

public enum class_5421 {
    field_25765
}
