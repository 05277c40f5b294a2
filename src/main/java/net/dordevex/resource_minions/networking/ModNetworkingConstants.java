/*
 * Holds three identifiers in the resource_minions namespace; each payload record builds its ID
 * from one, and ModNetworking registers codecs and receivers under them.
 */
package net.dordevex.resource_minions.networking;

import net.minecraft.class_2960;

public class ModNetworkingConstants {

    public static final class_2960 INCREASE_MINION_LEVEL = class_2960.method_60655("resource_minions", "increase_minion_level");
    public static final class_2960 MINION_COLLECT_ALL = class_2960.method_60655("resource_minions", "minion_collect_all");
    public static final class_2960 PICKUP_MINION = class_2960.method_60655("resource_minions", "pickup_minion");
}
