// Stand-in for the game's PacketCodecs (net.minecraft.network.codec.PacketCodecs): codecs of plain values
// and the list and optional wrappers. Only VAR_INT has its intermediary name; the other plain codecs carry
// readable names for the host's use.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class class_9135 {
    private class_9135() {
    }

    /** VAR_INT */
    public static final class_9139<class_2540, Integer> field_48550 = class_9139.method_56437(class_2540::method_10804, class_2540::method_10816);

    public static final class_9139<class_2540, Integer> INTEGER = class_9139.method_56437(class_2540::writeInt, class_2540::readInt);
    public static final class_9139<class_2540, Long> LONG = class_9139.method_56437(class_2540::method_52974, class_2540::readLong);
    public static final class_9139<class_2540, Float> FLOAT = class_9139.method_56437(class_2540::method_52941, class_2540::readFloat);
    public static final class_9139<class_2540, Boolean> BOOL = class_9139.method_56437(class_2540::method_52964, class_2540::readBoolean);
    public static final class_9139<class_2540, String> STRING = class_9139.method_56437(class_2540::method_10814, class_2540::method_19772);

    /** toList: the element count as a var int, then each element. */
    public static <B extends class_2540, V> class_9139.ResultFunction<B, V, List<V>> method_56363() {
        return codec -> class_9139.method_56437(
                (buf, list) -> {
                    buf.method_10804(list.size());
                    for (V value : list) {
                        codec.encode(buf, value);
                    }
                },
                buf -> {
                    int size = buf.method_10816();
                    if (size < 0) {
                        throw new IllegalStateException("Negative list size " + size);
                    }
                    List<V> list = new ArrayList<>(Math.min(size, 65536));
                    for (int i = 0; i < size; i++) {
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
