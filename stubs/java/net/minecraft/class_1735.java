// Stand-in for the game's Slot (net.minecraft.screen.slot.Slot): one inventory index shown at a position of a
// screen, with the game's rules for putting stacks in and taking them out.
package net.minecraft;

import java.util.Optional;

public class class_1735 {
    private final int index;
    public final class_1263 field_7871;
    /** The slot's index in its screen handler, set when the handler adds it. */
    public int field_7874;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** After a shift-click took part of a crafted stack: counts the taken items as crafted. */
    public void method_7670(class_1799 newStack, class_1799 originalStack) {
        int taken = originalStack.method_7947() - newStack.method_7947();
        if (taken > 0) {
            method_7678(originalStack, taken);
        }
    }

    protected void method_7678(class_1799 stack, int amount) {
    }

    protected void method_7672(int amount) {
    }

    protected void method_7669(class_1799 stack) {
    }

    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /** Sets the stack as a player's action does. */
    public void method_53512(class_1799 stack) {
        method_7673(stack);
    }

    /** Sets the stack without any reaction beyond marking the inventory changed. */
    public void method_7673(class_1799 stack) {
        field_7871.method_5447(index, stack);
        method_7668();
    }

    public void method_7668() {
        field_7871.method_5431();
    }

    public int method_7675() {
        return field_7871.method_5444();
    }

    public int method_7676(class_1799 stack) {
        return Math.min(method_7675(), stack.method_7914());
    }

    public class_1799 method_7671(int amount) {
        return field_7871.method_5434(index, amount);
    }

    public boolean method_7674(class_1657 player) {
        return true;
    }

    /** Takes up to min items (at most max; nothing when max is short of the stack and part of it could not
     * be put back), without telling the slot it was taken from. */
    public Optional<class_1799> method_34264(int min, int max, class_1657 player) {
        if (!method_7674(player)) {
            return Optional.empty();
        }
        if (!method_7680(method_7677()) && max < method_7677().method_7947()) {
            return Optional.empty();
        }
        class_1799 taken = method_7671(Math.min(min, max));
        if (taken.method_7960()) {
            return Optional.empty();
        }
        if (method_7677().method_7960()) {
            method_7673(class_1799.field_8037);
        }
        return Optional.of(taken);
    }

    /** As tryTakeStackRange, then tells the slot what was taken (onTakeItem). */
    public class_1799 method_32753(int min, int max, class_1657 player) {
        Optional<class_1799> taken = method_34264(min, max, player);
        taken.ifPresent(stack -> method_7667(player, stack));
        return taken.orElse(class_1799.field_8037);
    }

    /** Puts up to count items of the stack into the slot (empty, or holding an equal stack with room); returns
     * what is left of the stack. */
    public class_1799 method_32755(class_1799 stack, int count) {
        if (!stack.method_7960() && method_7680(stack)) {
            class_1799 slotStack = method_7677();
            int moved = Math.min(Math.min(count, stack.method_7947()), method_7676(stack) - slotStack.method_7947());
            if (moved > 0) {
                if (slotStack.method_7960()) {
                    method_53512(stack.method_7971(moved));
                } else if (class_1799.method_31577(slotStack, stack)) {
                    stack.method_7934(moved);
                    slotStack.method_7933(moved);
                    method_53512(slotStack);
                }
            }
        }
        return stack;
    }

    /** Whether the slot turns off the stack's changing look on screen; plain slots do not. */
    public boolean method_55059() {
        return false;
    }
}
