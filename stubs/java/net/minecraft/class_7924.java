// Stand-in for the game's RegistryKeys (net.minecraft.registry.RegistryKeys), written from what the mod calls.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry(class_2960.method_60654("item"));
    /** The block registry's key, for the block tags. */
    public static final class_5321<class_2378<class_2248>> BLOCK = class_5321.ofRegistry(class_2960.method_60654("block"));
}
