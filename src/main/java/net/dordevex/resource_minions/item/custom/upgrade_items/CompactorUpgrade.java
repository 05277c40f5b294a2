/*
 * An upgrade whose only effect is to run the minion inventory's 3x3 compaction with the current
 * world through applyToInventory; all its other hooks keep their no-op defaults.
 */
package net.dordevex.resource_minions.item.custom.upgrade_items;

import net.dordevex.resource_minions.custom_classes.minion.MinionInventoryHandler;
import net.minecraft.class_1937;

public class CompactorUpgrade extends MinionUpgrade {

    @Override
    public void applyToInventory(MinionInventoryHandler inventoryHandler, class_1937 world) {
        inventoryHandler.compact3x3(world);
    }
}
