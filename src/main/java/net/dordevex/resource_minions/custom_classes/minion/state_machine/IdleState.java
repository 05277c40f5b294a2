/*
 * Starting point of the minion state machine: each apply defers to SimulateState, waits for
 * crafting to finish, or clears the target so the turning state picks a new one, restarts progress
 * and prefers placing over breaking.
 */
package net.dordevex.resource_minions.custom_classes.minion.state_machine;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

import org.jetbrains.annotations.NotNull;

public class IdleState extends MinionState {

    public IdleState(@NotNull MinionBlockEntity minion) {
        super(minion);
    }

    @Override
    protected void onApply() {
        if (minion.getSimulate()) {
            minion.setState(new SimulateState(minion));
            return;
        }
        if (!minion.hasCraftingFinished()) {
            return;
        }

        if (minion.getTargetPos() != null) {
            minion.setTargetPos(null);
        }
        // Progress restarts even when neither branch below matches, so the next check waits a full
        // crafting cycle.
        minion.resetProgress();
        if (minion.canPlace()) {
            minion.setState(new TurnToPlaceState(minion));
        } else if (minion.canBreak()) {
            minion.setState(new TurnToBreakState(minion));
        }
        // If none of the above, stay in IdleState
    }
}
