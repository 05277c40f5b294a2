// Stand-in for the game's Inventories (net.minecraft.inventory.Inventories), the NBT part the mod calls:
// an inventory is written as an "Items" list holding each non-empty stack, with its slot number in "Slot".
// A stack's NBT is the stack codec's JSON (class_1799.field_24671 through JsonOps) turned into NBT.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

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
                class_2487 stackNbt = (class_2487) class_2520.fromJson(class_1799.field_24671.encodeStart(JsonOps.INSTANCE, stack).getOrThrow());
                stackNbt.method_10569("Slot", slot);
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
        for (class_2520 element : nbt.getList("Items")) {
            JsonObject json = class_2520.toJson(element).getAsJsonObject();
            int slot = json.remove("Slot").getAsInt();
            if (slot < stacks.size()) {
                stacks.set(slot, class_1799.field_24671.parse(JsonOps.INSTANCE, json)
                        .resultOrPartial(error -> LOGGER.error("Tried to load invalid item: '{}'", error)).orElse(class_1799.field_8037));
            }
        }
    }
}
