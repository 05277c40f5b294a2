// Stand-in for the game's ActionResult (net.minecraft.util.ActionResult), written from what the mod calls.
package net.minecraft;

public enum class_1269 {
    field_5812, field_5811
}
