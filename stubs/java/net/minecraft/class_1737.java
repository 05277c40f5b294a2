// Stand-in for the game's RecipeInputProvider (net.minecraft.recipe.RecipeInputProvider): an inventory that
// hands its stacks to a recipe matcher.
package net.minecraft;

public interface class_1737 {
    void method_7683(class_1662 finder);
}
