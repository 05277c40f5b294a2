/*
 * Serves as the result slot for a bulk crafting grid. method_7680 refuses every stack, and
 * method_7671, method_7678 and method_7672 add taken items to amount; method_7669 hands that tally
 * to the stack's method_7982, calls any class_1732 unlocker, and resets it. Three take paths then
 * consume the grid: method_7667 removes one item from each occupied cell, onTakeOneItem removes
 * one per cell matched by plain ingredients, and onTakeItemBulkInput removes each counted
 * ingredient's full count from one matched cell. Every path maps positioned cells to grid slots
 * and puts remainders back in the cell, into the player's inventory, or through method_7328.
 */
package net.dordevex.resource_minions.recipe.bulk_crafting_recipe;

import java.util.ArrayList;
import java.util.List;

import net.dordevex.resource_minions.recipe.ModRecipes;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1732;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2371;
import net.minecraft.class_3956;
import net.minecraft.class_9694;

public class BulkCraftingResultSlot extends class_1735 {
    /**
     * This is the grid consumed when the result is taken; its getWidth maps positioned cells back
     * to slot indices.
     */
    private final BulkRecipeInputInventory input;
    private final class_1657 player;
    /**
     * Tally of items taken since the last method_7669 call.
     */
    private int amount;

    public BulkCraftingResultSlot(class_1657 player, BulkRecipeInputInventory input, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.player = player;
        this.input = input;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        return false;
    }

    @Override
    public class_1799 method_7671(int amount) {
        // Items are counted only while method_7681 holds, capped at method_7947 of method_7677;
        // e.g. a request of 64 against 10 items adds 10.
        if (this.method_7681()) {
            this.amount += Math.min(amount, this.method_7677().method_7947());
        }

        return super.method_7671(amount);
    }

    /**
     * Adds the count and applies it at once through method_7669, which also clears the tally.
     */
    protected void method_7678(class_1799 stack, int amount) {
        this.amount += amount;
        this.method_7669(stack);
    }

    /**
     * Adds to the tally without applying it; a later method_7669 call uses the sum.
     */
    protected void method_7672(int amount) {
        this.amount += amount;
    }

    protected void method_7669(class_1799 stack) {
        // Skipped when the tally is zero, so method_7982 only receives a counted amount.
        if (this.amount > 0) {
            stack.method_7982(this.player.method_37908(), this.player, this.amount);
        }

        // Runs only when the slot's inventory is a class_1732, and receives the grid's stacks as
        // they stand at this point.
        if (this.field_7871 instanceof class_1732 recipeUnlocker) {
            recipeUnlocker.method_7664(this.player, this.input.getHeldStacks());
        }

        // Cleared so the next takes count from zero.
        this.amount = 0;
    }

    /**
     * Takes one item from every occupied cell of the positioned bulk input, whatever counts the
     * recipe's ingredients carry.
     */
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        // The tally is applied before the grid is touched, so the unlocker inside method_7669 sees
        // the stacks before any cell is reduced.
        this.method_7669(stack);
        BulkCraftingRecipeInput.Positioned positioned = input.createPositionedRecipeInput();
        BulkCraftingRecipeInput bulkCraftingRecipeInput = positioned.input();
        int left = positioned.left();
        int top = positioned.top();
        // Remainders come one per cell of the positioned input, indexed by x + y * its own width,
        // not the grid's width.
        class_2371<class_1799> remainders = player.method_37908().method_8433().method_8128(
                ModRecipes.BULK_CRAFTING_TABLE_TYPE,
                bulkCraftingRecipeInput,
                player.method_37908()
        );

        for (int y = 0; y < bulkCraftingRecipeInput.getHeight(); y++) {
            for (int x = 0; x < bulkCraftingRecipeInput.getWidth(); x++) {
                // Maps a cell back to the full grid. For example, with grid width 3, left 1, top 1
                // and cell (0,0), gridIndex = 0 + 1 + 1 * 3 = 4.
                int gridIndex = x + left + (y + top) * input.getWidth();
                class_1799 inputStack = this.input.method_5438(gridIndex);
                class_1799 remainder = remainders.get(x + y * bulkCraftingRecipeInput.getWidth());

                // Decrease by 1 since bulk crafting dictates the countedIngredient
                if (!inputStack.method_7960()) {
                    this.input.method_5434(gridIndex, 1);
                    // Re-read after the decrement, so a cell that held one item now reads as empty
                    // and can take the remainder directly.
                    inputStack = this.input.method_5438(gridIndex);
                }

                // A remainder fills an emptied cell, stacks onto a method_31577-equal leftover, or
                // else goes to method_7394 on the player's inventory, falling back to method_7328
                // when that returns false.
                if (!remainder.method_7960()) {
                    if (inputStack.method_7960()) {
                        this.input.method_5447(gridIndex, remainder);
                    } else if (class_1799.method_31577(inputStack, remainder)) {
                        // E.g. 2 items left in the cell plus a remainder of 1 puts a stack of 3 in
                        // the cell.
                        remainder.method_7933(inputStack.method_7947());
                        this.input.method_5447(gridIndex, remainder);
                    } else if (!this.player.method_31548().method_7394(remainder)) {
                        this.player.method_7328(remainder, false);
                    }
                }
            }
        }
    }

    /**
     * Consumes the grid for plain class_1856 ingredients, one item per claimed cell, with
     * remainders taken from class_3956.field_17545 over the class_9694 view of the grid.
     */
    public void onTakeOneItem(class_1657 player, class_1799 stack, class_2371<class_1856> ingredients) {
        this.method_7669(stack);
        class_9694.class_9765 positioned = input.asPositionedCraftingInput();
        class_9694 craftingRecipeInput = positioned.comp_2795();
        int left = positioned.comp_2796();
        int top = positioned.comp_2797();
        class_2371<class_1799> remainders = player.method_37908()
                .method_8433()
                .method_8128(
                        class_3956.field_17545, craftingRecipeInput, player.method_37908()
                );
        // Holds the cells already reduced in this take; a cell is added only when it held items,
        // so no cell loses more than one.
        List<Integer> disabledSlots = new ArrayList<>();

        // With no jump to the next ingredient, one ingredient claims every unclaimed cell it
        // matches; e.g. ingredient A over two cells of A reduces both.
        for (int ingredientIndex = 0; ingredientIndex < ingredients.size(); ingredientIndex++) {
            for (int y = 0; y < craftingRecipeInput.method_59992(); y++) {
                for (int x = 0; x < craftingRecipeInput.method_59991(); x++) {
                    int gridIndex = x + left + (y + top) * input.getWidth();
                    class_1799 inputStack = this.input.method_5438(gridIndex);

                    // Only decrease the required countedIngredient if input contains the recipe's ones
                    if (ingredients.get(ingredientIndex).method_8093(inputStack) && !disabledSlots.contains(gridIndex)) {
                        class_1799 remainder = remainders.get(x + y * craftingRecipeInput.method_59991());

                        // Decrease by 1 since bulk crafting dictates the countedIngredient
                        if (!inputStack.method_7960()) {
                            disabledSlots.add(gridIndex);
                            this.input.method_5434(gridIndex, 1);
                            inputStack = this.input.method_5438(gridIndex);
                        }

                        // The remainder is placed the same three ways as in method_7667.
                        if (!remainder.method_7960()) {
                            if (inputStack.method_7960()) {
                                this.input.method_5447(gridIndex, remainder);
                            } else if (class_1799.method_31577(inputStack, remainder)) {
                                remainder.method_7933(inputStack.method_7947());
                                this.input.method_5447(gridIndex, remainder);
                            } else if (!this.player.method_31548().method_7394(remainder)) {
                                this.player.method_7328(remainder, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Consumes the grid for counted ingredients, reducing each claimed cell by that ingredient's
     * count rather than by one.
     */
    public void onTakeItemBulkInput(class_1657 player, class_1799 stack, class_2371<CountedIngredient> ingredients) {
        this.method_7669(stack);
        BulkCraftingRecipeInput.Positioned positioned = input.createPositionedRecipeInput();
        BulkCraftingRecipeInput bulkCraftingRecipeInput = positioned.input();
        int left = positioned.left();
        int top = positioned.top();
        class_2371<class_1799> remainders = player.method_37908()
                .method_8433()
                .method_8128(
                        ModRecipes.BULK_CRAFTING_TABLE_TYPE, bulkCraftingRecipeInput, player.method_37908()
                );
        // Each ingredient claims the first unclaimed slot that matches it, as the match did.
        List<Integer> disabledSlots = new ArrayList<>();

        nextIngredient:
        for (int ingredientIndex = 0; ingredientIndex < ingredients.size(); ingredientIndex++) {
            for (int y = 0; y < bulkCraftingRecipeInput.getHeight(); y++) {
                for (int x = 0; x < bulkCraftingRecipeInput.getWidth(); x++) {
                    int gridIndex = x + left + (y + top) * input.getWidth();
                    class_1799 inputStack = this.input.method_5438(gridIndex);

                    // Only decrease the required countedIngredient if input contains the recipe's ones
                    if (ingredients.get(ingredientIndex).matches(inputStack) && !disabledSlots.contains(gridIndex)) {
                        class_1799 remainder = remainders.get(x + y * bulkCraftingRecipeInput.getWidth());

                        if (!inputStack.method_7960()) {
                            disabledSlots.add(gridIndex);
                            // matches already required at least count items, so e.g. count 4 on a
                            // stack of 10 leaves 6 and never goes below zero.
                            this.input.method_5434(gridIndex, ingredients.get(ingredientIndex).count());
                            inputStack = this.input.method_5438(gridIndex);
                        }

                        if (!remainder.method_7960()) {
                            if (inputStack.method_7960()) {
                                this.input.method_5447(gridIndex, remainder);
                            } else if (class_1799.method_31577(inputStack, remainder)) {
                                remainder.method_7933(inputStack.method_7947());
                                this.input.method_5447(gridIndex, remainder);
                            } else if (!this.player.method_31548().method_7394(remainder)) {
                                this.player.method_7328(remainder, false);
                            }
                        }
                        // Moving on to the next ingredient here leaves any later matching cells
                        // for other ingredients.
                        continue nextIngredient;
                    }
                }
            }
        }
    }

    @Override
    public boolean method_55059() {
        return true;
    }
}
