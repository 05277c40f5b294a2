/*
 * An upgrade that tries to level a minion up after each action by spending items from the minion's
 * own inventory. It asks MinionCraftingRecipe for the counted ingredients of the next level and
 * sums them per item. It then checks the inventory from INVENTORY_START onward, and only when
 * every amount is present does it remove the items and call levelUp.
 */
package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.HashMap;
import java.util.Map;

import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.custom_classes.minion.MinionInventoryHandler;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.CountedIngredient;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion.MinionCraftingRecipe;
import net.minecraft.class_1792;
import net.minecraft.class_2371;
import net.minecraft.class_7923;

public class AutoUpgrade extends MinionUpgrade {

    private void upgradeIfPossible(MinionBlockEntity entity) {
        // A minion at MAX_LEVEL returns at once, so no recipe lookup is made for it.
        if(entity.getLevel() >= MinionBlockEntity.MAX_LEVEL) return;
        class_2371<CountedIngredient> countedIngredients = MinionCraftingRecipe.getIngredientsForNextLevel(entity.method_10997(), MinionBlock.getStackWithLevel((MinionBlock) entity.method_11010().method_26204(), entity.getLevel()));
        Map<class_1792, Integer> itemsForNextLevel = new HashMap<>();
        for (var countedIngredient : countedIngredients) {
            // Each ingredient is reduced to the first item it lists, and repeated items are
            // summed, so entries of 4 and 3 for one item require 7.
            itemsForNextLevel.merge(class_7923.field_41178.method_10200(countedIngredient.ingredient().method_8100().getFirst()), countedIngredient.count(), Integer::sum);
        }
        // The check and the removals both start at the first output slot.
        boolean isReady = MinionInventoryHandler.hasItems(itemsForNextLevel, MinionBlockEntity.INVENTORY_START, entity.getItems());
        // Nothing is removed unless the whole check passes, so an incomplete inventory is never
        // partly consumed.
        if(isReady) {
            for(class_1792 item : itemsForNextLevel.keySet()) {
                MinionInventoryHandler.removeItemsFromInventory(
                        entity.getItems(),
                        MinionBlockEntity.INVENTORY_START,
                        item,
                        itemsForNextLevel.get(item)
                );
            }
            entity.levelUp();
        }
    }

    @Override
    public void onPostAction(MinionBlockEntity entity) {
        upgradeIfPossible(entity);
    }
}
