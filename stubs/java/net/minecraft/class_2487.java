// Stand-in for the game's NbtCompound (net.minecraft.nbt.NbtCompound), written from what the mod calls:
// named NBT values. The getters give 0, false, "" or an empty compound when the key is missing or holds
// another type; a number getter reads any number type, narrowed like a Java cast.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    @Override
    public byte getType() {
        return COMPOUND_TYPE;
    }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value.copy()));
        return copy;
    }

    /** The value under the key, or null (host). */
    public class_2520 get(String key) {
        return entries.get(key);
    }

    /** The keys, in the order they were first put (host). */
    public Set<String> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    public int size() {
        return entries.size();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /** Removes the key (host). */
    public void remove(String key) {
        entries.remove(key);
    }

    /** put: returns the value the key held before, or null. */
    public class_2520 method_10566(String key, class_2520 element) {
        if (element == null) {
            throw new NullPointerException("Invalid null NBT value with key " + key);
        }
        return entries.put(key, element);
    }

    /** putByte (host) */
    public void putByte(String key, byte value) {
        entries.put(key, Value.ofByte(value));
    }

    /** putInt */
    public void method_10569(String key, int value) {
        entries.put(key, Value.ofInt(value));
    }

    /** putLong */
    public void method_10544(String key, long value) {
        entries.put(key, Value.ofLong(value));
    }

    /** putFloat */
    public void method_10548(String key, float value) {
        entries.put(key, Value.ofFloat(value));
    }

    /** putString; a null string fails. */
    public void method_10582(String key, String value) {
        entries.put(key, Value.ofString(Objects.requireNonNull(value, "Null string not allowed")));
    }

    /** putBoolean: stored as a byte, 1 or 0. */
    public void method_10556(String key, boolean value) {
        putByte(key, (byte) (value ? 1 : 0));
    }

    /** contains(key) */
    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** contains(key, type): the value's type id is type, or type is 99 and the value is any number. */
    public boolean method_10573(String key, int type) {
        class_2520 element = entries.get(key);
        if (element == null) {
            return false;
        }
        if (element.getType() == type) {
            return true;
        }
        return type == NUMBER_TYPE && element instanceof Value value && value.isNumber();
    }

    private Number number(String key) {
        return method_10573(key, NUMBER_TYPE) ? ((Value) entries.get(key)).number() : 0;
    }

    /** getByte (host) */
    public byte getByte(String key) {
        return number(key).byteValue();
    }

    /** getInt */
    public int method_10550(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long method_10537(String key) {
        return number(key).longValue();
    }

    /** getFloat */
    public float method_10583(String key) {
        return number(key).floatValue();
    }

    /** getBoolean: the byte value is not 0. */
    public boolean method_10577(String key) {
        return getByte(key) != 0;
    }

    /** getString */
    public String method_10558(String key) {
        return method_10573(key, STRING_TYPE) ? (String) ((Value) entries.get(key)).value() : "";
    }

    /** getCompound: the stored compound itself, or a new empty one that is not put. */
    public class_2487 method_10562(String key) {
        return method_10573(key, COMPOUND_TYPE) ? (class_2487) entries.get(key) : new class_2487();
    }

    /** getList(key, elementType) (host): the stored list if its elements have that type (or it is empty), else a new empty list. */
    public class_2499 getList(String key, int elementType) {
        if (method_10573(key, LIST_TYPE)) {
            class_2499 list = (class_2499) entries.get(key);
            if (list.isEmpty() || list.getHeldType() == elementType) {
                return list;
            }
        }
        return new class_2499();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            String key = e.getKey();
            sb.append(key.matches("[A-Za-z0-9._+-]+") ? key : class_2520.quote(key)).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
