/*
 * Pairs a class_1856 ingredient with a required count and serves as a RawBulkCraftingPattern
 * entry. matches and test accept a stack only if the ingredient accepts it and its method_7947 is
 * at least count, so count 4 rejects a stack of 3. The two map codecs differ only in the
 * ingredient codec, field_46096 versus field_46095.
 */
package net.dordevex.resource_minions.recipe.bulk_crafting_recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CountedIngredient(class_1856 ingredient, int count) implements RawBulkCraftingPattern.Entry {
    public static final CountedIngredient EMPTY;

    public static final Codec<CountedIngredient> DISALLOW_EMPTY_CODEC;
    public static final Codec<CountedIngredient> ALLOW_EMPTY_CODEC;

    public static final class_9139<class_9129, CountedIngredient> PACKET_CODEC;

    public boolean matches(class_1799 itemStack){
        return ingredient.method_8093(itemStack) && itemStack.method_7947() >= count;
    }

    public boolean test(class_1799 stack){
        return matches(stack);
    }

    public boolean isEmpty() {
        // EMPTY counts as empty through its zero count alone, whatever method_8103 returns for
        // field_9017.
        return this.ingredient.method_8103() || this.count == 0;
    }

    static {
        EMPTY = new CountedIngredient(class_1856.field_9017, 0);
        DISALLOW_EMPTY_CODEC = RecordCodecBuilder.create((instance) -> {
            return instance.group(class_1856.field_46096.fieldOf("ingredient").forGetter((ingredient) -> {
                return ingredient.ingredient;
            }), Codec.INT.fieldOf("count").orElse(1).forGetter((ingredient) -> {
                return ingredient.count;
            })).apply(instance, CountedIngredient::new);
        });
        ALLOW_EMPTY_CODEC = RecordCodecBuilder.create((instance) -> {
            return instance.group(class_1856.field_46095.fieldOf("ingredient").forGetter((ingredient) -> {
                return ingredient.ingredient;
            }), Codec.INT.fieldOf("count").orElse(1).forGetter((ingredient) -> {
                return ingredient.count;
            })).apply(instance, CountedIngredient::new);
        });
        // The ingredient is written first through field_48355, then count through
        // class_9135.field_48550; decoding reads them in that order.
        PACKET_CODEC = class_9139.method_56435(class_1856.field_48355, CountedIngredient::ingredient, class_9135.field_48550, CountedIngredient::count, CountedIngredient::new);
    }
}
