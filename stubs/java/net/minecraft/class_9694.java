// Stand-in for the game's CraftingRecipeInput (net.minecraft.recipe.input.CraftingRecipeInput), written from
// what the mod calls: a crafting grid cut down to the rows and columns that hold stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9694 implements class_9695 {
    private final int width;
    private final int height;
    private final List<class_1799> stacks;

    private class_9694(int width, int height, List<class_1799> stacks) {
        this.width = width;
        this.height = height;
        this.stacks = stacks;
    }

    /** create: the grid without its empty border. */
    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        return method_60505(width, height, stacks).comp_2795();
    }

    /** createPositioned: the grid without its empty border, and where the rest starts in the grid. */
    public static class_9765 method_60505(int width, int height, List<class_1799> stacks) {
        int left = width, right = -1, top = height, bottom = -1;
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
            left = top = 0;
        }
        List<class_1799> trimmed = new ArrayList<>();
        for (int y = top; y <= bottom; y++) {
            for (int x = left; x <= right; x++) {
                trimmed.add(stacks.get(x + y * width));
            }
        }
        return new class_9765(new class_9694(right - left + 1, bottom - top + 1, trimmed), left, top);
    }

    @Override
    public class_1799 method_59984(int slot) {
        return stacks.get(slot);
    }

    @Override
    public int method_59983() {
        return stacks.size();
    }

    /** getWidth */
    public int method_59991() {
        return width;
    }

    /** getHeight */
    public int method_59992() {
        return height;
    }

    /** Stand-in for CraftingRecipeInput.Positioned: the cut grid and its left and top offset. */
    public record class_9765(class_9694 comp_2795, int comp_2796, int comp_2797) {
    }
}
