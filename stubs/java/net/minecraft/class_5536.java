// Stand-in for the game's ClickType (net.minecraft.util.ClickType): which mouse button picked up a slot.
package net.minecraft;

public enum class_5536 {
    field_27013,
    field_27014
}
