/*
 * A static, process-wide map from each MinionConfig's id to that config; registering a second
 * config with the same id replaces the first, and get returns null for an unknown id, so contains
 * can be checked first.
 */
package net.dordevex.resource_minions.custom_classes.minion;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

public class MinionRegistry
{
    private static final Map<class_2960, MinionConfig> MINIONS = new HashMap<>();

    public static void register(MinionConfig data) {
        MINIONS.put(data.id(), data);
    }

    public static MinionConfig get(class_2960 id) {
        return MINIONS.get(id);
    }

    public static boolean contains(class_2960 id) {
        return MINIONS.containsKey(id);
    }

}
