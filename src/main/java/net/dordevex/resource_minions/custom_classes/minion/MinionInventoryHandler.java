/*
 * Manages a fixed-size slot list for a minion; only slots from INVENTORY_START onward take part in
 * sorting, compacting, inserting and removing. compact3x3 and superCompact follow one order:
 * gather crafted outputs while consuming their inputs, sort so the leftovers merge and free slots,
 * insert the outputs, then sort again. The static helpers count, check or remove items in any list
 * from a given start.
 */
package net.dordevex.resource_minions.custom_classes.minion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.dordevex.resource_minions.recipe.ModRecipes;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipeInput;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

import org.jetbrains.annotations.Nullable;

public class MinionInventoryHandler
{
    /**
     * setInventory replaces this whole list, and getItemStacks hands out the live list, so changes
     * made through it show up here.
     */
    private class_2371<class_1799> inventory;
    private final int INVENTORY_START;

    public MinionInventoryHandler(int size, int start) {
        this(size, start, null);
    }

    public MinionInventoryHandler(int size, int start, @Nullable class_1799 base) {
        // A null base fills every slot with class_1799.field_8037; otherwise each slot gets its own
        // copy of base.
        this.inventory = class_2371.method_10213(size, class_1799.field_8037);
        for (int i = 0; base != null && i < size; i++) {
            this.inventory.set(i, base.method_7972());
        }
        this.INVENTORY_START = start;
    }

    public class_2371<class_1799> getItemStacks() {
        return this.inventory;
    }

    public void setInventory(class_2371<class_1799> newInventory) {
        this.inventory = newInventory;
    }

    /**
     * Sums method_7947() per item from startIndex to the end, skipping slots where method_7960()
     * is true; stacks of one item with 40 and 30 plus another item with 5 give {first: 70, second:
     * 5}.
     */
    public static Map<class_1792, Integer> getItemCounts(int startIndex, List<class_1799> inventory) {
        Map<class_1792, Integer> itemCounts = new HashMap<>();
        for (int i = startIndex; i < inventory.size(); i++) {
            class_1799 stack = inventory.get(i);
            if (!stack.method_7960()) {
                itemCounts.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
            }
        }
        return itemCounts;
    }

    /**
     * Rebuilds the region from per-item totals: each slot is filled with the current item up to
     * its method_7914() cap, the rest spills into the next slot, and once the totals run out the
     * remaining slots become class_1799.field_8037. With a cap of 64 and a total of 70, one slot
     * gets 64 and the next gets 6; the order of items follows HashMap iteration.
     */
    private void sortInventory() {
        Map<class_1792, Integer> itemCounts = getItemCounts(INVENTORY_START, inventory);
        if (itemCounts.isEmpty()) {
            return;
        }
        class_1792 currentItem = itemCounts.keySet().iterator().next();
        for (int i = INVENTORY_START; i < inventory.size(); i++) {
            if (itemCounts.isEmpty()) {
                inventory.set(i, class_1799.field_8037);
                continue;
            }
            class_1799 dummy = new class_1799(currentItem);
            if (itemCounts.get(currentItem) <= dummy.method_7914()) {
                inventory.set(i, new class_1799(currentItem, itemCounts.get(currentItem)));
                itemCounts.remove(currentItem);
                if (!itemCounts.isEmpty()) {
                    currentItem = itemCounts.keySet().iterator().next();
                }
            } else {
                inventory.set(i, new class_1799(currentItem, dummy.method_7914()));
                itemCounts.merge(currentItem, -dummy.method_7914(), Integer::sum);
            }
        }
    }

    /**
     * Outputs are held in a list until tryCompactList has gone through every slot, so stacks made
     * in this pass are not compacted again in the same pass.
     */
    public void compact3x3(class_1937 world) {
        List<class_1799> stacks = tryCompactList(world);
        sortInventory();
        for (class_1799 stack : stacks) {
            insertItemStack(stack);
        }
        sortInventory();
    }

    private List<class_1799> tryCompactList(class_1937 world) {
        List<class_1799> compacted = new ArrayList<>();
        for (int index = INVENTORY_START; index < inventory.size(); index++) {
            class_1799 stack = tryCompact(index, world);
            if (!stack.method_7960()) {
                compacted.add(stack);
            }
        }
        return compacted;
    }

    /**
     * Works per slot, not per item total: after a sort, slots of 64 and 6 give 64 / 9 = 7 crafts
     * keeping 1, and 6 / 9 = 0 crafts keeping 6. Nine single copies of the slot's item form the 3
     * by 3 input, and if no class_3956.field_17545 recipe matches, the slot is left unchanged.
     */
    private class_1799 tryCompact(int index, class_1937 world) {
        if (inventory.get(index).method_7960())
            return class_1799.field_8037;
        List<class_1799> craftingInventory = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            craftingInventory.add(new class_1799(inventory.get(index).method_7909(), 1));
        }

        class_9694 craftingRecipeInput = class_9694.method_59986(3, 3, craftingInventory);
        Optional<class_8786<class_3955>> entry = world.method_8503()
                .method_3772()
                .method_8132(class_3956.field_17545, craftingRecipeInput, world);
        if (!entry.isPresent())
            return class_1799.field_8037;
        class_3955 recipe = entry.get().comp_1933();
        // For a slot of 30, method_46651 is passed 30 / 9 = 3 and the slot is set to 30 % 9 = 3;
        // the slot is changed in place before the output is returned.
        class_1799 output = recipe.method_8110(world.method_30349())
                .method_46651(inventory.get(index).method_7947() / 9);
        inventory.get(index).method_7939(inventory.get(index).method_7947() % 9);
        return output;
    }

    public void superCompact(class_1937 world) {
        List<class_1799> stacks = trySuperCompactList(world);
        sortInventory();
        for (class_1799 stack : stacks) {
            insertItemStack(stack);
        }
        sortInventory();
    }

    /**
     * Unlike tryCompactList this uses totals across all slots, so an item spread over several
     * slots counts together.
     */
    private List<class_1799> trySuperCompactList(class_1937 world) {
        List<class_1799> superCompacted = new ArrayList<>();
        Map<class_1792, Integer> itemCounts = getItemCounts(INVENTORY_START, inventory);
        for (class_1792 item : itemCounts.keySet()) {
            class_1799 stack = trySuperCompact(item, itemCounts.get(item), world);
            if (stack.method_7960())
                continue;
            superCompacted.add(stack);
        }
        return superCompacted;
    }

    /**
     * The input is five stacks of 32 followed by four class_1799.field_8037, matched against
     * ModRecipes.BULK_CRAFTING_TABLE_TYPE, so each craft stands for 5 * 32 = 160 items.
     */
    private class_1799 trySuperCompact(class_1792 item, int count, class_1937 world) {
        List<class_1799> craftingInventory = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            craftingInventory.add(new class_1799(item, 32));
        }
        for (int i = 5; i < 9; i++) {
            craftingInventory.add(class_1799.field_8037);
        }
        BulkCraftingRecipeInput craftingRecipeInput = BulkCraftingRecipeInput.create(3, 3, craftingInventory);
        Optional<class_8786<BulkCraftingRecipe>> entry = world.method_8503()
                .method_3772()
                .method_8132(ModRecipes.BULK_CRAFTING_TABLE_TYPE, craftingRecipeInput, world);
        if (!entry.isPresent())
            return class_1799.field_8037;
        BulkCraftingRecipe recipe = entry.get().comp_1933();
        // With a total of 350, 350 / 160 = 2 crafts are made, 320 items are removed and 30 stay; a
        // total under 160 gives 0 crafts and removes nothing.
        int outPutAmount = count / 160;
        class_1799 output = recipe.method_8110(world.method_30349())
                .method_46651(outPutAmount);
        removeItems(item, outPutAmount * 160);
        return output;
    }

    /**
     * A matching slot is topped up to its method_7914() cap, and each partial merge lowers
     * insertStack's own count. If no slot has room, the remainder stays in insertStack and is
     * stored nowhere.
     */
    public void insertItemStack(class_1799 insertStack) {
        for (int i = INVENTORY_START; i < inventory.size(); i++) {
            class_1799 stack = inventory.get(i);
            // The first empty slot takes everything that is left, even if a later slot holds the
            // same item; a prior sort keeps matching stacks ahead of the free slots.
            if (stack.method_7960()) {
                inventory.set(i, insertStack.method_7972());
                return;
            }
            // Try to merge the inserted stack with the existing stack
            int combinedAmount = stack.method_7947() + insertStack.method_7947();
            if (stack.method_7909().equals(insertStack.method_7909())) {
                if (combinedAmount <= stack.method_7914()) {
                    inventory.get(i).method_7939(combinedAmount);
                    return;
                } else {
                    inventory.get(i).method_7939(stack.method_7914());
                    insertStack.method_7939(combinedAmount - stack.method_7914());
                }
            }
        }
    }

    private void removeItems(class_1792 item, int count) {
        removeItemsFromInventory(inventory, INVENTORY_START, item, count);
    }

    /**
     * Takes from matching slots in order until count is met; if fewer items are present, it
     * removes all it finds and stops without error. Needing 160 from three slots of 64 empties two
     * of them and leaves 32 in the third.
     */
    public static void removeItemsFromInventory(class_2371<class_1799> inventory, int startIndex, class_1792 item, int count) {
        for (int i = startIndex; i < inventory.size() && count > 0; i++) {
            class_1799 stack = inventory.get(i);
            if (stack.method_31574(item)) {
                int amountToRemove = Math.min(count, stack.method_7947());
                stack.method_7934(amountToRemove);
                count -= amountToRemove;
            }
        }
    }

    /**
     * True only when every item in itemCounts has at least its required total from startIndex on;
     * an empty requirement map gives true.
     */
    public static boolean hasItems(Map<class_1792, Integer> itemCounts, int startIndex, List<class_1799> inventory) {
        Map<class_1792, Integer> currentItemCounts = getItemCounts(startIndex, inventory);
        for (class_1792 item : itemCounts.keySet()) {
            if (currentItemCounts.getOrDefault(item, 0) < itemCounts.get(item)) {
                return false;
            }
        }
        return true;
    }
}
