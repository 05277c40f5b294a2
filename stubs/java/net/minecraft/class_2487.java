// Stand-in for the game's NbtCompound (net.minecraft.nbt.NbtCompound), written from what the mod calls:
// named NBT values, in the order they were first put. The getters give 0, false, "" or an empty compound
// when the key is missing or holds another type; a number getter reads any number type, narrowed like a
// Java cast.
package net.minecraft;

import java.util.LinkedHashMap;

public final class class_2487 extends LinkedHashMap<String, class_2520> implements class_2520 {
    @Override
    public byte getType() {
        return COMPOUND_TYPE;
    }

    /** put: returns the value the key held before, or null. */
    public class_2520 method_10566(String key, class_2520 element) {
        return put(key, element);
    }

    /** putInt */
    public void method_10569(String key, int value) {
        put(key, new Value(value));
    }

    /** putLong */
    public void method_10544(String key, long value) {
        put(key, new Value(value));
    }

    /** putFloat */
    public void method_10548(String key, float value) {
        put(key, new Value(value));
    }

    /** putString */
    public void method_10582(String key, String value) {
        put(key, new Value(value));
    }

    /** putBoolean: stored as a byte, 1 or 0. */
    public void method_10556(String key, boolean value) {
        put(key, new Value((byte) (value ? 1 : 0)));
    }

    /** contains(key) */
    public boolean method_10545(String key) {
        return containsKey(key);
    }

    /** contains(key, type): the value's type id is type. */
    public boolean method_10573(String key, int type) {
        return containsKey(key) && get(key).getType() == type;
    }

    private Number number(String key) {
        return get(key) instanceof Value value && value.value() instanceof Number number ? number : 0;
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
        return number(key).byteValue() != 0;
    }

    /** getString */
    public String method_10558(String key) {
        return get(key) instanceof Value value && value.value() instanceof String s ? s : "";
    }

    /** getCompound: the stored compound itself, or a new empty one that is not put. */
    public class_2487 method_10562(String key) {
        return get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /** getList (host): the stored list, or a new empty one. */
    public class_2499 getList(String key) {
        return get(key) instanceof class_2499 list ? list : new class_2499();
    }
}
