// Stand-in for the game's Registry (net.minecraft.registry.Registry), written from what the mod calls:
// ids, raw ids and values, with an optional default entry as the game's defaulted registries have.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final List<T> byRawId = new ArrayList<>();
    private final Map<T, Integer> rawIds = new IdentityHashMap<>();

    public class_2378(String name, String defaultId) {
        this.key = class_5321.ofRegistry(class_2960.method_60654(name));
        this.defaultId = defaultId == null ? null : class_2960.method_60654(defaultId);
    }

    public class_5321<class_2378<T>> getKey() {
        return key;
    }

    /**
     * Registries here never freeze, so a value can be added at any time, while the game's
     * registries throw once frozen after startup.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + registry.key.value());
        }
        if (registry.ids.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + registry.key.value());
        }
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        registry.rawIds.put(value, registry.byRawId.size());
        registry.byRawId.add(value);
        return value;
    }

    /** The value's id; for a value not in a defaulted registry, the default id. */
    public class_2960 method_10221(T value) {
        class_2960 id = ids.get(value);
        return id == null ? defaultId : id;
    }

    /** The value under the id; for a missing id, the default entry (null without one). */
    public T method_10223(class_2960 id) {
        T value = id == null ? null : byId.get(id);
        return value == null && defaultId != null ? byId.get(defaultId) : value;
    }

    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    public T method_10200(int rawId) {
        T value = rawId >= 0 && rawId < byRawId.size() ? byRawId.get(rawId) : null;
        return value == null && defaultId != null ? byId.get(defaultId) : value;
    }

    /**
     * Gives -1 for an unregistered value even in a defaulted registry, where the game's defaulted
     * registries give the default entry's raw id.
     */
    public int getRawId(T value) {
        Integer raw = rawIds.get(value);
        return raw == null ? -1 : raw;
    }

    public Codec<T> method_39673() {
        return class_2960.field_25139.flatXmap(
                id -> byId.containsKey(id) ? DataResult.success(byId.get(id)) : DataResult.error(() -> "Unknown registry key in " + key.value() + ": " + id),
                value -> ids.containsKey(value) ? DataResult.success(ids.get(value)) : DataResult.error(() -> "Unknown registry element in " + key.value() + ": " + value));
    }

    public boolean isIn(T value, class_6862<T> tag) {
        class_2960 id = ids.get(value);
        return id != null && tag.entries().contains(id);
    }

    @Override
    public Iterator<T> iterator() {
        return byRawId.iterator();
    }
}
