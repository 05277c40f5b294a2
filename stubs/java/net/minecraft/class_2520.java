// Stand-in for the game's NbtElement (net.minecraft.nbt.NbtElement): one NBT value with its type id. The
// compound and list are their own classes; the number and string values are the nested Value record.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public interface class_2520 {
    byte BYTE_TYPE = 1;
    byte INT_TYPE = 3;
    byte LONG_TYPE = 4;
    byte FLOAT_TYPE = 5;
    byte DOUBLE_TYPE = 6;
    byte STRING_TYPE = 8;
    byte LIST_TYPE = 9;
    byte COMPOUND_TYPE = 10;

    /** The type id (host). */
    byte getType();

    /** A Byte, Integer, Long, Float, Double or String (the game's NbtByte, NbtInt, ..., NbtString). */
    record Value(Object value) implements class_2520 {
        @Override
        public byte getType() {
            return switch (value) {
                case Byte b -> BYTE_TYPE;
                case Integer i -> INT_TYPE;
                case Long l -> LONG_TYPE;
                case Float f -> FLOAT_TYPE;
                case Double d -> DOUBLE_TYPE;
                default -> STRING_TYPE;
            };
        }
    }

    /**
     * JSON to NBT (host): objects to compounds, arrays to lists, booleans to bytes 1/0, floats and doubles kept,
     * other whole numbers to int or long, other numbers to double.
     */
    static class_2520 fromJson(JsonElement json) {
        if (json.isJsonObject()) {
            class_2487 compound = new class_2487();
            json.getAsJsonObject().asMap().forEach((key, value) -> {
                if (!value.isJsonNull()) {
                    compound.put(key, fromJson(value));
                }
            });
            return compound;
        }
        if (json.isJsonArray()) {
            class_2499 list = new class_2499();
            json.getAsJsonArray().forEach(e -> list.add(fromJson(e)));
            return list;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return new Value((byte) (p.getAsBoolean() ? 1 : 0));
        }
        if (p.isString()) {
            return new Value(p.getAsString());
        }
        Number n = p.getAsNumber();
        if (n instanceof Float || n instanceof Double) {
            return new Value(n);
        }
        try {
            long whole = p.getAsBigDecimal().longValueExact();
            return whole == (int) whole ? new Value((int) whole) : new Value(whole);
        } catch (ArithmeticException notWhole) {
            return new Value(n.doubleValue());
        }
    }

    /** NBT to JSON (host), the reverse of fromJson: bytes become booleans, other numbers stay numbers. */
    static JsonElement toJson(class_2520 nbt) {
        if (nbt instanceof class_2487 compound) {
            JsonObject object = new JsonObject();
            compound.forEach((key, value) -> object.add(key, toJson(value)));
            return object;
        }
        if (nbt instanceof class_2499 list) {
            JsonArray array = new JsonArray();
            list.forEach(e -> array.add(toJson(e)));
            return array;
        }
        Object value = ((Value) nbt).value();
        return value instanceof Byte b ? new JsonPrimitive(b != 0)
                : value instanceof String s ? new JsonPrimitive(s) : new JsonPrimitive((Number) value);
    }
}
