// Stand-in for the game's World (net.minecraft.world.World), written from what the mod calls: block states
// and block entities by position, world time, a random, and the server tick that runs block entity tickers.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    private static final class_7225.class_7874 REGISTRY_LOOKUP = new class_7225.class_7874() {
    };

    public final boolean field_9236;
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final Map<class_2338, Integer> breakingStages = new HashMap<>();
    private final List<class_1799> droppedItems = new ArrayList<>();
    private final List<class_3222> players = new ArrayList<>();
    private class_5819 random = new class_5819(0L);
    private long time;

    protected class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Sets the state, removing the old block entity and creating the new block's one. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        blockEntities.remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                addBlockEntity(blockEntity);
            }
        }
        return true;
    }

    /** Host: puts a block entity into the world at its position, as loading a chunk does. */
    public void addBlockEntity(class_2586 blockEntity) {
        blockEntity.setWorld(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    /** Removes the block, dropping its loot when asked. */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        if (drop && this instanceof class_3218 serverWorld) {
            droppedItems.addAll(class_2248.method_9562(state, serverWorld, pos, method_8321(pos)));
        }
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    /** Host: stacks that were dropped into the world, as item entities would be. */
    public List<class_1799> getDroppedItems() {
        return droppedItems;
    }

    public long method_8510() {
        return time;
    }

    public class_5819 method_8409() {
        return random;
    }

    public void setRandom(class_5819 random) {
        this.random = random;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_1863 method_8433() {
        return server.method_3772();
    }

    public class_7225.class_7874 method_30349() {
        return REGISTRY_LOOKUP;
    }

    public class_7699 method_45162() {
        return class_7701.field_40182;
    }

    /** Server and client share this one world, so there are no listeners to tell of block changes. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** Shows a breaking stage (0-9) on the block; other values clear it. */
    public void method_8517(int entityId, class_2338 pos, int progress) {
        if (progress < 0 || progress >= 10) {
            breakingStages.remove(pos);
        } else {
            breakingStages.put(pos, progress);
        }
    }

    /** Host: the breaking stage shown on the block, or -1. */
    public int getBreakingStage(class_2338 pos) {
        return breakingStages.getOrDefault(pos, -1);
    }

    /** Host: every non-air block by position. */
    public Map<class_2338, class_2680> getBlockStates() {
        return states;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<class_2338, class_2586> getBlockEntities() {
        return blockEntities;
    }

    /** Host: a player joins the world and is ticked with it. */
    public void addPlayer(class_3222 player) {
        players.add(player);
    }

    /** Host: one server tick: queued tasks, then time, every block entity's ticker, then the players. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        server.runTasks();
        time++;
        for (class_2586 blockEntity : new ArrayList<>(blockEntities.values())) {
            if (blockEntities.get(blockEntity.method_11016()) != blockEntity) {
                continue;
            }
            class_2680 state = method_8320(blockEntity.method_11016());
            if (state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
                }
            }
        }
        players.forEach(class_3222::tick);
    }
}
