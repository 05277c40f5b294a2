// Stand-in for the game's BlockPos (net.minecraft.util.math.BlockPos), written from what the mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;

/**
 * Its add(int, int, int) always builds a new position, even for a zero offset, where the game's
 * BlockPos returns itself; compare positions with equals, not ==.
 */
public class class_2338 extends class_2382 {
    /** As the game writes it: an array of three ints. */
    public static final Codec<class_2338> field_25064 = Codec.INT.listOf().comapFlatMap(
            list -> list.size() == 3 ? DataResult.success(new class_2338(list.get(0), list.get(1), list.get(2)))
                    : DataResult.error(() -> "Block position must have 3 coordinates: " + list),
            pos -> List.of(pos.method_10263(), pos.method_10264(), pos.method_10260()));
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56437(
            (buf, pos) -> class_2540.method_56336(buf, pos), class_2540::method_56335);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10059(class_2382 v) {
        return method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260());
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 offset(class_2350 direction) {
        return method_10069(direction.dx, direction.dy, direction.dz);
    }

    public class_2338 up() {
        return offset(class_2350.field_11036);
    }

    public class_2338 down() {
        return offset(class_2350.field_11033);
    }
}
