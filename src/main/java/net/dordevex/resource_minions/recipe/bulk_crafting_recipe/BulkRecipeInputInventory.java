/*
 * Exposes a width-by-height grid inventory's stacks as a list and turns them into recipe inputs.
 * Each view has a positioned form with left and top offsets: one built by
 * BulkCraftingRecipeInput.createPositioned, one by class_9694.method_60505. The plain forms drop
 * those offsets.
 */
package net.dordevex.resource_minions.recipe.bulk_crafting_recipe;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1737;
import net.minecraft.class_1799;
import net.minecraft.class_9694;

public interface BulkRecipeInputInventory extends class_1263, class_1737 {
    int getWidth();

    int getHeight();

    /**
     * Directly get the contents of this inventory as a list.
     *
     * @return this inventory's contents
     */
    List<class_1799> getHeldStacks();

    default BulkCraftingRecipeInput createRecipeInput() {
        return createPositionedRecipeInput().input();
    }

    default BulkCraftingRecipeInput.Positioned createPositionedRecipeInput() {
        return BulkCraftingRecipeInput.createPositioned(this.getWidth(), this.getHeight(), this.getHeldStacks());
    }

    default class_9694 asCraftingInput() {
        return asPositionedCraftingInput().comp_2795();
    }

    default class_9694.class_9765 asPositionedCraftingInput() {
        return class_9694.method_60505(this.getWidth(), this.getHeight(), getHeldStacks());
    }
}
