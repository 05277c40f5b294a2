// Stand-in for the game's world save and load (host code, no game class of its own): saving the world on quit and loading it on restart, as the
// game does. One JSON file in the folder, world.json:
//   {"Time": <world time>, "Blocks": [{"id": "<block id>", "x": .., "y": .., "z": .., "properties": {"facing": 2},
//     "nbt": {<createNbt of its block entity, with its type's id under "id">}}, ...]}
// holding every non-air block, each property of its state by the value's place among the property's values,
// and "nbt" only where a block entity is (its NBT as JSON, see class_2520.toJson).
// Loading puts the block states into a new world as a chunk read does; each saved block entity is made from
// its NBT through its type (createFromNbt), reading the NBT before it has a world, and is then added to the world.
package net.minecraft.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

public final class WorldSave {
    private static final String FILE = "world.json";

    private WorldSave() {
    }

    /** Writes the world's blocks, time and block entities to the folder, replacing an earlier save there. */
    public static void save(class_3218 world, Path folder) {
        JsonArray blocks = new JsonArray();
        world.getBlockStates().forEach((pos, state) -> {
            JsonObject block = new JsonObject();
            block.addProperty("id", class_7923.field_41175.method_10221(state.method_26204()).toString());
            block.addProperty("x", pos.method_10263());
            block.addProperty("y", pos.method_10264());
            block.addProperty("z", pos.method_10260());
            JsonObject properties = new JsonObject();
            state.getValues().forEach((property, value) -> properties.addProperty(property.toString(), property.getValues().indexOf(value)));
            block.add("properties", properties);
            class_2586 blockEntity = world.getBlockEntities().get(pos);
            if (blockEntity != null) {
                class_2487 nbt = blockEntity.method_38244(world.method_30349());
                nbt.method_10582("id", class_7923.field_41181.method_10221(blockEntity.getType()).toString());
                block.add("nbt", class_2520.toJson(nbt));
            }
            blocks.add(block);
        });
        JsonObject level = new JsonObject();
        level.addProperty("Time", world.method_8510());
        level.add("Blocks", blocks);
        try {
            Files.createDirectories(folder);
            Files.writeString(folder.resolve(FILE), level.toString());
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save the world to " + folder, e);
        }
    }

    /** A new world of the server holding what save wrote to the folder. */
    public static class_3218 load(Path folder, MinecraftServer server) {
        JsonObject level;
        try {
            level = JsonParser.parseString(Files.readString(folder.resolve(FILE))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load the world from " + folder, e);
        }
        class_3218 world = new class_3218(server);
        world.setTime(level.get("Time").getAsLong());
        for (JsonElement element : level.getAsJsonArray("Blocks")) {
            JsonObject saved = element.getAsJsonObject();
            class_2338 pos = new class_2338(saved.get("x").getAsInt(), saved.get("y").getAsInt(), saved.get("z").getAsInt());
            class_2248 block = class_7923.field_41175.method_10223(class_2960.method_60654(saved.get("id").getAsString()));
            class_2680 state = block.method_9564();
            for (class_2769<?> property : state.getValues().keySet()) {
                state = with(state, property, saved.getAsJsonObject("properties").get(property.toString()).getAsInt());
            }
            world.getBlockStates().put(pos, state);
            if (saved.has("nbt")) {
                class_2586 blockEntity = class_2586.method_11005(pos, state, (class_2487) class_2520.fromJson(saved.get("nbt")), world.method_30349());
                if (blockEntity != null) {
                    world.addBlockEntity(blockEntity);
                }
            }
        }
        return world;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, int index) {
        return state.method_11657(property, property.getValues().get(index));
    }
}
