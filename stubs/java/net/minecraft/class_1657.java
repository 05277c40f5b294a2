// Stand-in for the game's PlayerEntity (net.minecraft.entity.player.PlayerEntity), written from what the mod
// calls, plus the host actions a run plays the player with: place a block item, use a block, click a slot of
// the open screen, and read the chat and action-bar messages sent to the player.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

public abstract class class_1657 extends class_1309 {
    /** The game's default block interaction range. */
    public static final double BLOCK_INTERACTION_RANGE = 4.5;
    private static final double EYE_HEIGHT = 1.62;

    private final class_1661 inventory = new class_1661(this);
    /** The open screen's server handler; null while no screen is open (the stand-in has no player screen). */
    @Nullable
    public class_1703 field_7512;
    private boolean creative;
    private final List<class_2561> actionBar = new ArrayList<>();

    protected class_1657(class_1937 world) {
        super(null, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_7337() {
        return creative;
    }

    @Override
    public boolean method_56992() {
        return creative;
    }

    /** Host: switches between creative and survival. */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    /** Drops the stack into the world; null for an empty stack. */
    @Nullable
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        method_37908().getDroppedItems().add(stack);
        return new class_1542(method_37908());
    }

    /** Opens the factory's screen; a plain player opens none. */
    public OptionalInt method_17355(@Nullable class_3908 factory) {
        return OptionalInt.empty();
    }

    /** Closes the open screen: the handler is told (it hands back what it holds). */
    public void method_7346() {
        if (field_7512 != null) {
            class_1703 handler = field_7512;
            field_7512 = null;
            handler.method_7595(this);
        }
    }

    /** A message for the player: to the chat, or to the action bar above the hotbar when overlay is true; the
     * action-bar ones are kept. */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            actionBar.add(message);
        }
    }

    /** Host: the action-bar messages sent to the player, oldest first. */
    public List<class_2561> getActionBar() {
        return Collections.unmodifiableList(actionBar);
    }

    /** Picking up a slot's stack with the cursor; only a bundle would react, so nothing happens. */
    public void method_33592(class_1799 cursorStack, class_1799 slotStack, class_5536 clickType) {
    }

    /** canInteractWithBlockAt: whether the block is within reach (the interaction range plus the extra), measured
     * from the eyes to the nearest point of the block. */
    public boolean method_56093(class_2338 pos, double additionalRange) {
        double range = BLOCK_INTERACTION_RANGE + additionalRange;
        double eyeY = getY() + EYE_HEIGHT;
        double dx = distanceToSpan(getX(), pos.method_10263());
        double dy = distanceToSpan(eyeY, pos.method_10264());
        double dz = distanceToSpan(getZ(), pos.method_10260());
        return dx * dx + dy * dy + dz * dz < range * range;
    }

    private static double distanceToSpan(double value, int blockMin) {
        return Math.max(Math.max(blockMin - value, value - (blockMin + 1)), 0.0);
    }

    /** Host: places a block item against a face of a block, on the neighbouring cell, as a right click does.
     * The block gives the state to place; its onPlaced sees the stack; the stack shrinks by one unless the
     * player is in creative mode. Returns false when the stack is no block item, the cell is taken or the
     * block gives no state. */
    public boolean placeBlock(class_2338 against, class_2350 face, class_1799 stack) {
        if (!(stack.method_7909() instanceof class_1747 blockItem)) {
            return false;
        }
        class_2338 pos = against.offset(face);
        class_1937 world = method_37908();
        if (!world.method_8320(pos).method_26215()) {
            return false;
        }
        class_2248 block = blockItem.getBlock();
        class_2680 state = block.method_9605(new class_1750(this));
        if (state == null) {
            return false;
        }
        world.method_8501(pos, state);
        block.method_9567(world, pos, state, this, stack);
        if (!method_7337()) {
            stack.method_7934(1);
        }
        return true;
    }

    /** Host: uses (right clicks) the block at the position: its onUse runs with a hit on the top face. */
    public class_1269 useBlock(class_2338 pos) {
        class_2680 state = method_37908().method_8320(pos);
        return state.method_26204().method_55766(state, method_37908(), pos, this, new class_3965(pos, class_2350.field_11036));
    }

    /** Host: clicks a slot of the open screen handler (slot -999 is outside the screen), as the game's server
     * handles a click packet: ignored unless the handler can still be used and the slot exists; afterwards the
     * changes are sent to the client. Returns whether the click was handled. */
    public boolean clickSlot(int slot, int button, class_1713 action) {
        class_1703 handler = field_7512;
        if (handler == null) {
            throw new IllegalStateException("No screen is open");
        }
        if (!handler.method_7597(this) || !(slot == -1 || slot == -999 || (slot >= 0 && slot < handler.field_7761.size()))) {
            return false;
        }
        handler.method_7593(slot, button, action, this);
        handler.method_7623();
        return true;
    }
}
