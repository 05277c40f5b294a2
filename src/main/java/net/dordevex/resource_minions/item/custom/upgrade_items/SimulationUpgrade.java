/*
 * An upgrade whose only effect is to switch a minion into simulate mode when it is applied.
 */
package net.dordevex.resource_minions.item.custom.upgrade_items;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

public class SimulationUpgrade extends MinionUpgrade {

    @Override
    public void applyToEntity(MinionBlockEntity minion) {
        minion.setSimulate(true);
    }
}
