// Stand-in for the game's Screen (net.minecraft.client.gui.screen.Screen): a titled screen laid out at a window
// size with its widgets, which can be clicked and hovered.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Host: lays the screen out at the window size: the widgets are cleared, then the screen's own init runs. */
    public void init(class_310 client, int width, int height) {
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() {
        children.clear();
    }

    /** Draws the background, then every widget. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** The darkened backdrop behind the screen; nothing is drawn. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** Host: the title. */
    public class_2561 getTitle() {
        return field_22785;
    }

    /** Host: the widgets, in the order they were added. */
    public List<class_339> children() {
        return Collections.unmodifiableList(children);
    }

    /** Host: clicks the widget, which must be one of this screen's; returns true. */
    public boolean press(class_339 widget) {
        if (!children.contains(widget)) {
            throw new IllegalArgumentException("The widget is not on this screen");
        }
        widget.onClick();
        return true;
    }
}
