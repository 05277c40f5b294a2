/*
 * Base for every minion state: each apply call advances crafting progress once and then runs the
 * subclass's onApply, where the state may replace itself through minion.setState.
 */
package net.dordevex.resource_minions.custom_classes.minion.state_machine;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

import org.jetbrains.annotations.NotNull;

public abstract class MinionState {
    protected MinionBlockEntity minion;
    protected int animationDuration;

    public MinionState(@NotNull MinionBlockEntity minion) {
        this.minion = minion;
    }

    public final void apply() {
        minion.increaseCraftingProgress();
        onApply();
    }

    protected abstract void onApply();

    // The animation never takes longer than the minion's crafting time
    public void setAnimationDurationToAtMostMinionSpeed(int animationDuration) {
        // Uses getMaxProgress as read when the state is constructed: a request of 20 with max
        // progress 15 stores 15, and with max progress 40 stores 20.
        if (minion.getMaxProgress() < animationDuration) {
            this.animationDuration = minion.getMaxProgress();
        } else {
            this.animationDuration = animationDuration;
        }
    }

    /**
     * States that do not override this report 0.
     */
    public long getAnimationDuration() {
        return 0;
    }
}
