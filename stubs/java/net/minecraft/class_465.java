// Stand-in for the game's HandledScreen (net.minecraft.client.gui.screen.ingame.HandledScreen): a screen showing
// a screen handler's slots on a background centred in the window; the slot under the mouse is the focused one,
// and its stack's tooltip is drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25270;
    protected final T field_2797;
    @Nullable
    protected class_1735 field_2787;
    /** The background's top left corner in the window. */
    private int x;
    private int y;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_25270 = field_2779 - 94;
    }

    public T method_17577() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        x = (field_22789 - field_2792) / 2;
        y = (field_22790 - field_2779) / 2;
    }

    /** Draws background and widgets, then every slot; the slot under the mouse becomes the focused one. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        field_2787 = null;
        int px = mouseX - x;
        int py = mouseY - y;
        for (class_1735 slot : field_2797.field_7761) {
            method_2385(context, slot);
            // the slot's 16x16 square and a one pixel rim
            if (px >= slot.field_7873 - 1 && px < slot.field_7873 + 17 && py >= slot.field_7872 - 1 && py < slot.field_7872 + 17) {
                field_2787 = slot;
            }
        }
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2385(class_332 context, class_1735 slot) {
        context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
    }

    /** The focused slot's stack: its name and the item's tooltip lines, unless the cursor holds a stack. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        if (field_2797.method_34255().method_7960() && field_2787 != null && field_2787.method_7681()) {
            class_1799 stack = field_2787.method_7677();
            List<class_2561> lines = new ArrayList<>();
            lines.add(stack.getName());
            stack.method_7909().method_7851(stack, class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
            context.method_51434(field_22793, lines, mouseX, mouseY);
        }
    }

    /** Host: the window position of the background's top left corner. */
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
