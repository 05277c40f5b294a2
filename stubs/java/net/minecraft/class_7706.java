// Stand-in for the game's ItemGroups (net.minecraft.item.ItemGroups), written from what the mod calls.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40197 = register("functional_blocks");

    private static class_5321<class_1761> register(String id) {
        class_2378.method_10230(class_7923.field_44687, class_2960.method_60654(id), new class_1761.Builder()
                .method_47321(class_2561.method_43471("itemGroup." + id)).method_47324());
        return class_5321.of(class_7923.field_44687.getKey(), class_2960.method_60654(id));
    }
}
