// Stand-in for the game's Registries (net.minecraft.registry.Registries), written from what the mod calls.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>("block", "air");
    public static final class_2378<class_1792> field_41178 = new class_2378<>("item", "air");
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>("block_entity_type", null);
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>("menu", null);
    public static final class_2378<class_3956<?>> field_41188 = new class_2378<>("recipe_type", null);
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>("recipe_serializer", null);
    /**
     * The game registers item groups under the registry name creative_mode_tab, while this stub
     * names the registry item_group.
     */
    public static final class_2378<class_1761> field_44687 = new class_2378<>("item_group", null);
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>("data_component_type", null);
}
