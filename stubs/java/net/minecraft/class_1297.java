// Stand-in for the game's Entity (net.minecraft.entity.Entity), written from what the mod calls: a thing in a
// world at a position.
package net.minecraft;

public abstract class class_1297 {
    private final class_1937 world;
    private double x;
    private double y;
    private double z;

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
