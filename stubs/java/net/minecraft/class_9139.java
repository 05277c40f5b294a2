// Stand-in for the game's PacketCodec (net.minecraft.network.codec.PacketCodec): writes a value to a
// buffer and reads it back, plus the factory methods the mod builds its packet codecs with.
package net.minecraft;

import com.mojang.datafixers.util.Function3;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /** Reads a value (the game's PacketDecoder). */
    @FunctionalInterface
    interface PacketDecoder<B, V> {
        V decode(B buf);
    }

    /** Writes a value, buffer first (the game's PacketEncoder). */
    @FunctionalInterface
    interface PacketEncoder<B, V> {
        void encode(B buf, V value);
    }

    /** Writes a value, value first (the game's ValueFirstEncoder). */
    @FunctionalInterface
    interface ValueFirstEncoder<B, V> {
        void encode(V value, B buf);
    }

    /** Turns a codec into another one, e.g. a codec of a list of its values (the game's ResultFunction). */
    @FunctionalInterface
    interface ResultFunction<B, S, T> {
        class_9139<B, T> apply(class_9139<B, S> codec);
    }

    /** ofStatic */
    static <B, V> class_9139<B, V> method_56437(PacketEncoder<B, V> encoder, PacketDecoder<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) {
                return decoder.decode(buf);
            }

            public void encode(B buf, V value) {
                encoder.encode(buf, value);
            }
        };
    }

    /** of */
    static <B, V> class_9139<B, V> method_56438(ValueFirstEncoder<B, V> encoder, PacketDecoder<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) {
                return decoder.decode(buf);
            }

            public void encode(B buf, V value) {
                encoder.encode(value, buf);
            }
        };
    }

    /** tuple of one field */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> from1, Function<T1, C> to) {
        return new class_9139<>() {
            public C decode(B buf) {
                return to.apply(codec1.decode(buf));
            }

            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
            }
        };
    }

    /** tuple of two fields, written in order */
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> from1,
                                                      class_9139<? super B, T2> codec2, Function<C, T2> from2,
                                                      BiFunction<T1, T2, C> to) {
        return new class_9139<>() {
            public C decode(B buf) {
                T1 first = codec1.decode(buf);
                T2 second = codec2.decode(buf);
                return to.apply(first, second);
            }

            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
            }
        };
    }

    /** tuple of three fields, written in order */
    static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> codec1, Function<C, T1> from1,
                                                          class_9139<? super B, T2> codec2, Function<C, T2> from2,
                                                          class_9139<? super B, T3> codec3, Function<C, T3> from3,
                                                          Function3<T1, T2, T3, C> to) {
        return new class_9139<>() {
            public C decode(B buf) {
                T1 first = codec1.decode(buf);
                T2 second = codec2.decode(buf);
                T3 third = codec3.decode(buf);
                return to.apply(first, second, third);
            }

            public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
                codec3.encode(buf, from3.apply(value));
            }
        };
    }

    /** collect: hands this codec to the function, e.g. PacketCodecs.toList(). */
    default <O> class_9139<B, O> method_56433(ResultFunction<B, V, O> function) {
        return function.apply(this);
    }
}
