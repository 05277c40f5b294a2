// Stand-in for the game's RecipeUnlocker (net.minecraft.recipe.RecipeUnlocker): remembers the recipe last used
// to craft, so taking the result can unlock it. The stand-in has no recipe books or limited crafting, so every
// recipe may be crafted and there is nothing to remember or unlock.
package net.minecraft;

import java.util.List;

public interface class_1732 {
    default boolean method_7665(class_1937 world, class_3222 player, class_8786<?> recipe) {
        return true;
    }

    default void method_7664(class_1657 player, List<class_1799> ingredients) {
    }
}
