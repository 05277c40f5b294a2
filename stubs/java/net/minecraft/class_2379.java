// Stand-in for the game's EulerAngle (net.minecraft.util.math.EulerAngle): pitch, yaw and roll in degrees,
// each wrapped into (-360, 360); a value that is not finite becomes 0.
package net.minecraft;

public record class_2379(float pitch, float yaw, float roll) {
    public class_2379 {
        pitch = wrap(pitch);
        yaw = wrap(yaw);
        roll = wrap(roll);
    }

    private static float wrap(float degrees) {
        return Float.isFinite(degrees) ? degrees % 360.0F : 0.0F;
    }
}
