// Stand-in for Fabric API's FabricBlockLootTableProvider (net.fabricmc.fabric.api.datagen.v1.provider
// .FabricBlockLootTableProvider), with the game's BlockLootTableGenerator part: block loot tables, written as
// data/<namespace>/loot_table/blocks/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.server.DataProvider;

public abstract class FabricBlockLootTableProvider implements DataProvider {
    protected final FabricDataOutput output;
    private final Map<class_2960, JsonObject> lootTables = new LinkedHashMap<>();

    /**
     * The registry lookup is dropped in this stub, unlike Fabric API, which passes it on to the
     * game's block loot generator.
     */
    protected FabricBlockLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = dataOutput;
    }

    /** Adds the block loot tables through addDrop. */
    public abstract void generate();

    /** The block drops itself (its item), once, unless destroyed by an explosion. */
    public void addDrop(class_2248 block) {
        if (block.method_8389() == class_1802.field_8162) {
            throw new IllegalArgumentException(block + " has no item to drop");
        }
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        class_2960 tableId = blockId.method_45136("blocks/" + blockId.method_12832());

        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", class_7923.field_41178.method_10221(block.method_8389()).toString());
        JsonArray entries = new JsonArray();
        entries.add(entry);

        JsonObject survivesExplosion = new JsonObject();
        survivesExplosion.addProperty("condition", "minecraft:survives_explosion");
        JsonArray conditions = new JsonArray();
        conditions.add(survivesExplosion);

        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        pool.addProperty("bonus_rolls", 0.0);
        pool.add("entries", entries);
        pool.add("conditions", conditions);
        JsonArray pools = new JsonArray();
        pools.add(pool);

        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", pools);
        table.addProperty("random_sequence", tableId.toString());
        lootTables.put(tableId, table);
    }

    @Override
    public void run() throws IOException {
        lootTables.clear();
        generate();
        for (Map.Entry<class_2960, JsonObject> entry : lootTables.entrySet()) {
            output.writeJson(output.dataPath("loot_table", entry.getKey()), entry.getValue());
        }
    }
}
