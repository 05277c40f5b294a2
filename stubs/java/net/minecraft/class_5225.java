// Stand-in for the game's TextHandler (net.minecraft.client.font.TextHandler): measures text with a fixed glyph
// width (a formatting code, § and its letter, takes no room) and wraps it into lines no wider than a width,
// breaking at spaces (a word wider than the line is cut) and at line breaks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5225 {
    /** Every glyph is this wide, the usual width of the game's font including spacing. */
    private static final int GLYPH_WIDTH = 6;

    /** Host: the width of the text in pixels. */
    public int getWidth(String text) {
        int glyphs = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '§' && i + 1 < text.length()) {
                i++;
            } else {
                glyphs++;
            }
        }
        return glyphs * GLYPH_WIDTH;
    }

    /** The text's lines, each at most maxWidth pixels wide; the space a line breaks at is dropped. The lines
     * carry the plain text, formatting codes included. */
    public List<class_2561> method_27495(class_2561 text, int maxWidth, class_2583 style) {
        List<class_2561> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n", -1)) {
            String line = null;
            for (String word : paragraph.split(" ", -1)) {
                if (line == null) {
                    line = word;
                } else if (getWidth(line + " " + word) <= maxWidth) {
                    line = line + " " + word;
                } else {
                    lines.add(class_2561.method_43470(line));
                    line = word;
                }
                while (getWidth(line) > maxWidth) {
                    int cut = fittingLength(line, maxWidth);
                    lines.add(class_2561.method_43470(line.substring(0, cut)));
                    line = line.substring(cut);
                }
            }
            lines.add(class_2561.method_43470(line));
        }
        return lines;
    }

    /** How many characters from the start fit the width (at least one glyph, codes kept whole). */
    private int fittingLength(String text, int maxWidth) {
        int width = 0;
        int i = 0;
        while (i < text.length()) {
            if (text.charAt(i) == '§' && i + 1 < text.length()) {
                i += 2;
                continue;
            }
            if (width + GLYPH_WIDTH > maxWidth && width > 0) {
                break;
            }
            width += GLYPH_WIDTH;
            i++;
        }
        return i;
    }
}
