// Stand-in for the game's world save and load (host code, no game class of its own): saving the world on quit and loading it on restart, as the
// game does. Files in the folder, NBT in its text form (SNBT, see class_2520):
//   level.snbt                    {Time:<world time>L, Blocks:[{id:"<block id>",x:..,y:..,z:..}, ...]}  every non-air block
//   block_entities/<x>_<y>_<z>.snbt {id:"<block id>",x:..,y:..,z:..,nbt:{<createNbt of the block entity>}}
// Loading sets the blocks in a new world; each saved block entity is created by its block, reads its NBT
// (readNbt) before it has a world, as in the game's chunk load, and is then added to the world.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WorldSave {
    private static final Logger LOGGER = LoggerFactory.getLogger("WorldSave");
    private static final String LEVEL_FILE = "level.snbt";
    private static final String BLOCK_ENTITY_FOLDER = "block_entities";

    private WorldSave() {
    }

    /** Writes the world's blocks, time and block entities to the folder, replacing an earlier save there. */
    public static void save(class_3218 world, Path folder) {
        try {
            Path blockEntityFolder = folder.resolve(BLOCK_ENTITY_FOLDER);
            Files.createDirectories(blockEntityFolder);
            try (Stream<Path> old = Files.list(blockEntityFolder)) {
                for (Path file : old.filter(p -> p.toString().endsWith(".snbt")).toList()) {
                    Files.delete(file);
                }
            }

            class_2487 level = new class_2487();
            level.method_10544("Time", world.method_8510());
            class_2499 blocks = new class_2499();
            for (Map.Entry<class_2338, class_2680> entry : world.getBlockStates().entrySet()) {
                class_2487 block = located(entry.getKey(), entry.getValue().method_26204());
                blocks.add(block);
            }
            level.method_10566("Blocks", blocks);
            Files.writeString(folder.resolve(LEVEL_FILE), level.toString(), StandardCharsets.UTF_8);

            class_7225.class_7874 registries = world.method_30349();
            for (class_2586 blockEntity : List.copyOf(world.getBlockEntities().values())) {
                class_2338 pos = blockEntity.method_11016();
                class_2487 saved = located(pos, blockEntity.method_11010().method_26204());
                saved.method_10566("nbt", blockEntity.method_38244(registries));
                Files.writeString(blockEntityFolder.resolve(fileName(pos)), saved.toString(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not save the world to " + folder, e);
        }
    }

    /** A new world of the server holding what save wrote to the folder. */
    public static class_3218 load(Path folder, MinecraftServer server) {
        try {
            class_3218 world = new class_3218(server);
            class_2487 level = (class_2487) class_2520.parse(Files.readString(folder.resolve(LEVEL_FILE), StandardCharsets.UTF_8));
            world.setTime(level.method_10537("Time"));
            class_2499 blocks = level.getList("Blocks", class_2520.COMPOUND_TYPE);
            for (int i = 0; i < blocks.size(); i++) {
                class_2487 block = blocks.getCompound(i);
                world.method_8501(pos(block), block(block).method_9564());
            }

            Path blockEntityFolder = folder.resolve(BLOCK_ENTITY_FOLDER);
            List<Path> files = new ArrayList<>();
            if (Files.isDirectory(blockEntityFolder)) {
                try (Stream<Path> list = Files.list(blockEntityFolder)) {
                    list.filter(p -> p.toString().endsWith(".snbt")).sorted().forEach(files::add);
                }
            }
            class_7225.class_7874 registries = world.method_30349();
            for (Path file : files) {
                class_2487 saved = (class_2487) class_2520.parse(Files.readString(file, StandardCharsets.UTF_8));
                class_2338 pos = pos(saved);
                class_2248 block = block(saved);
                class_2680 state = world.method_8320(pos);
                if (state.method_26204() != block) {
                    state = block.method_9564();
                    world.method_8501(pos, state);
                }
                if (!(block instanceof class_2343 provider)) {
                    LOGGER.warn("Skipped the block entity saved at {}: {} has none", pos, class_7923.field_41175.method_10221(block));
                    continue;
                }
                class_2586 blockEntity = provider.method_10123(pos, state);
                if (blockEntity == null) {
                    LOGGER.warn("Skipped the block entity saved at {}: {} made none", pos, class_7923.field_41175.method_10221(block));
                    continue;
                }
                blockEntity.read(saved.method_10562("nbt"), registries);
                world.addBlockEntity(blockEntity);
            }
            return world;
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load the world from " + folder, e);
        }
    }

    private static class_2487 located(class_2338 pos, class_2248 block) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41175.method_10221(block).toString());
        nbt.method_10569("x", pos.method_10263());
        nbt.method_10569("y", pos.method_10264());
        nbt.method_10569("z", pos.method_10260());
        return nbt;
    }

    private static class_2338 pos(class_2487 nbt) {
        return new class_2338(nbt.method_10550("x"), nbt.method_10550("y"), nbt.method_10550("z"));
    }

    private static class_2248 block(class_2487 nbt) {
        class_2960 id = class_2960.method_60654(nbt.method_10558("id"));
        if (!class_7923.field_41175.method_10250(id)) {
            throw new IllegalStateException("Unknown block " + id + " in the save");
        }
        return class_7923.field_41175.method_10223(id);
    }

    private static String fileName(class_2338 pos) {
        return pos.method_10263() + "_" + pos.method_10264() + "_" + pos.method_10260() + ".snbt";
    }
}
