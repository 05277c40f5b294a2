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
    Codec<Integer> INT = numeric("int", Number::intValue);
    Codec<Long> LONG = numeric("long", Number::longValue);
    Codec<Float> FLOAT = numeric("float", Number::floatValue);
    Codec<Double> DOUBLE = numeric("double", Number::doubleValue);

    Codec<Boolean> BOOL = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Boolean, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input).map(value -> Pair.of(value, ops.empty()));
        }

        @Override
        public <T> DataResult<T> encode(Boolean input, DynamicOps<T> ops, T prefix) {
            return writeOver(ops, prefix, ops.createBoolean(input));
        }

        @Override
        public String toString() {
            return "bool";
        }
    };

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(value -> Pair.of(value, ops.empty()));
        }

        @Override
        public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) {
            return writeOver(ops, prefix, ops.createString(input));
        }

        @Override
        public String toString() {
            return "string";
        }
    };

    /** Reads a value; the second half of the pair is what of the input is left over. */
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    /** Writes a value onto prefix (ops.empty() when nothing is written yet). */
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
                DataResult<List<T>> items = ops.getList(input);
                if (items instanceof DataResult.Error<List<T>> error) {
                    return DataResult.error(error::message);
                }
                List<A> values = new ArrayList<>();
                for (T item : items.getOrThrow()) {
                    DataResult<A> value = element.parse(ops, item);
                    if (value instanceof DataResult.Error<A> error) {
                        return DataResult.error(error::message);
                    }
                    values.add(value.getOrThrow());
                }
                return DataResult.success(Pair.of(List.copyOf(values), ops.empty()));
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
                return writeOver(ops, prefix, ops.createList(items));
            }

            @Override
            public String toString() {
                return "list(" + element + ")";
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

            @Override
            public String toString() {
                return self.toString();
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

            @Override
            public String toString() {
                return "either(" + first + ", " + second + ")";
            }
        };
    }

    /** A map with any keys; each key is written as a string through keyCodec. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Map<String, T>> fields = ops.getMap(input);
                if (fields instanceof DataResult.Error<Map<String, T>> error) {
                    return DataResult.error(error::message);
                }
                Map<K, V> values = new LinkedHashMap<>();
                for (Map.Entry<String, T> entry : fields.getOrThrow().entrySet()) {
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
                return writeOver(ops, prefix, ops.createMap(fields));
            }
        };
    }

    /** A codec that asks supplier for the real codec on first use (for codecs that refer to themselves). */
    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> supplier) {
        return new Codec<>() {
            private Codec<A> codec;

            private Codec<A> get() {
                if (codec == null) {
                    codec = supplier.get();
                }
                return codec;
            }

            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return get().decode(ops, input);
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return get().encode(input, ops, prefix);
            }
        };
    }

    /** Always decodes to value (from any map); encodes to an empty map. */
    static <A> Codec<A> unit(A value) {
        return MapCodec.unit(value).codec();
    }

    private static <N extends Number> Codec<N> numeric(String name, Function<Number, N> convert) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<N, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(value -> Pair.of(convert.apply(value), ops.empty()));
            }

            @Override
            public <T> DataResult<T> encode(N input, DynamicOps<T> ops, T prefix) {
                return writeOver(ops, prefix, ops.createNumeric(input));
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    /** A whole value can only be written where nothing is written yet. */
    private static <T> DataResult<T> writeOver(DynamicOps<T> ops, T prefix, T value) {
        if (ops.empty().equals(prefix)) {
            return DataResult.success(value);
        }
        return DataResult.error(() -> "Cannot write " + value + " over " + prefix, value);
    }
}
