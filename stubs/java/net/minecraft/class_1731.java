// Stand-in for the game's CraftingResultInventory (net.minecraft.inventory.CraftingResultInventory): the one
// slot holding a crafting result. Taking from it always takes the whole stack.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1731 implements class_1263, class_1732 {
    private final class_2371<class_1799> stacks = class_2371.method_10213(1, class_1799.field_8037);
    @Nullable
    private class_8786<?> lastRecipe;

    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public boolean method_5442() {
        return stacks.get(0).method_7960();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks.get(0);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return method_5441(slot);
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = stacks.get(0);
        stacks.set(0, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks.set(0, stack);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        stacks.clear();
    }

    @Override
    public void setLastRecipe(@Nullable class_8786<?> recipe) {
        this.lastRecipe = recipe;
    }

    @Nullable
    @Override
    public class_8786<?> getLastRecipe() {
        return lastRecipe;
    }
}
