// Stand-in for the game's Hand (net.minecraft.util.Hand), written from what the mod calls.
package net.minecraft;

public enum class_1268 {
    field_5808
}
