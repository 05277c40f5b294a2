// Stand-in for the game's Inventories (net.minecraft.inventory.Inventories), the NBT part the mod calls:
// an inventory is written as an "Items" list holding each non-empty stack, with its slot number in "Slot".
// A stack's NBT is the stack codec's JSON (class_1799.field_24671 through JsonOps) turned into NBT.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class class_1262 {
    private static final Logger LOGGER = LoggerFactory.getLogger("Inventories");

    private class_1262() {
    }

    /** writeNbt: puts "Items" (even when no stack is written) and returns nbt. */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 items = new class_2499();
        for (int slot = 0; slot < stacks.size(); slot++) {
            class_1799 stack = stacks.get(slot);
            if (!stack.method_7960()) {
                class_2487 stackNbt = (class_2487) toNbt(class_1799.field_24671.encodeStart(JsonOps.INSTANCE, stack).getOrThrow());
                stackNbt.putByte("Slot", (byte) slot);
                items.add(stackNbt);
            }
        }
        nbt.method_10566("Items", items);
        return nbt;
    }

    /**
     * readNbt: sets each listed stack at its slot; slots outside the list's size are skipped, and slots
     * the NBT does not name keep what they hold. A stack that does not decode is logged and left empty.
     */
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 items = nbt.getList("Items", class_2520.COMPOUND_TYPE);
        for (int i = 0; i < items.size(); i++) {
            class_2487 stackNbt = items.getCompound(i);
            int slot = stackNbt.getByte("Slot") & 255;
            if (slot < stacks.size()) {
                JsonObject json = toJson(stackNbt).getAsJsonObject();
                json.remove("Slot");
                DataResult<class_1799> stack = class_1799.field_24671.parse(JsonOps.INSTANCE, json);
                stacks.set(slot, stack.resultOrPartial(error -> LOGGER.error("Tried to load invalid item: '{}'", error)).orElse(class_1799.field_8037));
            }
        }
    }

    /** JSON to NBT: objects to compounds, arrays to lists, booleans to bytes 1/0, whole numbers to int or long, others to double. */
    private static class_2520 toNbt(JsonElement json) {
        if (json.isJsonObject()) {
            class_2487 compound = new class_2487();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    compound.method_10566(e.getKey(), toNbt(e.getValue()));
                }
            }
            return compound;
        }
        if (json.isJsonArray()) {
            class_2499 list = new class_2499();
            for (JsonElement e : json.getAsJsonArray()) {
                list.add(toNbt(e));
            }
            return list;
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return class_2520.Value.ofByte((byte) (p.getAsBoolean() ? 1 : 0));
            }
            if (p.isString()) {
                return class_2520.Value.ofString(p.getAsString());
            }
            Number n = p.getAsNumber();
            if (n instanceof Float f) {
                return class_2520.Value.ofFloat(f);
            }
            if (n instanceof Double d) {
                return class_2520.Value.ofDouble(d);
            }
            BigDecimal decimal = p.getAsBigDecimal();
            try {
                BigInteger whole = decimal.toBigIntegerExact();
                if (whole.bitLength() < 32) {
                    return class_2520.Value.ofInt(whole.intValue());
                }
                if (whole.bitLength() < 64) {
                    return class_2520.Value.ofLong(whole.longValue());
                }
            } catch (ArithmeticException notWhole) {
                // falls through to double
            }
            return class_2520.Value.ofDouble(decimal.doubleValue());
        }
        throw new IllegalArgumentException("Cannot turn " + json + " into NBT");
    }

    /** NBT to JSON, the reverse of toNbt: bytes become booleans, other numbers stay numbers. */
    private static JsonElement toJson(class_2520 nbt) {
        if (nbt instanceof class_2487 compound) {
            JsonObject object = new JsonObject();
            for (String key : compound.getKeys()) {
                object.add(key, toJson(compound.get(key)));
            }
            return object;
        }
        if (nbt instanceof class_2499 list) {
            JsonArray array = new JsonArray();
            for (class_2520 e : list) {
                array.add(toJson(e));
            }
            return array;
        }
        class_2520.Value value = (class_2520.Value) nbt;
        if (value.type() == class_2520.BYTE_TYPE) {
            return new JsonPrimitive((Byte) value.value() != 0);
        }
        if (value.type() == class_2520.STRING_TYPE) {
            return new JsonPrimitive((String) value.value());
        }
        return new JsonPrimitive(value.number());
    }
}
