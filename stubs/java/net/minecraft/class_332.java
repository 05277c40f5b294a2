// Stand-in for the game's DrawContext (net.minecraft.client.gui.DrawContext): draws nothing, except that a
// texture must exist as a resource (assets/<namespace>/<path> on the class path) or drawing it fails, and the
// last tooltip it is asked to draw is kept so a run can read it.
package net.minecraft;

import java.util.List;

public class class_332 {
    private List<class_2561> lastTooltip = List.of();

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        String resource = "assets/" + texture.method_12836() + "/" + texture.method_12832();
        if (class_332.class.getClassLoader().getResource(resource) == null) {
            throw new IllegalStateException("Missing texture " + texture + " (no resource " + resource + ")");
        }
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_51427(class_1799 stack, int x, int y) {
    }

    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
        lastTooltip = List.copyOf(lines);
    }

    /** Host: the last tooltip drawn (the one on top), or an empty list. */
    public List<class_2561> getLastTooltip() {
        return lastTooltip;
    }
}
