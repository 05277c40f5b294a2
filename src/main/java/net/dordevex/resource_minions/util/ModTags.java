/*
 * Builds item tag keys in the mod's namespace as static constants of a nested class, one for each
 * kind of minion slot. Each key only names a tag. Which items belong to it comes from tag data, so
 * a key with no data behind it matches no item.
 */
package net.dordevex.resource_minions.util;

import net.dordevex.resource_minions.ResourceMinions;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    /**
     * Item tags that decide which stacks fit the minion's skin, fuel, hopper and upgrade slots.
     */
    public static class Items {
        public static final class_6862<class_1792> MINION_SKIN = createTag("minion_skin");
        public static final class_6862<class_1792> MINION_FUEL = createTag("minion_fuel");
        public static final class_6862<class_1792> MINION_HOPPER = createTag("minion_hopper");
        public static final class_6862<class_1792> MINION_UPGRADE = createTag("minion_upgrade");

        /**
         * Every constant goes through here, so all four share the item registry and the mod id.
         * Only the path differs: createTag("minion_fuel") gives MINION_FUEL the path minion_fuel.
         */
        private static class_6862<class_1792> createTag(String name) {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(ResourceMinions.MOD_ID, name));
        }
    }
}
