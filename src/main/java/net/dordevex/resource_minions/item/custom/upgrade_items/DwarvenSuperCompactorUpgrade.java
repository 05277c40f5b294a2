/*
 * Combines two upgrades by delegation. Drops pass through an owned AutoSmelterUpgrade, so they are
 * smelted, and inventory handling is forwarded to an owned SuperCompactorUpgrade. The other hooks
 * keep the interface defaults, and the tooltip comes from MinionUpgrade under this class's own
 * name.
 */
package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.List;

import net.dordevex.resource_minions.custom_classes.minion.MinionInventoryHandler;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class DwarvenSuperCompactorUpgrade extends MinionUpgrade {

    private final AutoSmelterUpgrade smeltUpgrade = new AutoSmelterUpgrade();
    private final SuperCompactorUpgrade superCompactorUpgrade = new SuperCompactorUpgrade();

    @Override
    public List<class_1799> applyToDrops(List<class_1799> drops, class_1937 world) {
        return smeltUpgrade.applyToDrops(drops, world);
    }

    @Override
    public void applyToInventory(MinionInventoryHandler inventoryHandler, class_1937 world) {
        superCompactorUpgrade.applyToInventory(inventoryHandler, world);
    }
}
