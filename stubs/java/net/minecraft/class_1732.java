// Stand-in for the game's RecipeUnlocker (net.minecraft.recipe.RecipeUnlocker): remembers the recipe last used
// to craft, so taking the result can unlock it. The stand-in has no recipe books or limited crafting, so every
// recipe may be crafted and unlocking only forgets the recipe.
package net.minecraft;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface class_1732 {
    void setLastRecipe(@Nullable class_8786<?> recipe);

    @Nullable
    class_8786<?> getLastRecipe();

    /** Remembers the recipe; it may be crafted. */
    default boolean method_7665(class_1937 world, class_3222 player, class_8786<?> recipe) {
        setLastRecipe(recipe);
        return true;
    }

    /** The result was taken: the remembered recipe is done with. */
    default void method_7664(class_1657 player, List<class_1799> ingredients) {
        if (getLastRecipe() != null) {
            setLastRecipe(null);
        }
    }
}
