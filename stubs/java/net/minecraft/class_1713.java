// Stand-in for the game's SlotActionType (net.minecraft.screen.slot.SlotActionType): how a slot is clicked.
package net.minecraft;

public enum class_1713 {
    /** Left or right click: pick up, place, swap or merge with the cursor stack. */
    field_7790,
    /** Shift click: move the stack to the other part of the screen. */
    field_7794,
    /** A hotbar number key (button 0-8) or the off-hand key (button 40): swap with that slot. */
    field_7791,
    /** Middle click in creative: a full stack copy on the cursor. */
    field_7796,
    /** The drop key: throw one item (button 0) or the whole stack. */
    field_7795,
    /** Dragging the cursor stack over several slots. */
    field_7789,
    /** Double click: gather matching stacks onto the cursor. */
    field_7793
}
