/*
 * Target-free mode: while getSimulate stays true, each finished crafting cycle restarts progress
 * and collects drops without choosing a target; clearing the flag returns to IdleState.
 */
package net.dordevex.resource_minions.custom_classes.minion.state_machine;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

import org.jetbrains.annotations.NotNull;

public class SimulateState extends MinionState {
    public SimulateState(@NotNull MinionBlockEntity minion) {
        super(minion);
    }

    @Override
    protected void onApply() {
        if (!minion.getSimulate()) {
            minion.setState(new IdleState(minion));
            return;
        }

        if (!minion.hasCraftingFinished()) {
            return;
        }
        minion.resetProgress();
        minion.collectDrops();

    }
}
