// Stand-in for the game's RecipeMatcher (net.minecraft.recipe.RecipeMatcher), written from what the mod
// calls: it collects what an inventory offers to the recipe book, which the stand-in leaves out.
package net.minecraft;

public class class_1662 {
    /** addUnenchantedInput */
    public void method_20478(class_1799 stack) {
    }
}
