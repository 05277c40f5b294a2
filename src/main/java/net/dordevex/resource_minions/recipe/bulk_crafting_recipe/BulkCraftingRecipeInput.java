package net.dordevex.resource_minions.recipe.bulk_crafting_recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_9695;

/**
 * The stacks of a bulk crafting grid, row-major, handed to BulkCraftingRecipe. Like the game's
 * crafting input, it is cut down to the rows and columns that hold stacks, so a recipe matches
 * wherever it sits in the grid.
 */
public class BulkCraftingRecipeInput implements class_9695 {
    public static final BulkCraftingRecipeInput EMPTY = new BulkCraftingRecipeInput(0, 0, List.of());

    private final int width;
    private final int height;
    private final List<class_1799> stacks;
    private final int stackCount;

    private BulkCraftingRecipeInput(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = List.copyOf(stacks);
        int count = 0;
        for (class_1799 stack : stacks) {
            if (!stack.method_7960()) {
                count++;
            }
        }
        this.stackCount = count;
    }

    /**
     * The grid without its empty border. The stacks are the grid's own, not copies.
     */
    public static BulkCraftingRecipeInput create(int width, int height, List<class_1799> stacks) {
        return createPositioned(width, height, stacks).input();
    }

    /**
     * Cuts off the empty border rows and columns and remembers where the rest starts. For example,
     * a 3x3 grid holding stacks only in slots 4 and 5 gives a 2x1 input with left 1 and top 1. A
     * grid without stacks gives EMPTY.
     */
    public static Positioned createPositioned(int width, int height, List<class_1799> stacks) {
        int left = width;
        int right = -1;
        int top = height;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!stacks.get(x + y * width).method_7960()) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return Positioned.EMPTY;
        }

        List<class_1799> trimmed = new ArrayList<>();
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                trimmed.add(stacks.get(x + y * width));
            }
        }
        return new Positioned(new BulkCraftingRecipeInput(right - left + 1, bottom - top + 1, trimmed), left, top);
    }

    @Override
    public class_1799 method_59984(int slot) {
        return this.stacks.get(slot);
    }

    @Override
    public int method_59983() {
        return this.stacks.size();
    }

    @Override
    public boolean method_59987() {
        return this.stackCount == 0;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * The number of non-empty stacks, whatever their counts.
     */
    public int getStackCount() {
        return this.stackCount;
    }

    /**
     * The cut input and the offset of its first cell inside the full grid.
     */
    public record Positioned(BulkCraftingRecipeInput input, int left, int top) {
        public static final Positioned EMPTY = new Positioned(BulkCraftingRecipeInput.EMPTY, 0, 0);
    }
}
