// Stand-in for the game's AbstractCookingRecipe (net.minecraft.recipe.AbstractCookingRecipe), written from
// what the mod calls: one ingredient cooked into a result, as in a furnace.
package net.minecraft;

import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class class_1874 implements class_1860<class_9696> {
    protected final String group;
    /** The cooking category: "food", "blocks" or "misc". */
    protected final String category;
    protected final class_1856 ingredient;
    protected final class_1799 result;
    protected final float experience;
    protected final int cookingTime;

    protected class_1874(String group, String category, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        this.group = group;
        this.category = category;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean method_8115(class_9696 input, class_1937 world) {
        return ingredient.method_8093(input.item());
    }

    @Override
    public class_1799 method_8116(class_9696 input, class_7225.class_7874 lookup) {
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return true;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return result;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return class_2371.method_10212(class_1856.field_9017, ingredient);
    }

    @Override
    public String method_8112() {
        return group;
    }

    /** The serializer of one cooking recipe kind: JSON as data packs write it, and the same fields as bytes. */
    public static class Serializer<T extends class_1874> implements class_1865<T> {
        private final MapCodec<T> codec;
        private final class_9139<class_9129, T> packetCodec;

        public Serializer(Function6<String, String, class_1856, class_1799, Float, Integer, T> factory, int defaultCookingTime) {
            this.codec = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.STRING.optionalFieldOf("group", "").forGetter(recipe -> recipe.group),
                    Codec.STRING.optionalFieldOf("category", "misc").forGetter(recipe -> recipe.category),
                    class_1856.field_46096.fieldOf("ingredient").forGetter(recipe -> recipe.ingredient),
                    class_1799.field_51397.fieldOf("result").forGetter(recipe -> recipe.result),
                    Codec.FLOAT.optionalFieldOf("experience", 0.0F).forGetter(recipe -> recipe.experience),
                    Codec.INT.optionalFieldOf("cookingtime", defaultCookingTime).forGetter(recipe -> recipe.cookingTime)
            ).apply(instance, factory));
            this.packetCodec = class_9139.method_56437(
                    (buf, recipe) -> {
                        buf.method_10814(recipe.group);
                        buf.method_10814(recipe.category);
                        class_1856.field_48355.encode(buf, recipe.ingredient);
                        class_1799.field_48349.encode(buf, recipe.result);
                        buf.method_52941(recipe.experience);
                        buf.method_10804(recipe.cookingTime);
                    },
                    buf -> factory.apply(buf.method_19772(), buf.method_19772(), class_1856.field_48355.decode(buf),
                            class_1799.field_48349.decode(buf), buf.readFloat(), buf.method_10816()));
        }

        @Override
        public MapCodec<T> method_53736() {
            return codec;
        }

        @Override
        public class_9139<class_9129, T> method_56104() {
            return packetCodec;
        }
    }
}
