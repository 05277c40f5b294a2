// Stand-in for the game's CraftingRecipeCategory (net.minecraft.recipe.book.CraftingRecipeCategory), written
// from what the mod calls: the "category" of a crafting recipe.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;

public enum class_7710 {
    BUILDING("building"),
    REDSTONE("redstone"),
    EQUIPMENT("equipment"),
    /** MISC */
    field_40251("misc");

    /** CODEC: the category by its JSON name. */
    public static final Codec<class_7710> field_40252 = Codec.STRING.comapFlatMap(
            name -> Arrays.stream(values()).filter(c -> c.id.equals(name)).findFirst()
                    .map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown crafting category: " + name)),
            c -> c.id);

    private final String id;

    class_7710(String id) {
        this.id = id;
    }
}
