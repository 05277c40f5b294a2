/*
 * Placing step: each apply starts the placing animation, drops back to IdleState if the target is
 * no longer air, and once the animation finishes places the block and moves on.
 */
package net.dordevex.resource_minions.custom_classes.minion.state_machine;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

import org.jetbrains.annotations.NotNull;

public class PlaceState extends MinionState {
    public PlaceState(@NotNull MinionBlockEntity minion) {
        super(minion);
        // A 9-unit animation, lowered to getMaxProgress when that is smaller.
        setAnimationDurationToAtMostMinionSpeed(9);
    }

    @Override
    protected void onApply() {
        minion.startPlacing();

        if (!minion.isTargetAirBlock()) {
            minion.stopPlacing();
            minion.setState(new IdleState(minion));
            return;
        }

        if (minion.isAnimationFinished()) {
            minion.stopPlacing();
            minion.placeTarget();
            // If the crafting cycle has already run out, the return animation is skipped and
            // IdleState, which restarts progress, takes over at once.
            if (minion.hasCraftingFinished()) {
                minion.setState(new IdleState(minion));
            } else {
                minion.setState(new ReturnToIdleState(minion));
            }
        }
    }

    @Override
    public long getAnimationDuration() {
        return animationDuration;
    }
}
