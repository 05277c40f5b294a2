// Stand-in for the game's PacketCodecs (net.minecraft.network.codec.PacketCodecs): the var int codec and the
// list and optional wrappers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public final class class_9135 {
    private class_9135() {
    }

    /** VAR_INT */
    public static final class_9139<class_2540, Integer> field_48550 = class_9139.method_56437(class_2540::method_10804, class_2540::method_10816);

    /** toList: the element count as a var int, then each element. */
    public static <B extends class_2540, V> Function<class_9139<B, V>, class_9139<B, List<V>>> method_56363() {
        return codec -> class_9139.method_56437(
                (buf, list) -> {
                    buf.method_10804(list.size());
                    for (V value : list) {
                        codec.encode(buf, value);
                    }
                },
                buf -> {
                    List<V> list = new ArrayList<>();
                    for (int i = buf.method_10816(); i > 0; i--) {
                        list.add(codec.decode(buf));
                    }
                    return list;
                });
    }

    /** optional: a presence flag, then the value when present. */
    public static <B extends class_2540, V> class_9139<B, Optional<V>> method_56382(class_9139<B, V> codec) {
        return class_9139.method_56437(
                (buf, value) -> {
                    buf.method_52964(value.isPresent());
                    value.ifPresent(v -> codec.encode(buf, v));
                },
                buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
    }
}
