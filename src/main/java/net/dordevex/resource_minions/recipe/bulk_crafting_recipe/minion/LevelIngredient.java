package net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.dordevex.resource_minions.component.ModDataComponentTypes;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.RawBulkCraftingPattern;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

/**
 * An ingredient with optional level requirement.
 * If requiredLevel is null, this ingredient can be used regardless of minion level.
 * If requiredLevel is set, the input minion must have this exact level.
 */
public record LevelIngredient(class_1856 ingredient, int count, @Nullable Integer requiredLevel) implements RawBulkCraftingPattern.Entry {

    /**
     * Count 0 makes isEmpty() true for this constant whatever the ingredient, and the null level
     * means it sets no level requirement.
     */
    public static final LevelIngredient EMPTY = new LevelIngredient(class_1856.field_9017, 0, null);

    // Codec that disallows empty ingredients
    public static final Codec<LevelIngredient> DISALLOW_EMPTY_CODEC = RecordCodecBuilder.<LevelIngredient>create(instance -> instance.group(
            class_1856.field_46096.fieldOf("ingredient").forGetter(LevelIngredient::ingredient),
            Codec.INT.fieldOf("count").orElse(1).forGetter(LevelIngredient::count),
            Codec.INT.optionalFieldOf("required_level").forGetter(ci -> Optional.ofNullable(ci.requiredLevel))
        )
        .apply(instance, (ingredient, count, levelOpt) -> new LevelIngredient(ingredient, count, levelOpt.orElse(null))));

    /**
     * The level travels as an optional field, so a null requiredLevel decodes back to null instead
     * of a number.
     */
    public static final class_9139<class_9129, LevelIngredient> PACKET_CODEC =
        class_9139.method_56436(class_1856.field_48355, LevelIngredient::ingredient,
            class_9135.field_48550, LevelIngredient::count,
            class_9135.method_56382(class_9135.field_48550), (ci) -> Optional.ofNullable(ci.requiredLevel),
            (ingredient, count, levelOpt) -> new LevelIngredient(ingredient, count, levelOpt.orElse(null)));

    /**
     * All three checks must pass: the ingredient match, a stack size of at least count (a stack of
     * 3 fails count 4), and the level, if one is required.
     */
    public boolean matches(class_1799 stack) {
        // First check the base ingredient
        if (!ingredient.method_8093(stack)) {
            return false;
        }

        // Check count
        if (stack.method_7947() < count) {
            return false;
        }

        // If no level requirement, any level works
        if (requiredLevel == null) {
            return true;
        }

        // Check level requirement; stacks without a level count as level 1
        int level = stack.method_57825(ModDataComponentTypes.MINION_LEVEL, 1);
        return level == requiredLevel;
    }

    // Same check as matches
    public boolean test(class_1799 stack) {
        return this.matches(stack);
    }

    public boolean isEmpty() {
        return ingredient.method_8103() || count == 0;
    }

    @Nullable
    public Integer requiredLevel() {
        return this.requiredLevel;
    }
}
