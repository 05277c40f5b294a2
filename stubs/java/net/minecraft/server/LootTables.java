// Stand-in for the game's block loot tables (net.minecraft.loot.LootTable and its pools, entries and count
// functions), written from what the host needs: the stacks a broken block drops. Tables come from
// data/<ns>/loot_table/blocks/*.json (item entries, an optional minecraft:set_count with a fixed or
// uniform count); the game's own ore tables are a short table below, and any other block of the game drops itself.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LootTables {
    private static final Logger LOGGER = LoggerFactory.getLogger("LootTables");
    /** The game's ore drops without a tool: ore, item, min count, max count. */
    private static final String[][] ORES = {
            {"coal_ore", "coal", "1", "1"}, {"copper_ore", "raw_copper", "2", "5"}, {"diamond_ore", "diamond", "1", "1"},
            {"emerald_ore", "emerald", "1", "1"}, {"gold_ore", "raw_gold", "1", "1"}, {"iron_ore", "raw_iron", "1", "1"},
            {"lapis_ore", "lapis_lazuli", "4", "9"}, {"redstone_ore", "redstone", "4", "5"}};
    private static final Map<class_2960, List<Pool>> TABLES = new HashMap<>();

    private LootTables() {
    }

    /** The game's loot table files, by path (data/minecraft/loot_table/blocks/<block>.json). */
    public static Map<String, JsonElement> files() {
        Map<String, JsonElement> files = new LinkedHashMap<>();
        for (String[] ore : ORES) {
            files.put("data/minecraft/loot_table/blocks/" + ore[0] + ".json", JsonParser.parseString(
                    "{\"type\":\"minecraft:block\",\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\"minecraft:%s\",\"functions\":[{\"function\":\"minecraft:set_count\",\"count\":{\"type\":\"minecraft:uniform\",\"min\":%s,\"max\":%s}}]}]}]}".formatted(ore[1], ore[2], ore[3])));
        }
        return files;
    }

    /** Host: replaces the tables with these (block id to table JSON); a table that does not read is logged and left out. */
    public static void load(Map<class_2960, JsonElement> tables) {
        TABLES.clear();
        tables.forEach((id, json) -> {
            try {
                List<Pool> pools = new ArrayList<>();
                for (JsonElement pool : json.getAsJsonObject().getAsJsonArray("pools")) {
                    pools.add(Pool.read(pool.getAsJsonObject()));
                }
                TABLES.put(id, pools);
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't parse loot table {}: {}", id, e.toString());
            }
        });
    }

    /** The stacks the block drops; a block of the game without a table drops itself. */
    public static List<class_1799> drops(class_2960 blockId, class_5819 random) {
        List<class_1799> drops = new ArrayList<>();
        List<Pool> pools = TABLES.get(blockId);
        if (pools != null) {
            for (Pool pool : pools) {
                pool.roll(random, drops);
            }
        } else if (blockId.method_12836().equals("minecraft") && class_7923.field_41178.method_10250(blockId)) {
            drops.add(new class_1799(class_7923.field_41178.method_10223(blockId)));
        }
        drops.removeIf(class_1799::method_7960);
        return drops;
    }

    /** A whole number, fixed (n) or uniform ({"min", "max"}, both included). */
    private record Count(int min, int max) {
        static Count read(JsonElement json) {
            if (json.isJsonPrimitive()) {
                return new Count(json.getAsInt(), json.getAsInt());
            }
            return new Count(json.getAsJsonObject().get("min").getAsInt(), json.getAsJsonObject().get("max").getAsInt());
        }

        int next(class_5819 random) {
            return max <= min ? min : min + random.nextInt(max - min + 1);
        }
    }

    /** An item entry with its count. */
    private record Entry(class_1792 item, Count count) {
        static Entry read(JsonObject json) {
            if (!json.get("type").getAsString().equals("minecraft:item")) {
                throw new IllegalArgumentException("Unsupported entry type " + json.get("type"));
            }
            class_2960 id = class_2960.method_60654(json.get("name").getAsString());
            if (!class_7923.field_41178.method_10250(id)) {
                throw new IllegalArgumentException("Unknown item " + id);
            }
            Count count = new Count(1, 1);
            if (json.has("functions")) {
                for (JsonElement function : json.getAsJsonArray("functions")) {
                    JsonObject object = function.getAsJsonObject();
                    if (object.get("function").getAsString().equals("minecraft:set_count")) {
                        count = Count.read(object.get("count"));
                    }
                }
            }
            return new Entry(class_7923.field_41178.method_10223(id), count);
        }
    }

    /** Each roll picks one of the entries. */
    private record Pool(Count rolls, List<Entry> entries) {
        static Pool read(JsonObject json) {
            List<Entry> entries = new ArrayList<>();
            for (JsonElement entry : json.getAsJsonArray("entries")) {
                entries.add(Entry.read(entry.getAsJsonObject()));
            }
            return new Pool(Count.read(json.get("rolls")), entries);
        }

        void roll(class_5819 random, List<class_1799> drops) {
            for (int n = rolls.next(random); n > 0 && !entries.isEmpty(); n--) {
                Entry entry = entries.get(entries.size() == 1 ? 0 : random.nextInt(entries.size()));
                drops.add(new class_1799(entry.item(), entry.count().next(random)));
            }
        }
    }
}
