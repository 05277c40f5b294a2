// Stand-in for the game's RecipeType (net.minecraft.recipe.RecipeType), written from what the mod calls.
package net.minecraft;

import net.minecraft.server.VanillaRecipes;

public interface class_3956<T extends class_1860<?>> {
    /** CRAFTING */
    class_3956<class_3955> field_17545 = register("crafting");
    /** SMELTING */
    class_3956<VanillaRecipes.Smelting> field_17546 = register("smelting");

    static <T extends class_1860<?>> class_3956<T> register(String id) {
        return class_2378.method_10230(class_7923.field_41188, class_2960.method_60654(id), new class_3956<T>() {
        });
    }
}
