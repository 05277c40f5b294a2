// Stand-in for the game's Style (net.minecraft.text.Style), written from what the mod calls.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public record class_2583(class_124 color, Set<class_124> modifiers) {
    public static final class_2583 field_24360 = new class_2583(null, Set.of());

    /**
     * Non-colors join the modifiers; the game gives the empty style for RESET.
     */
    public class_2583 withFormatting(class_124 formatting) {
        if (formatting.isColor()) {
            return new class_2583(formatting, modifiers);
        }
        Set<class_124> set = modifiers.isEmpty() ? EnumSet.noneOf(class_124.class) : EnumSet.copyOf(modifiers);
        set.add(formatting);
        return new class_2583(color, Set.copyOf(set));
    }

    public boolean isBold() {
        return modifiers.contains(class_124.field_1067);
    }
}
