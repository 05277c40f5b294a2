// Stand-in for the game's ClickableWidget (net.minecraft.client.gui.widget.ClickableWidget): a widget at a
// position and size, hovered when the mouse was over it at the last render, with a tooltip shown while hovered.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_339 {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private boolean hovered;
    @Nullable
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25364() {
        return height;
    }

    public void method_47400(@Nullable class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** Host: the tooltip, or null. */
    @Nullable
    public class_7919 getTooltip() {
        return tooltip;
    }

    public boolean method_49606() {
        return hovered;
    }

    /** Notes whether the mouse is over the widget, draws it, and its tooltip while hovered. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        method_48579(context, mouseX, mouseY, delta);
        if (hovered && tooltip != null) {
            context.method_51434(class_310.method_1551().field_1772, tooltip.getLines(), mouseX, mouseY);
        }
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    /** Host: what a click does; nothing for a plain widget. */
    public void onClick() {
    }
}
