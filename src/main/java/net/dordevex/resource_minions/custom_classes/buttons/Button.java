/*
 * Base for fixed 16 by 16 buttons placed at an x, y position; subclasses supply a texture by
 * assigning TEXTURE and override getTooltip to give real lines.
 */
package net.dordevex.resource_minions.custom_classes.buttons;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public abstract class Button
{
    public final int width = 16;
    public final int height = 16;
    private final int index;
    public int id;
    public final int x;
    public final int y;

    /**
     * Stays null unless a subclass assigns it, and getTexture returns it as is.
     */
    protected class_2960 TEXTURE = null;

    public Button(int index, int x, int y) {
        this.index = index;
        this.x = x;
        this.y = y;
    }

    public class_2960 getTexture() {
        return TEXTURE;
    }

    public List<class_2561> getTooltip() {
        List<class_2561> tooltip = new ArrayList<>();
        tooltip.add(class_2561.method_30163("This button has no Tooltip"));
        return tooltip;
    }
}
