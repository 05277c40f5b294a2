// Stand-in for the game's CraftingRecipeCategory (net.minecraft.recipe.book.CraftingRecipeCategory), written
// from what the mod calls: the "category" of a crafting recipe.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public enum class_7710 {
    /** MISC */
    field_40251;

    /** CODEC: the category by its JSON name. */
    public static final Codec<class_7710> field_40252 = Codec.STRING.comapFlatMap(
            name -> name.equals("misc") ? DataResult.success(field_40251) : DataResult.error(() -> "Unknown crafting category: " + name),
            c -> "misc");
}
