// Stand-in for the game's Recipe (net.minecraft.recipe.Recipe), written from what the mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_1860<T extends class_9695> {
    /** Host: any recipe as JSON, its kind named by "type" (the serializer's id). */
    Codec<class_1860<?>> CODEC = class_7923.field_41189.method_39673()
            .dispatch("type", class_1860::method_8119, serializer -> serializer.method_53736());

    /** matches */
    boolean method_8115(T input, class_1937 world);

    /** craft */
    class_1799 method_8116(T input, class_7225.class_7874 lookup);

    /** fits: nothing in the stand-in asks. */
    default boolean method_8113(int width, int height) {
        return true;
    }

    /** getResult */
    class_1799 method_8110(class_7225.class_7874 lookup);

    /** getIngredients */
    default class_2371<class_1856> method_8117() {
        return class_2371.method_10211();
    }

    /** showNotification */
    default boolean method_49188() {
        return true;
    }

    /** getGroup */
    default String method_8112() {
        return "";
    }

    /** getSerializer */
    class_1865<?> method_8119();

    /** getType */
    class_3956<?> method_17716();

    /** isEmpty: no ingredients, or one that no item matches. */
    default boolean method_31584() {
        class_2371<class_1856> ingredients = method_8117();
        return ingredients.isEmpty() || ingredients.stream().anyMatch(ingredient -> ingredient.method_8105().length == 0);
    }
}
