// Stand-in for the game's Blocks (net.minecraft.block.Blocks): the vanilla blocks the mod and the default
// minion configs name, and the storage blocks their outputs compact into.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_9980 = register("crafting_table");
    public static final class_2248 field_10181 = register("furnace");
    public static final class_2248 field_10228 = register("dropper");
    public static final class_2248 field_10343 = register("cobweb");
    public static final class_2248 field_10525 = register("command_block");

    static {
        for (String id : new String[] {"stone", "bedrock", "dirt", "coal_ore", "copper_ore", "diamond_ore", "emerald_ore",
                "gold_ore", "iron_ore", "lapis_ore", "redstone_ore", "coal_block", "copper_block", "raw_copper_block",
                "diamond_block", "emerald_block", "gold_block", "raw_gold_block", "iron_block", "raw_iron_block",
                "lapis_block", "redstone_block", "hopper", "chest"}) {
            register(id);
        }
    }

    private static class_2248 register(String id) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60654(id),
                new class_2248(class_4970.class_2251.method_9637()));
    }
}
