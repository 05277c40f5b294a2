// Stand-in for the game's TextHandler (net.minecraft.client.font.TextHandler): measures text and wraps it into
// lines no wider than a width, breaking at spaces (a word wider than the line is cut) and at line breaks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5225 {
    private final int glyphWidth;

    public class_5225(int glyphWidth) {
        this.glyphWidth = glyphWidth;
    }

    /** Host: the width of the text in pixels. */
    public int getWidth(String text) {
        return text.length() * glyphWidth;
    }

    /** The text's lines, each at most maxWidth pixels wide; the space a line breaks at is dropped. The lines
     * carry the plain text. */
    public List<class_2561> method_27495(class_2561 text, int maxWidth, class_2583 style) {
        int maxChars = Math.max(1, maxWidth / glyphWidth);
        List<class_2561> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = null;
            for (String word : paragraph.split(" ", -1)) {
                if (line == null) {
                    line = new StringBuilder(word);
                } else if (line.length() + 1 + word.length() <= maxChars) {
                    line.append(' ').append(word);
                } else {
                    lines.add(class_2561.method_43470(line.toString()));
                    line = new StringBuilder(word);
                }
                while (line.length() > maxChars) {
                    lines.add(class_2561.method_43470(line.substring(0, maxChars)));
                    line.delete(0, maxChars);
                }
            }
            lines.add(class_2561.method_43470(line.toString()));
        }
        return lines;
    }
}
