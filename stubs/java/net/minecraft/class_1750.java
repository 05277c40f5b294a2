// Stand-in for the game's ItemPlacementContext (net.minecraft.item.ItemPlacementContext), written from what the
// mod calls: the player placing a block item.
package net.minecraft;

public class class_1750 {
    private final class_1657 player;

    /** Host: made when the player places a block item. */
    public class_1750(class_1657 player) {
        this.player = player;
    }

    /** getHorizontalPlayerFacing: the horizontal direction the player looks in. */
    public class_2350 method_8042() {
        return player.getHorizontalFacing();
    }
}
