// Stand-in for the game's RecipeSerializer (net.minecraft.recipe.RecipeSerializer), written from what the mod
// calls: the JSON codec and packet codec of one kind of recipe, registered under the recipe "type" id.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import net.minecraft.server.VanillaRecipes;

public interface class_1865<T extends class_1860<?>> {
    class_1865<VanillaRecipes.Shaped> SHAPED = register("crafting_shaped", VanillaRecipes.Shaped.SERIALIZER);
    class_1865<VanillaRecipes.Shapeless> SHAPELESS = register("crafting_shapeless", VanillaRecipes.Shapeless.SERIALIZER);
    class_1865<VanillaRecipes.Smelting> SMELTING = register("smelting", VanillaRecipes.Smelting.SERIALIZER);

    /** codec */
    MapCodec<T> method_53736();

    /** packetCodec */
    class_9139<class_9129, T> method_56104();

    static <S extends class_1865<T>, T extends class_1860<?>> S register(String id, S serializer) {
        return class_2378.method_10230(class_7923.field_41189, class_2960.method_60654(id), serializer);
    }

    /** Host: registers the game's recipe types and serializers, as the game's bootstrap does. Safe to call again. */
    static void bootstrap() {
        class_3956.field_17545.toString();
    }
}
