// Stand-in for the game's ScreenHandler (net.minecraft.screen.ScreenHandler): the slots of an open screen, the
// cursor stack, the game's click handling for the clicks a player makes in the mod's screens (pick up, place,
// swap, merge, shift-click, number keys) and the syncing of slot and property changes from the server's handler to the client's.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    @Nullable
    private final class_3917<?> type;
    private final class_2371<class_1799> previousTrackedStacks = class_2371.method_10211();
    private final List<Property> properties = new ArrayList<>();
    private final List<Integer> trackedPropertyValues = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;
    private int revision;
    /** The player whose client this server handler keeps in step; null on the client side. */
    @Nullable
    class_3222 syncPlayer;

    private record Property(class_3913 delegate, int index) {
        int get() {
            return delegate.method_17390(index);
        }

        void set(int value) {
            delegate.method_17391(index, value);
        }
    }

    protected class_1703(@Nullable class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        if (type == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return type;
    }

    /** Whether the player may keep using the block the screen was opened for: it is still that block and
     * within reach. */
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.get((world, pos) -> world.method_8320(pos).method_27852(block)
                && player.method_56093(pos, 4.0)).orElse(true);
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        previousTrackedStacks.add(class_1799.field_8037);
        return slot;
    }

    protected void method_17360(class_3913 delegate) {
        for (int i = 0; i < delegate.method_17389(); i++) {
            properties.add(new Property(delegate, i));
            trackedPropertyValues.add(0);
        }
    }

    /** Host: sets a property, as the client does when the server sends a changed value. */
    public void setProperty(int id, int value) {
        properties.get(id).set(value);
    }

    public abstract boolean method_7597(class_1657 player);

    /** Shift-click: moves the slot's stack elsewhere and returns what it held before, or empty when nothing moved. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    public class_1799 method_34255() {
        return cursorStack;
    }

    public void method_34254(class_1799 stack) {
        this.cursorStack = stack;
    }

    public int method_37422() {
        revision = revision + 1 & 32767;
        return revision;
    }

    public void method_34245(int slot, class_1799 stack) {
        previousTrackedStacks.set(slot, stack.method_7972());
    }

    /** Host: a slot update from the server (client side): the slot takes the stack. A slot that already holds
     * an equal stack is left alone, since client and server share inventories here. */
    public void setStackInSlot(int slot, class_1799 stack) {
        class_1735 target = field_7761.get(slot);
        if (!areEqual(target.method_7677(), stack)) {
            target.method_7673(stack.method_7972());
        }
    }

    private static boolean areEqual(class_1799 a, class_1799 b) {
        return a.method_7960() && b.method_7960() || a.method_7947() == b.method_7947() && class_1799.method_31577(a, b);
    }

    public void method_7609(class_1263 inventory) {
        method_7623();
    }

    public void method_7623() {
        syncState(false);
    }

    /** Sends each changed slot and property (every one when all, as the game does when the screen opens) to
     * the player's client. */
    void syncState(boolean all) {
        for (int i = 0; i < field_7761.size(); i++) {
            class_1799 stack = field_7761.get(i).method_7677();
            if (all || !areEqual(previousTrackedStacks.get(i), stack)) {
                previousTrackedStacks.set(i, stack.method_7972());
                if (syncPlayer != null) {
                    syncPlayer.field_13987.method_14364(new class_2653(field_7763, method_37422(), i, stack));
                }
            }
        }
        for (int i = 0; i < properties.size(); i++) {
            int value = properties.get(i).get();
            if (all || trackedPropertyValues.get(i) != value) {
                trackedPropertyValues.set(i, value);
                if (syncPlayer != null) {
                    syncPlayer.field_13987.sendProperty(field_7763, i, value);
                }
            }
        }
    }

    /** The screen closes: on the server, the cursor stack goes back to the player. */
    public void method_7595(class_1657 player) {
        if (player instanceof class_3222 && !cursorStack.method_7960()) {
            player.method_31548().offerOrDrop(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }

    /** Gives every stack of the inventory back to the player (dropped when it does not fit). */
    protected void method_7607(class_1657 player, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            player.method_31548().offerOrDrop(inventory.method_5441(i));
        }
    }

    /** Moves the stack into the slots from start (inclusive) to end (exclusive), backwards when fromLast: first
     * onto equal stacks with room, then what is left into the first empty slot that takes it. Returns whether
     * anything moved. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        int i = fromLast ? endIndex - 1 : startIndex;
        if (stack.method_7914() > 1) {
            while (!stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex)) {
                class_1735 slot = field_7761.get(i);
                class_1799 slotStack = slot.method_7677();
                if (!slotStack.method_7960() && class_1799.method_31577(stack, slotStack)) {
                    int total = slotStack.method_7947() + stack.method_7947();
                    int max = slot.method_7676(slotStack);
                    if (total <= max) {
                        stack.method_7939(0);
                        slotStack.method_7939(total);
                        slot.method_7668();
                        moved = true;
                    } else if (slotStack.method_7947() < max) {
                        stack.method_7934(max - slotStack.method_7947());
                        slotStack.method_7939(max);
                        slot.method_7668();
                        moved = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            i = fromLast ? endIndex - 1 : startIndex;
            while (fromLast ? i >= startIndex : i < endIndex) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    slot.method_53512(stack.method_7971(Math.min(stack.method_7947(), slot.method_7676(stack))));
                    slot.method_7668();
                    moved = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return moved;
    }

    public boolean method_7613(class_1799 stack, class_1735 slot) {
        return true;
    }

    public boolean method_7615(class_1735 slot) {
        return true;
    }

    public static int method_7594(int quickCraftData) {
        return quickCraftData & 3;
    }

    public static int method_7620(int quickCraftData) {
        return quickCraftData >> 2 & 3;
    }

    public static boolean method_7600(int button, class_1657 player) {
        return button == 0 || button == 1 || button == 2 && player.method_56992();
    }

    /** Whether the stack may go into the slot: the slot is empty, or holds an equal stack with room for it
     * (any room at all when allowOverflow). */
    public static boolean method_7592(@Nullable class_1735 slot, class_1799 stack, boolean allowOverflow) {
        boolean empty = slot == null || !slot.method_7681();
        if (!empty && class_1799.method_31577(stack, slot.method_7677())) {
            return slot.method_7677().method_7947() + (allowOverflow ? 0 : stack.method_7947()) <= stack.method_7914();
        }
        return empty;
    }

    /** The count each dragged-over slot gets: an even share (left), one (right) or a full stack (middle). */
    public static int method_7617(Set<class_1735> slots, int mode, class_1799 stack) {
        return switch (mode) {
            case 0 -> (int) Math.floor((float) stack.method_7947() / slots.size());
            case 1 -> 1;
            case 2 -> stack.method_7914();
            default -> stack.method_7947();
        };
    }

    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if ((actionType == class_1713.field_7790 || actionType == class_1713.field_7794) && (button == 0 || button == 1)) {
            if (slotIndex < 0) {
                return;
            }
            if (actionType == class_1713.field_7794) {
                class_1735 slot = field_7761.get(slotIndex);
                if (!slot.method_7674(player)) {
                    return;
                }
                class_1799 moved = method_7601(player, slotIndex);
                while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved)) {
                    moved = method_7601(player, slotIndex);
                }
            } else {
                pickup(field_7761.get(slotIndex), button == 0 ? class_5536.field_27013 : class_5536.field_27014, player);
            }
        } else if (actionType == class_1713.field_7791 && (button >= 0 && button < 9 || button == 40)) {
            swap(field_7761.get(slotIndex), player.method_31548(), button, player);
        }
    }

    /** Left click takes or places the whole stack, right click half of it or one item; different stacks swap. */
    private void pickup(class_1735 slot, class_5536 clickType, class_1657 player) {
        class_1799 slotStack = slot.method_7677();
        class_1799 cursor = cursorStack;
        player.method_33592(cursor, slotStack, clickType);
        if (!handleSlotClick(player, clickType, slot, slotStack, cursor)) {
            if (slotStack.method_7960()) {
                if (!cursor.method_7960()) {
                    int count = clickType == class_5536.field_27013 ? cursor.method_7947() : 1;
                    cursorStack = slot.method_32755(cursor, count);
                }
            } else if (slot.method_7674(player)) {
                if (cursor.method_7960()) {
                    int count = clickType == class_5536.field_27013 ? slotStack.method_7947() : (slotStack.method_7947() + 1) / 2;
                    slot.method_34264(count, Integer.MAX_VALUE, player).ifPresent(taken -> {
                        cursorStack = taken;
                        slot.method_7667(player, taken);
                    });
                } else if (slot.method_7680(cursor)) {
                    if (class_1799.method_31577(slotStack, cursor)) {
                        int count = clickType == class_5536.field_27013 ? cursor.method_7947() : 1;
                        cursorStack = slot.method_32755(cursor, count);
                    } else if (cursor.method_7947() <= slot.method_7676(cursor)) {
                        cursorStack = slotStack;
                        slot.method_53512(cursor);
                    }
                } else if (class_1799.method_31577(slotStack, cursor)) {
                    slot.method_34264(slotStack.method_7947(), cursor.method_7914() - cursor.method_7947(), player).ifPresent(taken -> {
                        cursor.method_7933(taken.method_7947());
                        slot.method_7667(player, taken);
                    });
                }
            }
        }
        slot.method_7668();
    }

    private boolean handleSlotClick(class_1657 player, class_5536 clickType, class_1735 slot, class_1799 stack, class_1799 cursor) {
        class_7699 features = player.method_37908().method_45162();
        if (cursor.method_45435(features) && cursor.method_31575(slot, clickType, player)) {
            return true;
        }
        return stack.method_45435(features) && stack.method_31576(cursor, slot, clickType, player, new class_5630() {
            @Override
            public class_1799 method_32327() {
                return cursorStack;
            }

            @Override
            public boolean method_32332(class_1799 newStack) {
                cursorStack = newStack;
                return true;
            }
        });
    }

    /** A number key (or the off-hand key, 40) swaps the slot with that inventory slot. */
    private void swap(class_1735 slot, class_1661 playerInventory, int button, class_1657 player) {
        class_1799 keyStack = playerInventory.method_5438(button);
        class_1799 slotStack = slot.method_7677();
        if (keyStack.method_7960() && slotStack.method_7960()) {
            return;
        }
        if (keyStack.method_7960()) {
            if (slot.method_7674(player)) {
                playerInventory.method_5447(button, slotStack);
                slot.method_7672(slotStack.method_7947());
                slot.method_53512(class_1799.field_8037);
                slot.method_7667(player, slotStack);
            }
        } else if (slotStack.method_7960()) {
            if (slot.method_7680(keyStack)) {
                int max = slot.method_7676(keyStack);
                if (keyStack.method_7947() > max) {
                    slot.method_53512(keyStack.method_7971(max));
                } else {
                    playerInventory.method_5447(button, class_1799.field_8037);
                    slot.method_53512(keyStack);
                }
            }
        } else if (slot.method_7674(player) && slot.method_7680(keyStack)) {
            int max = slot.method_7676(keyStack);
            if (keyStack.method_7947() > max) {
                slot.method_53512(keyStack.method_7971(max));
                slot.method_7667(player, slotStack);
                if (!playerInventory.method_7394(slotStack)) {
                    player.method_7328(slotStack, true);
                }
            } else {
                playerInventory.method_5447(button, slotStack);
                slot.method_53512(keyStack);
                slot.method_7667(player, slotStack);
            }
        }
    }
}
