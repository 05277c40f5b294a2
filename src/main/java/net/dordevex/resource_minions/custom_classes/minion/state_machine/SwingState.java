/*
 * Breaking step: each apply starts the breaking animation and damages the target; when the target
 * breaks, its drops are collected, the block is destroyed and the state moves on, and a target
 * that stops being a resource block cancels back to IdleState.
 */
package net.dordevex.resource_minions.custom_classes.minion.state_machine;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;

import org.jetbrains.annotations.NotNull;

public class SwingState extends MinionState {

    public SwingState(@NotNull MinionBlockEntity minion) {
        super(minion);
    }

    @Override
    protected void onApply() {
        minion.startBreaking();

        if (!minion.isTargetResourceBlock()) {
            cancelBreaking();
            minion.setState(new IdleState(minion));
            return;
        }

        minion.damageTarget();
        if (minion.isTargetBroken()) {
            finishBreaking();
            // A finished crafting cycle skips the return animation and goes straight to IdleState.
            if (minion.hasCraftingFinished()) {
                minion.setState(new IdleState(minion));
            } else {
                minion.setState(new ReturnToIdleState(minion));
            }
        }
    }

    /**
     * Drops are collected before destroyBlock runs; both this and cancelBreaking end by removing
     * the visual and resetting the breaking state.
     */
    private void finishBreaking() {
        minion.stopBreaking();
        minion.removeBreakingVisual();
        minion.collectDrops();
        minion.destroyBlock();
        minion.resetBreakingState();
    }

    private void cancelBreaking() {
        minion.stopBreaking();
        minion.removeBreakingVisual();
        minion.resetBreakingState();
    }
}
