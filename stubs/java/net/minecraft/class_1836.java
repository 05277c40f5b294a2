// Stand-in for the game's TooltipType (net.minecraft.item.tooltip.TooltipType), written from what the mod calls.
package net.minecraft;

public interface class_1836 {
    /** The plain tooltip, without advanced details. */
    class_1836 BASIC = new class_1836() {
    };
}
