// Stand-in for the game's RecipeManager (net.minecraft.recipe.RecipeManager), written from what the mod calls:
// the loaded recipes by type, matched against an input in id order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public class class_1863 {
    private Map<class_2960, class_8786<?>> recipesById = Map.of();
    private Map<class_3956<?>, List<class_8786<?>>> recipesByType = Map.of();

    /** Host: replaces the recipes (the data load hands them over). */
    public void setRecipes(Collection<class_8786<?>> recipes) {
        Map<class_2960, class_8786<?>> byId = new LinkedHashMap<>();
        Map<class_3956<?>, List<class_8786<?>>> byType = new LinkedHashMap<>();
        recipes.stream().sorted(Comparator.comparing(class_8786::id)).forEach(entry -> {
            byId.put(entry.id(), entry);
            byType.computeIfAbsent(entry.comp_1933().method_17716(), type -> new ArrayList<>()).add(entry);
        });
        this.recipesById = byId;
        this.recipesByType = byType;
    }

    /** Host: every recipe, in id order. */
    public Collection<class_8786<?>> values() {
        return recipesById.values();
    }

    /** listAllOfType */
    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> List<class_8786<T>> method_30027(class_3956<T> type) {
        return List.copyOf((List<class_8786<T>>) (List<?>) recipesByType.getOrDefault(type, List.of()));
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

    /** getRemainingStacks: what the matching recipe leaves in each slot; without a match, the input's own stacks. */
    public <I extends class_9695, T extends class_1860<I>> class_2371<class_1799> method_8128(class_3956<T> type, I input, class_1937 world) {
        Optional<class_8786<T>> match = method_8132(type, input, world);
        if (match.isPresent()) {
            return match.get().comp_1933().getRemainder(input);
        }
        class_2371<class_1799> stacks = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < stacks.size(); i++) {
            stacks.set(i, input.method_59984(i));
        }
        return stacks;
    }

    /** createCachedMatchGetter: matches in the world's recipe manager, trying the last match first. */
    public static <I extends class_9695, T extends class_1860<I>> class_7266<I, T> method_42302(class_3956<T> type) {
        return new class_7266<>() {
            private class_2960 lastId;

            @Override
            public Optional<class_8786<T>> method_42303(I input, class_1937 world) {
                class_1863 manager = world.method_8433();
                class_8786<T> last = manager.<I, T>method_30027(type).stream().filter(entry -> entry.id().equals(lastId)).findFirst().orElse(null);
                Optional<class_8786<T>> match = manager.method_59993(type, input, world, last);
                match.ifPresent(entry -> lastId = entry.id());
                return match;
            }
        };
    }

    /** Stand-in for RecipeManager.MatchGetter. */
    public interface class_7266<I extends class_9695, T extends class_1860<I>> {
        /** getFirstMatch */
        Optional<class_8786<T>> method_42303(I input, class_1937 world);
    }
}
