// Stand-in for the game's Tooltip (net.minecraft.client.gui.tooltip.Tooltip): a widget's tooltip text, shown
// wrapped to the game's tooltip width.
package net.minecraft;

import java.util.List;

public class class_7919 {
    /** The game wraps widget tooltips at this width. */
    public static final int WRAP_WIDTH = 170;
    private final class_2561 content;

    private class_7919(class_2561 content) {
        this.content = content;
    }

    public static class_7919 method_47407(class_2561 content) {
        return new class_7919(content);
    }

    /** Host: the tooltip's text. */
    public class_2561 getText() {
        return content;
    }

    /** Host: the lines the tooltip shows, wrapped at the tooltip width. */
    public List<class_2561> getLines() {
        return class_310.method_1551().field_1772.method_27527().method_27495(content, WRAP_WIDTH, class_2583.field_24360);
    }
}
