// Stand-in for the game's ItemStack (net.minecraft.item.ItemStack), written from what the mod calls:
// an item, a count and its components (the item's defaults overlaid by the stack's own values).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Unlike the game's stack, it sends component changes over the network as JSON text, leaving out
 * any component without a codec, where the game writes each change in binary.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    /** The stack's components, by id, as JSON: {"resource_minions:minion_level": 2}. */
    private static final Codec<Map<class_9331<?>, Object>> COMPONENTS_CODEC = Codec.unboundedMap(class_7923.field_49658.method_39673(), JsonValue.CODEC)
            .flatXmap(class_1799::decodeComponents, class_1799::encodeComponents);

    /**
     * Reads count as any integer, where the game allows only 1 to 99; a count below 1 is refused
     * by the codecs below only because the stack is then empty.
     */
    private static final MapCodec<class_1799> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            class_7923.field_41178.method_39673().fieldOf("id").forGetter(class_1799::method_7909),
            Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947),
            COMPONENTS_CODEC.optionalFieldOf("components", Map.of()).forGetter(s -> s.changes)
    ).apply(instance, (item, count, changes) -> {
        class_1799 stack = new class_1799(item, count);
        stack.changes.putAll(changes);
        return stack;
    }));

    /** A non-empty stack; air or a count below 1 fails. */
    public static final Codec<class_1799> field_24671 = MAP_CODEC.codec().validate(s -> s.method_7960()
            ? DataResult.error(() -> "Item must not be minecraft:air") : DataResult.success(s));
    /** As the codec, and the count must also fit the item's max count. */
    public static final Codec<class_1799> field_51397 = field_24671.validate(s -> s.method_7947() > s.method_7914()
            ? DataResult.error(() -> "Item stack with stack size of " + s.method_7947() + " was larger than maximum: " + s.method_7914())
            : DataResult.success(s));
    /** Empty as count 0, else count, raw item id and the components as JSON text. */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437(
            (buf, stack) -> {
                buf.method_10804(stack.method_7947());
                if (!stack.method_7960()) {
                    buf.method_10804(class_7923.field_41178.getRawId(stack.method_7909()));
                    buf.method_10814(COMPONENTS_CODEC.encodeStart(JsonOps.INSTANCE, stack.changes).getOrThrow().toString());
                }
            },
            buf -> {
                int count = buf.method_10816();
                if (count <= 0) {
                    return field_8037;
                }
                class_1799 stack = new class_1799(class_7923.field_41178.method_10200(buf.method_10816()), count);
                stack.changes.putAll(COMPONENTS_CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(buf.method_19772())).getOrThrow());
                return stack;
            });

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> changes = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static DataResult<Map<class_9331<?>, Object>> decodeComponents(Map<class_9331<?>, JsonElement> json) {
        Map<class_9331<?>, Object> values = new HashMap<>();
        for (Map.Entry<class_9331<?>, JsonElement> e : json.entrySet()) {
            Codec codec = e.getKey().getCodec();
            if (codec == null) {
                return DataResult.error(() -> "Component " + e.getKey() + " is not saved");
            }
            DataResult<Object> value = codec.parse(JsonOps.INSTANCE, e.getValue());
            if (value.result().isEmpty()) {
                return DataResult.error(() -> "Bad component " + e.getKey() + ": " + value.error().get().message());
            }
            values.put(e.getKey(), value.result().get());
        }
        return DataResult.success(values);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static DataResult<Map<class_9331<?>, JsonElement>> encodeComponents(Map<class_9331<?>, Object> values) {
        Map<class_9331<?>, JsonElement> json = new HashMap<>();
        for (Map.Entry<class_9331<?>, Object> e : values.entrySet()) {
            Codec codec = e.getKey().getCodec();
            if (codec != null) {
                json.put(e.getKey(), (JsonElement) codec.encodeStart(JsonOps.INSTANCE, e.getValue()).getOrThrow());
            }
        }
        return DataResult.success(json);
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /**
     * Uses the item's max count even when the stack carries its own max-stack-size component,
     * which the game's stack would read first; an empty stack gives 64.
     */
    public int method_7914() {
        return method_7960() ? 64 : item.getMaxCount();
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.changes.putAll(changes);
        return copy;
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.isIn(method_7909(), tag);
    }

    /**
     * Always true, where the game's checks the item's required features against the enabled set.
     */
    public boolean method_45435(class_7699 features) {
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (method_7960()) {
            return null;
        }
        return (T) (changes.containsKey(type) ? changes.get(type) : item.getComponents().get(type));
    }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value == null ? fallback : value;
    }

    public boolean method_57826(class_9331<?> type) {
        return method_57824(type) != null;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        T old = (T) method_57824(type);
        changes.put(type, value);
        return old;
    }

    /**
     * Only runs the item's hook; the game's also adds amount to the player's crafted statistic for
     * the item.
     */
    public void method_7982(class_1937 world, class_1657 player, int amount) {
        if (!method_7960()) {
            item.method_54465(this, world, player);
        }
    }

    /** Lets the cursor stack act on a clicked slot's stack (a bundle would); plain items do nothing. */
    public boolean method_31575(class_1735 slot, class_5536 clickType, class_1657 player) {
        return false;
    }

    /** Lets the clicked stack act on the cursor stack; plain items do nothing. */
    public boolean method_31576(class_1799 cursor, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorReference) {
        return false;
    }

    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7909() != b.method_7909()) {
            return false;
        }
        if (a.method_7960() && b.method_7960()) {
            return true;
        }
        return Objects.equals(a.components(), b.components());
    }

    private Map<class_9331<?>, Object> components() {
        Map<class_9331<?>, Object> all = new HashMap<>(item.getComponents());
        all.putAll(changes);
        return all;
    }

    /** The stack's name, as the game shows it. */
    public class_2561 getName() {
        // Skips the custom and item name components, which the game's checks before asking the
        // item.
        return method_7909().method_7864(this);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }

    /** A component value kept as its JSON, until its own codec reads it. */
    private static final class JsonValue {
        static final Codec<JsonElement> CODEC = new Codec<>() {
            @Override
            public <T> DataResult<Pair<JsonElement, T>> decode(DynamicOps<T> ops, T input) {
                return input instanceof JsonElement json ? DataResult.success(Pair.of(json, ops.empty()))
                        : DataResult.error(() -> "Not JSON: " + input);
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encode(JsonElement value, DynamicOps<T> ops, T prefix) {
                return ops == JsonOps.INSTANCE ? DataResult.success((T) value) : DataResult.error(() -> "Components are written as JSON only");
            }
        };
    }
}
