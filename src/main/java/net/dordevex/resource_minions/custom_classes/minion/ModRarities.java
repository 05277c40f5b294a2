/*
 * Six fixed rarity labels, each pairing an upper-case name with a class_124 color. getDisplayText
 * builds a new class_2561 from the name with method_43470 on every call, applying the color
 * together with class_124.field_1067 through method_27695.
 */
package net.dordevex.resource_minions.custom_classes.minion;

import net.minecraft.class_124;
import net.minecraft.class_2561;

public class ModRarities
{
    public static final RarityInfo COMMON = new RarityInfo("COMMON", class_124.field_1068);
    public static final RarityInfo UNCOMMON = new RarityInfo("UNCOMMON", class_124.field_1060);
    public static final RarityInfo RARE = new RarityInfo("RARE", class_124.field_1078);
    public static final RarityInfo EPIC = new RarityInfo("EPIC", class_124.field_1064);
    public static final RarityInfo LEGENDARY = new RarityInfo("LEGENDARY", class_124.field_1065);
    public static final RarityInfo MYTHIC = new RarityInfo("MYTHIC", class_124.field_1076);

    public static class RarityInfo {
        private final String displayName;
        private final class_124 color;

        public RarityInfo(String displayName, class_124 color) {
            this.displayName = displayName;
            this.color = color;
        }

        public class_2561 getDisplayText() {
            return class_2561.method_43470(this.displayName).method_27695(color, class_124.field_1067);
        }

        /**
         * Returns the color alone, without the field_1067 formatting that getDisplayText adds.
         */
        public class_124 getColor() {
            return color;
        }
    }
}
