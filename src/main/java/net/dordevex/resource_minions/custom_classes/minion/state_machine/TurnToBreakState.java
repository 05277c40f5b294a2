/*
 * Turning step before breaking: picks a random target through setRandomTarget, requires it to stay
 * a resource block, and passes to SwingState once the turn animation, 20 units or the crafting
 * time if smaller, finishes.
 */
package net.dordevex.resource_minions.custom_classes.minion.state_machine;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

import org.jetbrains.annotations.NotNull;

public class TurnToBreakState extends TurnTowardsTargetState {
    public TurnToBreakState(@NotNull MinionBlockEntity minion) {
        super(minion);
        setAnimationDurationToAtMostMinionSpeed(20);
    }

    @Override
    protected void setTarget() {
        minion.setRandomTarget();
    }

    @Override
    protected MinionState getNextState() {
        return new SwingState(minion);
    }

    @Override
    public long getAnimationDuration() {
        return this.animationDuration;
    }

    @Override
    protected boolean isTargetValid() {
        return minion.isTargetResourceBlock();
    }
}
