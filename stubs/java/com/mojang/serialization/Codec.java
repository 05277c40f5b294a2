// Stand-in for Codec, the two-way value converter of Mojang's DataFixerUpper codec library,
// written here from what the mod and the other stand-ins call.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    Codec<Integer> INT = primitive(DynamicOps::getNumberValue, Number::intValue, DynamicOps::createNumeric);
    Codec<Long> LONG = primitive(DynamicOps::getNumberValue, Number::longValue, DynamicOps::createNumeric);
    Codec<Float> FLOAT = primitive(DynamicOps::getNumberValue, Number::floatValue, DynamicOps::createNumeric);
    Codec<Boolean> BOOL = primitive(DynamicOps::getBooleanValue, value -> value, DynamicOps::createBoolean);
    Codec<String> STRING = primitive(DynamicOps::getStringValue, value -> value, DynamicOps::createString);

    /** Reads a value; the second half of the pair is what of the input is left over. */
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    /** Writes a value; prefix is ops.empty() (nothing written yet). */
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    /** A list codec; decoding fails on a non-list and reports the first element that fails. */
    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(items -> {
                    List<A> values = new ArrayList<>();
                    for (T item : items) {
                        DataResult<A> value = element.parse(ops, item);
                        if (value instanceof DataResult.Error<A> error) {
                            return DataResult.error(error::message);
                        }
                        values.add(value.getOrThrow());
                    }
                    return DataResult.success(Pair.of(List.copyOf(values), ops.empty()));
                });
            }

            @Override
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> items = new ArrayList<>();
                for (A value : input) {
                    DataResult<T> item = element.encodeStart(ops, value);
                    if (item instanceof DataResult.Error<T> error) {
                        return DataResult.error(error::message);
                    }
                    items.add(item.getOrThrow());
                }
                return DataResult.success(ops.createList(items));
            }
        };
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input)
                        .flatMap(pair -> to.apply(pair.getFirst()).<Pair<S, T>>map(value -> Pair.of(value, pair.getSecond())));
            }

            @Override
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).flatMap(value -> self.encode(value, ops, prefix));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(value -> DataResult.success(to.apply(value)), value -> DataResult.success(from.apply(value)));
    }

    /** Decoding may fail; encoding always works. */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        return flatXmap(to, value -> DataResult.success(from.apply(value)));
    }

    /** Runs checker on every decoded and every encoded value. */
    default Codec<A> validate(Function<? super A, ? extends DataResult<A>> checker) {
        return flatXmap(checker, checker);
    }

    /** A required field of a map; a missing key fails with "No key name in MapLike[...]". */
    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }

    /** An optional field: empty when absent, and left out when encoding an empty value. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.optionalField(name, this);
    }

    /** An optional field with a default: the default when absent, and left out when encoding it. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.optionalField(name, this).xmap(
                value -> value.orElse(defaultValue),
                value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value));
    }

    /**
     * A codec of a map that names its kind under typeKey (read with this codec); the rest of the
     * map is read and written by the MapCodec that codec gives for that kind.
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> keyCodec = this;
        return new MapCodec<E>() {
            @Override
            public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> input) {
                T typeValue = input.get(typeKey);
                if (typeValue == null) {
                    return MapCodec.noKey(typeKey, ops, input);
                }
                return keyCodec.parse(ops, typeValue).flatMap(kind -> {
                    MapCodec<? extends E> kindCodec = codec.apply(kind);
                    if (kindCodec == null) {
                        return DataResult.error(() -> "No codec for " + typeKey + " " + kind);
                    }
                    return kindCodec.decode(ops, input).<E>map(value -> value);
                });
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<Map<String, T>> encode(E input, DynamicOps<T> ops, Map<String, T> prefix) {
                A kind = type.apply(input);
                MapCodec<E> kindCodec = (MapCodec<E>) codec.apply(kind);
                if (kindCodec == null) {
                    return DataResult.error(() -> "No codec for " + typeKey + " " + kind);
                }
                return keyCodec.encodeStart(ops, kind).flatMap(typeValue -> {
                    prefix.put(typeKey, typeValue);
                    return kindCodec.encode(input, ops, prefix);
                });
            }
        }.codec();
    }

    /** Decodes with first, and if that fails with second; encodes with the side the Either holds. */
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<Either<F, S>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Pair<F, T>> left = first.decode(ops, input);
                if (left.isSuccess()) {
                    return left.map(pair -> Pair.of(Either.left(pair.getFirst()), pair.getSecond()));
                }
                DataResult<Pair<S, T>> right = second.decode(ops, input);
                if (right.isSuccess()) {
                    return right.map(pair -> Pair.of(Either.right(pair.getFirst()), pair.getSecond()));
                }
                return DataResult.error(() -> "Failed to parse either. First: " + left.error().orElseThrow().message()
                        + "; Second: " + right.error().orElseThrow().message());
            }

            @Override
            public <T> DataResult<T> encode(Either<F, S> input, DynamicOps<T> ops, T prefix) {
                return input.map(value -> first.encode(value, ops, prefix), value -> second.encode(value, ops, prefix));
            }
        };
    }

    /** A codec that reads any value as a new value from the supplier and writes an empty map. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return DataResult.success(Pair.of(value.get(), input));
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return DataResult.success(ops.createMap(Map.of()));
            }
        };
    }

    /** A map with any keys; each key is written as a string through keyCodec. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(fields -> {
                    Map<K, V> values = new LinkedHashMap<>();
                    for (Map.Entry<String, T> entry : fields.entrySet()) {
                        DataResult<K> key = keyCodec.parse(ops, ops.createString(entry.getKey()));
                        if (key instanceof DataResult.Error<K> error) {
                            return DataResult.error(error::message);
                        }
                        DataResult<V> value = valueCodec.parse(ops, entry.getValue());
                        if (value instanceof DataResult.Error<V> error) {
                            return DataResult.error(error::message);
                        }
                        values.put(key.getOrThrow(), value.getOrThrow());
                    }
                    return DataResult.success(Pair.of(Collections.unmodifiableMap(values), ops.empty()));
                });
            }

            @Override
            public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                Map<String, T> fields = new LinkedHashMap<>();
                for (Map.Entry<K, V> entry : input.entrySet()) {
                    DataResult<String> key = keyCodec.encodeStart(ops, entry.getKey()).flatMap(ops::getStringValue);
                    if (key instanceof DataResult.Error<String> error) {
                        return DataResult.error(error::message);
                    }
                    DataResult<T> value = valueCodec.encodeStart(ops, entry.getValue());
                    if (value instanceof DataResult.Error<T> error) {
                        return DataResult.error(error::message);
                    }
                    fields.put(key.getOrThrow(), value.getOrThrow());
                }
                return DataResult.success(ops.createMap(fields));
            }
        };
    }

    private static <S, V> Codec<V> primitive(Read<S> read, Function<S, V> convert, Write<V> write) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<V, T>> decode(DynamicOps<T> ops, T input) {
                return read.read(ops, input).map(value -> Pair.of(convert.apply(value), ops.empty()));
            }

            @Override
            public <T> DataResult<T> encode(V input, DynamicOps<T> ops, T prefix) {
                return DataResult.success(write.write(ops, input));
            }
        };
    }
}

/** How a primitive codec reads its value: a DynamicOps getter. */
interface Read<S> {
    <T> DataResult<S> read(DynamicOps<T> ops, T input);
}

/** How a primitive codec writes its value: a DynamicOps creator. */
interface Write<V> {
    <T> T write(DynamicOps<T> ops, V value);
}
