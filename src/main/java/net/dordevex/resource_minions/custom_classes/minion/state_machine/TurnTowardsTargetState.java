/*
 * Shared turning logic: an apply that finds no target only asks the subclass to choose one; later
 * applies fall back to IdleState if the target became invalid, or advance to the subclass's next
 * state once the animation finishes.
 */
package net.dordevex.resource_minions.custom_classes.minion.state_machine;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

import org.jetbrains.annotations.NotNull;

public abstract class TurnTowardsTargetState extends MinionState {
    public TurnTowardsTargetState(@NotNull MinionBlockEntity minion) {
        super(minion);
    }

    @Override
    protected void onApply() {
        if (minion.getTargetPos() == null) {
            // If setTarget leaves the position null, the next apply simply tries again.
            setTarget();
        } else {
            if (!isTargetValid()) {
                minion.setState(new IdleState(minion));
            } else {
                if (minion.isAnimationFinished()) {
                    minion.setState(getNextState());
                }
            }
        }
    }

    protected abstract boolean isTargetValid();
    protected abstract void setTarget();
    protected abstract MinionState getNextState();
}
