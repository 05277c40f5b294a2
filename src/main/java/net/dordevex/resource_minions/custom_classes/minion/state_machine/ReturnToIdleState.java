/*
 * Step after a place or swing: the target is reset on every apply, and once the 20-unit animation
 * (capped by the crafting time) ends, the rotation is updated and control goes back to IdleState.
 */
package net.dordevex.resource_minions.custom_classes.minion.state_machine;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

import org.jetbrains.annotations.NotNull;

public class ReturnToIdleState extends MinionState {

    public ReturnToIdleState(@NotNull MinionBlockEntity minion) {
        super(minion);
        setAnimationDurationToAtMostMinionSpeed(20);
    }

    @Override
    protected void onApply() {
        minion.resetTargetPos();
        if (minion.isAnimationFinished()) {
            minion.updateRotation();
            minion.setState(new IdleState(minion));
        }

    }

    @Override
    public long getAnimationDuration() {
        return animationDuration;
    }
}
