package net.dordevex.resource_minions.recipe.bulk_crafting_recipe;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_9694;
import net.minecraft.class_9695;

/**
 * The stacks of a bulk crafting grid, row-major, handed to BulkCraftingRecipe. The game's crafting
 * input cuts it down to the rows and columns that hold stacks, so a recipe matches wherever it
 * sits in the grid.
 */
public class BulkCraftingRecipeInput implements class_9695 {
    private final class_9694 grid;

    private BulkCraftingRecipeInput(class_9694 grid) {
        this.grid = grid;
    }

    /**
     * The grid without its empty border. The stacks are the grid's own, not copies.
     */
    public static BulkCraftingRecipeInput create(int width, int height, List<class_1799> stacks) {
        return createPositioned(width, height, stacks).input();
    }

    /**
     * For example, a 3x3 grid holding stacks only in slots 4 and 5 gives a 2x1 input with left 1
     * and top 1.
     */
    public static Positioned createPositioned(int width, int height, List<class_1799> stacks) {
        class_9694.class_9765 positioned = class_9694.method_60505(width, height, stacks);
        return new Positioned(new BulkCraftingRecipeInput(positioned.comp_2795()), positioned.comp_2796(), positioned.comp_2797());
    }

    @Override
    public class_1799 method_59984(int slot) {
        return this.grid.method_59984(slot);
    }

    @Override
    public int method_59983() {
        return this.grid.method_59983();
    }

    public int getWidth() {
        return this.grid.method_59991();
    }

    public int getHeight() {
        return this.grid.method_59992();
    }

    /**
     * The number of non-empty stacks, whatever their counts.
     */
    public int getStackCount() {
        int count = 0;
        for (int i = 0; i < this.method_59983(); i++) {
            if (!this.method_59984(i).method_7960()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The cut input and the offset of its first cell inside the full grid.
     */
    public record Positioned(BulkCraftingRecipeInput input, int left, int top) {
    }
}
