/*
 * Drives placed minions through a shared launched server, with a fresh world and player made
 * before each test. Each test places minions with TestGame.placeMinion, fills or blocks the grid
 * cells around the stone support, and advances the world tick by tick. It then checks the world
 * blocks, the minion's action time, its error text and its output slots. The last test writes the
 * world to a temporary folder and reads it back. It compares a string snapshot of the minion and
 * two bulk table slots across that round trip.
 */
package net.dordevex.resource_minions;

import static net.dordevex.resource_minions.TestGame.block;
import static net.dordevex.resource_minions.TestGame.cells;
import static net.dordevex.resource_minions.TestGame.output;
import static net.dordevex.resource_minions.TestGame.placeMinion;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.IntStream;

import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.item.ModItems;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.WorldSave;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 5 and 16: a placed minion at work on the world's tick, and a world save and load. */
class MinionWorkTest {
    /**
     * Launched once per JVM by TestGame, so every test in every class shares this server.
     */
    private static final MinecraftServer S = TestGame.launch();
    /**
     * The support position for most minions here; count reads its grid.
     */
    private static final class_2338 O = new class_2338(0, 0, 0);
    private static final class_2248 ORE = block("coal_ore"), STONE = block("stone"), AIR = block("air");
    /**
     * Replaced before each test, so no blocks or block entities carry over between tests; count
     * and the lambdas read whichever world is current.
     */
    private class_3218 w;
    private class_3222 p;

    @BeforeEach
    void world() {
        w = new class_3218(S);
        p = new class_3222(w);
    }

    @Test
    void placedCoalMinionPlacesOreAndBreaksGrownOreIntoItsOutput() {
        MinionBlockEntity m = placeMinion(p, O, "coal", 1);
        // All 24 cells of the 5x5 square around the support start as ore, so the minion's first
        // action is a break.
        cells(O, 2).forEach(c -> w.method_8501(c, ORE.method_9564()));
        class_2338 free = new class_2338(2, 0, 2);
        // Clearing one corner gives the minion a cell to place ore into; by tick 240 it must be
        // filled again.
        w.method_8501(free, AIR.method_9564());
        TreeSet<Integer> stages = new TreeSet<>();
        boolean placing = false;
        // Over 450 ticks, stages collects every breaking stage seen on the current target,
        // including -1 before it is hit.
        for (int t = 1; t <= 450; t++) {
            w.tick();
            if (t == 240) {
                assertEquals(ORE, w.method_8320(free).method_26204());
            }
            placing |= m.isPlacing();
            if (m.getTargetPos() != null) {
                stages.add(w.getBreakingStage(m.getTargetPos()));
            }
        }
        assertTrue(placing);
        // The break passes through every stage from -1 to 8 with no gap, in ascending order
        // because the set is sorted.
        assertEquals(IntStream.rangeClosed(-1, 8).boxed().toList(), List.copyOf(stages));
        // 23 of 24 cells still hold ore: one ore is gone, and it went into the output, since the
        // world holds no dropped items.
        assertEquals(23, count(2, ORE));
        assertEquals("{coal=1}", output(m));
        assertEquals(1, m.getTotalResourcesGenerated());
        assertEquals(List.of(), w.getDroppedItems());
    }

    @Test
    void placedMinionFacesThePlayerAndThePlacedDummyHasNoBlockEntity() {
        // With the player turned to yaw 90, the placed minion's facing property takes the value
        // asserted below.
        p.setYaw(90);
        MinionBlockEntity m = placeMinion(p, O, "coal", 1);
        assertEquals(class_2350.field_11034, w.method_8320(m.method_11016()).getValues().get(class_2741.field_12481));
        class_2338 dummy = new class_2338(20, 1, 0);
        assertTrue(p.placeBlock(dummy.down(), class_2350.field_11036, new class_1799(ModBlocks.MINION_DUMMY)));
        assertEquals(ModBlocks.MINION_DUMMY, w.method_8320(dummy).method_26204());
        // The dummy is only a block, with no block entity at its position, and the tick below must
        // still run with it in the world.
        assertNull(w.method_8321(dummy));
        w.tick();
    }

    @Test
    void blockedCellsStopOrSlowTheMinion() {
        // Every cell is stone, so there is no free cell to place in and no ore to break.
        MinionBlockEntity blocked = placeMinion(p, O, "coal", 1);
        cells(O, 2).forEach(c -> w.method_8501(c, STONE.method_9564()));
        class_2338 o2 = new class_2338(20, 0, 0);
        MinionBlockEntity partly = placeMinion(p, o2, "coal", 1);
        // Only the first five cells are stone, so the other 19 stay free.
        cells(o2, 2).subList(0, 5).forEach(c -> w.method_8501(c, STONE.method_9564()));
        for (int t = 0; t < 300; t++) {
            w.tick();
        }
        assertEquals("No Space to Place or Break Resources, Minion wont work until their is space", blocked.getCurrentError());
        // No stone was broken and the output is empty, so the fully blocked minion did nothing in
        // 300 ticks.
        assertEquals(24, count(2, STONE));
        assertEquals("{}", output(blocked));
        assertEquals("The Area is not Perfect, Minion will work slower", partly.getCurrentError());
        // Five blocked cells of 24 raise the level 1 time of 200 ticks to 220.
        assertEquals(220, partly.getMaxProgress());
        // The partly blocked minion still placed exactly one ore within 300 ticks.
        assertEquals(1, cells(o2, 2).stream().filter(c -> w.method_8320(c).method_26204() == ORE).count());
    }

    @Test
    void actionTimeFollowsTheLevelsScaling() {
        // The minions sit 20 blocks apart so their grids never overlap.
        MinionBlockEntity three = placeMinion(p, new class_2338(60, 0, 0), "coal", 3);
        MinionBlockEntity max = placeMinion(p, new class_2338(20, 0, 0), "coal", 12);
        MinionBlockEntity mythic = placeMinion(p, new class_2338(40, 0, 0), "dirt", 1);
        MinionBlockEntity fast = placeMinion(p, O, "coal", 1, ModItems.FLYCATCHER);
        // One tick lets each minion compute its action time.
        w.tick();
        assertEquals(128, three.getMaxProgress());
        // Placed with level 12, it reports 11 after levelUp, with an action time of 11.
        max.levelUp();
        assertEquals(11, max.getLevel());
        assertEquals(11, max.getMaxProgress());
        // The dirt minion uses the mythic scaling from the edited config, which gives 500 at level
        // 1.
        assertEquals(500, mythic.getMaxProgress());
        fast.levelUp(); // the upgrade stays: 160 / 1.2
        assertEquals(133, fast.getMaxProgress());
    }

    @Test
    void aTargetThatChangesDuringTheActionIsLeftAsItIs() {
        MinionBlockEntity placer = placeMinion(p, O, "coal", 1);
        // The loop stops at the first tick where the minion starts placing, so its target is the
        // empty cell it chose.
        for (int t = 0; t < 400 && !placer.isPlacing(); t++) {
            w.tick();
        }
        // The chosen cell is filled with stone before the action can finish.
        w.method_8501(placer.getTargetPos(), STONE.method_9564());
        w.tick();
        assertEquals(0, placer.getAnimationDuration()); // straight back to idle
        class_2338 o2 = new class_2338(20, 0, 0);
        MinionBlockEntity breaker = placeMinion(p, o2, "coal", 1);
        cells(o2, 2).forEach(c -> w.method_8501(c, ORE.method_9564()));
        for (int t = 0; t < 400 && !breaker.isBreaking(); t++) {
            w.tick();
        }
        class_2338 target = breaker.getTargetPos();
        // The chosen ore is swapped for stone while the break is still running.
        w.method_8501(target, STONE.method_9564());
        w.tick();
        assertEquals(-1, w.getBreakingStage(target)); // the stone is not hit
    }

    @Test
    void saveAndLoadKeepTheMinionAndTheBulkTable(@TempDir Path dir) {
        p.setYaw(180);
        // Level 3 with both upgrades; the expander widens the grid to radius 3, which is why 48
        // cells are filled.
        MinionBlockEntity m = placeMinion(p, O, "coal", 3, ModItems.FLYCATCHER, ModItems.MINION_EXPANDER);
        cells(O, 3).forEach(c -> w.method_8501(c, ORE.method_9564()));
        // One corner of the 7x7 grid is blocked.
        w.method_8501(new class_2338(3, 0, 3), STONE.method_9564());
        // The table is placed on top of (9,0,9), so its block entity sits at (9,1,9).
        p.placeBlock(new class_2338(9, 0, 9), class_2350.field_11036, new class_1799(ModBlocks.BULK_CRAFTING_TABLE));
        class_1263 table = (class_1263) w.method_8321(new class_2338(9, 1, 9));
        for (int i = 0; i < 10; i++) {
            // Slots 0 to 9 get 1 to 10 diamonds, so slot 0 and slot 9 differ in count.
            table.method_5447(i, new class_1799(class_1802.field_8477, i + 1));
        }
        for (int t = 0; t < 150; t++) {
            w.tick();
        }
        assertEquals(102, m.getMaxProgress());
        // Snapshot of the minion plus the first and last filled table slots, taken before saving.
        String before = state(m) + table.method_5438(0) + table.method_5438(9);
        WorldSave.save(w, dir);
        // The loaded world replaces w, so the lookups below read the loaded block entities.
        w = WorldSave.load(dir, S);
        MinionBlockEntity loaded = (MinionBlockEntity) w.method_8321(m.method_11016());
        table = (class_1263) w.method_8321(new class_2338(9, 1, 9));
        assertEquals(before, state(loaded) + table.method_5438(0) + table.method_5438(9));
        w.tick();
        // A tick on the loaded world gives the same action time, so the level and both upgrades
        // came back.
        assertEquals(102, loaded.getMaxProgress());
    }

    private static String state(MinionBlockEntity m) {
        // Joins the block state, slots 3 to 5, output, level, total, rotations, animation timing
        // and both action flags into one string, so a single equality check covers them all.
        return m.method_11010() + "" + m.getItems().subList(3, 6) + output(m) + m.getLevel() + "," + m.getTotalResourcesGenerated() + ","
                + m.getStartRotation() + "," + m.getTargetRotation() + "," + m.getAnimationStartTime() + ","
                + m.getAnimationDuration() + m.isBreaking() + m.isPlacing();
    }

    private long count(int radius, class_2248 block) {
        // Counts the cells around O within the radius that hold the given block.
        return cells(O, radius).stream().filter(c -> w.method_8320(c).method_26204() == block).count();
    }
}
