// Stand-in for the game's TextRenderer (net.minecraft.client.font.TextRenderer): measures text with a fixed
// glyph width and wraps it through its text handler.
package net.minecraft;

public class class_327 {
    private final class_5225 handler = new class_5225();

    public class_5225 method_27527() {
        return handler;
    }

    /** Host: the width of the text in pixels. */
    public int getWidth(String text) {
        return handler.getWidth(text);
    }
}
