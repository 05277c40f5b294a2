// Stand-in for the game's Entity (net.minecraft.entity.Entity), written from what the mod calls: a thing in a
// world at a position.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    private double x;
    private double y;
    private double z;
    private float yaw;

    /** The stand-in keeps no entity types, so the type is not stored. */
    protected class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    /** Nothing removes an entity here, so it is always alive. */
    public boolean method_5805() {
        return true;
    }

    /** Host: moves the entity. */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Host: turns the entity; yaw 0 looks south, 90 west, 180 north, 270 east. */
    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    /** Host: the horizontal direction nearest to the one the entity looks in. */
    public class_2350 getHorizontalFacing() {
        class_2350[] byQuarterTurn = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
        return byQuarterTurn[Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4)];
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
