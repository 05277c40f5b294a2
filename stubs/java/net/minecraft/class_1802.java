// Stand-in for the game's Items (net.minecraft.item.Items): the vanilla items the mod and the default
// minion configs name, and a block item for each vanilla block.
package net.minecraft;

public class class_1802 {
    /** The vanilla blocks are registered first, so their items can be made here. */
    private static final class_2248 AIR_BLOCK = class_2246.field_10124;
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8106 = blockItem("chest");
    public static final class_1792 field_8239 = blockItem("hopper");
    public static final class_1792 field_8542 = blockItem("bedrock");
    public static final class_1792 field_8267 = item("leather_helmet", 1);
    public static final class_1792 field_8577 = item("leather_chestplate", 1);
    public static final class_1792 field_8570 = item("leather_leggings", 1);
    public static final class_1792 field_8370 = item("leather_boots", 1);
    public static final class_1792 field_8387 = item("wooden_pickaxe", 1);
    public static final class_1792 field_8477 = item("diamond", 64);
    public static final class_1792 field_8695 = item("gold_ingot", 64);
    /**
     * The four stained glass panes are plain items here, with no block behind them, so they place
     * nothing; in the game they are block items, each placing its own stained glass pane block.
     */
    public static final class_1792 field_8581 = item("lime_stained_glass_pane", 64);
    public static final class_1792 field_8703 = item("yellow_stained_glass_pane", 64);
    public static final class_1792 field_8747 = item("blue_stained_glass_pane", 64);
    public static final class_1792 field_8761 = item("orange_stained_glass_pane", 64);
    public static final class_1792 field_8137 = item("ender_eye", 64);
    public static final class_1792 field_27063 = item("nether_star", 64);
    public static final class_1792 field_41946 = item("experience_bottle", 64);

    static {
        for (String id : new String[] {"coal", "raw_copper", "copper_ingot", "emerald", "raw_gold", "raw_iron",
                "iron_ingot", "lapis_lazuli", "redstone"}) {
            item(id, 64);
        }
        for (class_2248 block : class_7923.field_41175) {
            if (block != class_2246.field_10124 && !class_1792.BLOCK_ITEMS.containsKey(block)) {
                register(class_7923.field_41175.method_10221(block).method_12832(), new class_1747(block, new class_1792.class_1793()));
            }
        }
    }

    private static class_1792 item(String id, int maxCount) {
        return register(id, new class_1792(new class_1792.class_1793().method_7889(maxCount)));
    }

    private static class_1792 blockItem(String id) {
        return register(id, new class_1747(class_7923.field_41175.method_10223(class_2960.method_60654(id)), new class_1792.class_1793()));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), item);
    }
}
