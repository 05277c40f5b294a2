// Stand-in for the game's Direction (net.minecraft.util.math.Direction), written from what the mod calls.
package net.minecraft;

public enum class_2350 {
    /** Down, up, north, south, west, east: each direction beside its opposite. */
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    final int dx;
    final int dy;
    final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** The opposite direction. */
    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }
}
