/*
 * Places minions with upgrades in slots 3 and 4, each in its own new world, runs the world tick,
 * and checks the output slots, action time or grid. The minion helper builds the world and fills
 * the grid. run adds a fixed 420-tick run and returns the output string. tick advances whichever
 * world minion created last. Some tests call the upgrade and inventory code directly, without any
 * world tick.
 */
package net.dordevex.resource_minions;

import static net.dordevex.resource_minions.TestGame.block;
import static net.dordevex.resource_minions.TestGame.cells;
import static net.dordevex.resource_minions.TestGame.output;
import static net.dordevex.resource_minions.TestGame.placeMinion;
import static net.dordevex.resource_minions.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.custom_classes.minion.MinionInventoryHandler;
import net.dordevex.resource_minions.item.custom.upgrade_items.MinionUpgradeItem;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** Job 6: the upgrades in slots 3 and 4 change what a placed minion does on the world's tick. */
class UpgradeTest {
    private static final class_2338 O = new class_2338(0, 0, 0);
    /**
     * Set anew by each minion call, so tick and the test lambdas use the latest world.
     */
    private class_3218 w;

    /** A minion placed in a new world with the upgrades, its grid full of its resource block unless empty. */
    private MinionBlockEntity minion(String name, int level, boolean empty, class_1792... upgrades) {
        // A fresh world per minion, so repeated runs within one test never share blocks or
        // minions.
        w = new class_3218(TestGame.launch());
        MinionBlockEntity m = placeMinion(new class_3222(w), O, name, level, upgrades);
        if (!empty) {
            // Fills the 24 cells with the ore block named after the minion, e.g. coal_ore.
            cells(O, 2).forEach(c -> w.method_8501(c, block(name + "_ore").method_9564()));
        }
        return m;
    }

    /** Level 1 breaks once in 420 ticks, level 11 eight times (at tick 397, the ninth at 448). */
    private String run(String name, int level, class_1792... upgrades) {
        MinionBlockEntity m = minion(name, level, false, upgrades);
        tick(420);
        return output(m);
    }

    private void tick(int ticks) {
        for (int t = 0; t < ticks; t++) {
            w.tick();
        }
    }

    @Test
    void dropUpgradesChangeWhatOneBreakCollects() {
        // A single break: the catalyst turns it into 3 coal, the hyper catalyst into 4 and the
        // tester into 20.
        assertEquals("{coal=3}", run("coal", 1, CATALYST));
        assertEquals("{coal=4}", run("coal", 1, HYPER_CATALYST));
        assertEquals("{coal=20}", run("coal", 1, ULTRA_TESTER_UPGRADE));
        // Both the smelter and the dwarven compactor turn the iron drop into an ingot.
        assertEquals("{iron_ingot=1}", run("iron", 1, AUTO_SMELTER));
        assertEquals("{iron_ingot=1}", run("iron", 1, DWARVEN_SUPER_COMPACTOR));
        // The random draw is fixed just under and exactly at 0.1, so the extra diamond comes only
        // for a draw below 0.1.
        for (float draw : new float[] {0.099f, 0.1f}) {
            MinionBlockEntity m = minion("coal", 1, false, DIAMOND_SPREADING_UPGRADE);
            // Replaced after placing, so the fixed draw applies to the world ticks that follow.
            w.setRandom(new class_5819(0) {
                @Override
                public float method_43057() {
                    return draw;
                }
            });
            tick(420);
            assertEquals(draw < 0.1f ? "{coal=1, diamond=1}" : "{coal=1}", output(m));
        }
    }

    @Test
    void compactorsPackTheOutputAndKeepTheRest() {
        // One break gives 20 coal: the compactor packs 18 of them into 2 blocks and leaves 2.
        assertEquals("{coal=2, coal_block=2}", run("coal", 1, ULTRA_TESTER_UPGRADE, COMPACTOR));
        // Eight breaks of 20 make 160 coal, packed into exactly one enchanted coal with nothing
        // left.
        assertEquals("{enchanted_coal=1}", run("coal", 11, ULTRA_TESTER_UPGRADE, SUPER_COMPACTOR));
        assertEquals("{enchanted_coal=1}", run("coal", 11, ULTRA_TESTER_UPGRADE, DWARVEN_SUPER_COMPACTOR));
        // Built outside any minion with 20 slots; output reads it from INVENTORY_START, as it does
        // for a minion.
        MinionInventoryHandler inventory = new MinionInventoryHandler(20, 5);
        for (int n : new int[] {64, 64, 64, 64, 64, 30}) {
            // 5 × 64 + 30 = 350 coal in six stacks, followed by 8 diamonds.
            inventory.insertItemStack(new class_1799(item("coal"), n));
        }
        inventory.insertItemStack(new class_1799(class_1802.field_8477, 8));
        inventory.superCompact(w);
        // Of the 350 coal, two enchanted coal take 320 and 30 stay; the diamonds are untouched.
        assertEquals("{coal=30, diamond=8, enchanted_coal=2}", output(inventory.getItemStacks()));
        inventory.compact3x3(w);
        // The 3x3 compaction then packs 27 of the 30 coal into 3 blocks and leaves 3.
        assertEquals("{coal=3, coal_block=3, diamond=8, enchanted_coal=2}", output(inventory.getItemStacks()));
    }

    @Test
    void speedUpgradesShortenTheActionAndTheExpanderWidensTheGridToSeven() {
        MinionBlockEntity m = minion("coal", 1, true, FLYCATCHER, MINION_EXPANDER);
        w.method_8501(new class_2338(3, 0, 3), block("stone").method_9564());
        w.method_8501(new class_2338(-3, 0, -3), block("stone").method_9564());
        // One tick is enough for the minion to compute its action time.
        tick(1);
        // 200 / 1.2 / 1.05 = 158, and the two blocked corners of the 7x7 grid add 4%.
        assertEquals(164, m.getMaxProgress());
    }

    @Test
    void simulationCollectsWithoutPlacingOrBreaking() {
        MinionBlockEntity m = minion("coal", 1, true, SIMULATION_UPGRADE);
        // The grid stays empty and nothing is placed, so the two coal come from the simulation
        // alone.
        tick(450);
        assertEquals("{coal=2}", output(m));
        assertTrue(cells(O, 2).stream().allMatch(c -> w.method_8320(c).method_26215()));
    }

    @Test
    void autoUpgradeLevelsUpFromItsOwnOutput() {
        MinionBlockEntity m = minion("coal", 1, false, AUTO_UPGRADE_UPGRADE, ULTRA_TESTER_UPGRADE);
        // Seven breaks of 20 give 140 coal, still short of a level up.
        tick(3000);
        assertEquals(1, m.getLevel());
        assertEquals("{coal=140}", output(m));
        tick(100);
        // The eighth break reaches 160 coal, and the level up spends all of it. At level 2 the
        // action time is 160.
        assertEquals(2, m.getLevel());
        assertEquals("{}", output(m));
        assertEquals(160, m.getMaxProgress());
    }

    @Test
    void slotRulesTakeTaggedItemsOnlyAndAHopperOpensTheOutput() {
        MinionBlockEntity m = minion("coal", 1, true, CATALYST);
        class_1799 upgrade = new class_1799(FLYCATCHER), hopper = new class_1799(class_1802.field_8239);
        // Slot 3 already holds the catalyst and refuses the flycatcher, while the empty slot 4
        // takes it; slot 4 refuses a hopper, and output slot 5 takes nothing.
        assertFalse(m.method_5492(3, upgrade, null));
        assertTrue(m.method_5492(4, upgrade, null));
        assertFalse(m.method_5492(4, hopper, null));
        assertFalse(m.method_5492(5, upgrade, null));
        // Before a hopper sits in slot 2, output slot 5 cannot be taken through the side given
        // here.
        assertFalse(m.method_5493(5, m.method_5438(5), class_2350.field_11033));
        assertTrue(m.method_5492(2, hopper, null));
        m.method_5447(2, hopper);
        for (int slot = 0; slot < 20; slot++) {
            // With the hopper in slot 2, exactly the output slots 5 to 19 can be taken through
            // that side.
            assertEquals(slot >= 5, m.method_5493(slot, m.method_5438(slot), class_2350.field_11033));
        }
    }

    @Test
    void multiplierSplitsIntoStacksOfTheMaxSize() {
        List<class_1799> drops = new ArrayList<>(List.of(new class_1799(item("coal"), 30), class_1799.field_8037,
                new class_1799(item("wooden_pickaxe"))));
        // Calls the hyper catalyst's upgrade directly on a drop list, without a world.
        List<Integer> counts = ((MinionUpgradeItem) HYPER_CATALYST).getUpgrade().applyToDrops(drops, null).stream()
                .map(class_1799::method_7947).toList();
        // Each drop is multiplied by 4. The 120 coal split into 64 and 56, the empty stack yields
        // nothing, and the pickaxe, which stacks to 1, becomes four stacks of 1.
        assertEquals(List.of(64, 56, 1, 1, 1, 1), counts);
    }

    private static class_1792 item(String id) {
        // Looks up an item by its full id string.
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }
}
