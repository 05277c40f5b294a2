/*
 * Holds the stacks of a fixed-size grid owned by one screen handler. Reads outside the grid give
 * the empty stack, while method_5447 needs a valid slot. Removals, sets and clears notify the
 * handler, but method_5431 does nothing, so a stack changed in place through method_5438 reaches
 * the handler only with a later call.
 */
package net.dordevex.resource_minions.recipe.bulk_crafting_recipe;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1662;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

/**
 * The grid behind the bulk crafting screen: width x height stacks, row-major. Every change tells
 * the handler through method_7609, which recomputes the result.
 */
public class BulkRecipeInventory implements BulkRecipeInputInventory {
    private final class_2371<class_1799> stacks;
    private final int width;
    private final int height;
    private final class_1703 handler;

    public BulkRecipeInventory(class_1703 handler, int width, int height) {
        // The size is fixed at width * height, for example 9 slots for 3x3, and every slot starts
        // empty.
        this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    @Override
    public int method_5439() {
        return this.stacks.size();
    }

    @Override
    public boolean method_5442() {
        return this.stacks.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Out-of-range slots, negative ones included, read as empty instead of throwing.
        return slot >= 0 && slot < this.method_5439() ? this.stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = this.method_5438(slot);
        // An empty slot is left as it is and the handler is not notified.
        if (!stack.method_7960()) {
            this.stacks.set(slot, class_1799.field_8037);
            this.handler.method_7609(this);
        }
        return stack;
    }

    /**
     * Splits off up to amount items; the handler hears of it only when something was taken.
     */
    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = this.method_5438(slot);
        // The split comes out of the stored stack itself, so the slot keeps whatever remains.
        class_1799 taken = stack.method_7960() || amount <= 0 ? class_1799.field_8037 : stack.method_7971(amount);
        if (!taken.method_7960()) {
            this.handler.method_7609(this);
        }
        return taken;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // No count limit is applied here, unlike ImplementedInventory.method_5447.
        this.stacks.set(slot, stack);
        this.handler.method_7609(this);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // No distance or world check; any player may use the grid.
        return true;
    }

    @Override
    public void method_5448() {
        this.stacks.clear();
        // Notifies the handler even when the grid was already empty.
        this.handler.method_7609(this);
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    /**
     * A fixed snapshot of the grid, holding the same stack objects.
     */
    @Override
    public List<class_1799> getHeldStacks() {
        return List.copyOf(this.stacks);
    }

    @Override
    public void method_7683(class_1662 finder) {
        // Every slot is passed, empty ones included.
        for (class_1799 stack : this.stacks) {
            finder.method_20478(stack);
        }
    }
}
