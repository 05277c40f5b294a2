/*
 * Turning step before placing: picks a random air target, requires it to stay air, and passes to
 * PlaceState once the turn animation, 20 units or the crafting time if smaller, finishes.
 */
package net.dordevex.resource_minions.custom_classes.minion.state_machine;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

import org.jetbrains.annotations.NotNull;

public class TurnToPlaceState extends TurnTowardsTargetState {
    public TurnToPlaceState(@NotNull MinionBlockEntity minion) {
        super(minion);
        setAnimationDurationToAtMostMinionSpeed(20);
    }

    @Override
    protected void setTarget() {
        minion.setRandomAirTarget();
    }

    @Override
    protected MinionState getNextState() {
        return new PlaceState(minion);
    }

    @Override
    public long getAnimationDuration() {
        return this.animationDuration;
    }

    @Override
    protected boolean isTargetValid() {
        return minion.isTargetAirBlock();
    }
}
