// Stand-in for the game's BlockRenderType (net.minecraft.block.BlockRenderType), written from what the mod calls.
package net.minecraft;

public enum class_2464 {
    /** INVISIBLE: no block model is drawn (a block entity renderer may draw it). */
    field_11455,
    /** MODEL: the block's model from its blockstate file is drawn. */
    field_11458
}
