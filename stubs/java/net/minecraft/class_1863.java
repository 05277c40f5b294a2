// Stand-in for the game's RecipeManager (net.minecraft.recipe.RecipeManager), written from what the mod calls:
// the loaded recipes by type, matched against an input in id order.
package net.minecraft;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public class class_1863 {
    private List<class_8786<?>> recipes = List.of();

    /** Host: replaces the recipes (the data load hands them over). */
    public void setRecipes(Collection<class_8786<?>> recipes) {
        this.recipes = recipes.stream().sorted(Comparator.comparing(class_8786::id)).toList();
    }

    /** Host: every recipe, in id order. */
    public Collection<class_8786<?>> values() {
        return recipes;
    }

    /** listAllOfType */
    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> List<class_8786<T>> method_30027(class_3956<T> type) {
        return recipes.stream().filter(entry -> entry.comp_1933().method_17716() == type).map(entry -> (class_8786<T>) entry).toList();
    }

    /** getFirstMatch */
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        return method_59993(type, input, world, null);
    }

    /** getFirstMatch: the previous recipe if it still matches, else the first match in id order; nothing for an empty input. */
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_59993(class_3956<T> type, I input, class_1937 world, @Nullable class_8786<T> previous) {
        if (input.method_59987()) {
            return Optional.empty();
        }
        if (previous != null && previous.comp_1933().method_8115(input, world)) {
            return Optional.of(previous);
        }
        return this.<I, T>method_30027(type).stream().filter(entry -> entry.comp_1933().method_8115(input, world)).findFirst();
    }

    /** getRemainingStacks: nothing in each slot after a match (none of the stand-in's items leaves a remainder); without one, the input's own stacks. */
    public <I extends class_9695, T extends class_1860<I>> class_2371<class_1799> method_8128(class_3956<T> type, I input, class_1937 world) {
        class_2371<class_1799> stacks = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        if (method_8132(type, input, world).isEmpty()) {
            for (int i = 0; i < stacks.size(); i++) {
                stacks.set(i, input.method_59984(i));
            }
        }
        return stacks;
    }

    /** createCachedMatchGetter: matches in the world's recipe manager. */
    public static <I extends class_9695, T extends class_1860<I>> class_7266<I, T> method_42302(class_3956<T> type) {
        return (input, world) -> world.method_8433().method_8132(type, input, world);
    }

    /** Stand-in for RecipeManager.MatchGetter. */
    public interface class_7266<I extends class_9695, T extends class_1860<I>> {
        /** getFirstMatch */
        Optional<class_8786<T>> method_42303(I input, class_1937 world);
    }
}
