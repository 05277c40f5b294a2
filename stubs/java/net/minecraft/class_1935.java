// Stand-in for the game's ItemConvertible (net.minecraft.item.ItemConvertible), written from what the mod calls.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
