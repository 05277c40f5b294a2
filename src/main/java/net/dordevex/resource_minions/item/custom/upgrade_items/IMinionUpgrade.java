/*
 * Hook points that an upgrade can override, each with a default that changes nothing.
 * applyToEntity, applyToInventory and onPostAction do nothing, and applyToDrops returns the list
 * it was given. Implementations override only the hooks they need.
 */
package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.List;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.custom_classes.minion.MinionInventoryHandler;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.jetbrains.annotations.Nullable;

public interface IMinionUpgrade {

    default void applyToEntity(MinionBlockEntity minion) {

    }

    default List<class_1799> applyToDrops(List<class_1799> drops, @Nullable class_1937 world) {
        return drops;
    }

    default void applyToInventory(MinionInventoryHandler inventoryHandler, class_1937 world) {

    }

    default void onPostAction(MinionBlockEntity entity) {

    }
}
