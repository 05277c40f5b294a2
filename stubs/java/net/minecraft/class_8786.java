// Stand-in for the game's RecipeEntry (net.minecraft.recipe.RecipeEntry), written from what the mod calls:
// a loaded recipe with its id.
package net.minecraft;

public record class_8786<T extends class_1860<?>>(class_2960 id, T comp_1933) {
}
