// Stand-in for the game's RecipeMatcher (net.minecraft.recipe.RecipeMatcher), written from what the mod
// calls: the item counts an inventory offers to the recipe book.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1662 {
    private final Map<class_1792, Integer> amounts = new LinkedHashMap<>();

    /** addUnenchantedInput: counts a stack's items (empty stacks add nothing; the stand-in's stacks carry no enchantments). */
    public void method_20478(class_1799 stack) {
        if (!stack.method_7960()) {
            amounts.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
        }
    }

    /** Host: how many of the item were offered. */
    public int getCount(class_1792 item) {
        return amounts.getOrDefault(item, 0);
    }

    public void clear() {
        amounts.clear();
    }
}
