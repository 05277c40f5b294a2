/*
 * Plays the minion screen end to end with a fresh server player per test. A minion item is placed
 * on the block below POS, useBlock opens the client MinionScreen, and clicks or button presses
 * then change the placed block entity. Buttons are found by their position in the screen's
 * children, and press ticks the world so the server's work shows. The tests cover tooltips, slot
 * rules, reach, upgrade costs, collecting outputs and picking the minion up.
 */
package net.dordevex.resource_minions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.IntStream;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.item.ModItems;
import net.dordevex.resource_minions.screen.custom.minion.MinionScreen;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1735;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static net.dordevex.resource_minions.component.ModDataComponentTypes.MINION_LEVEL;
import static net.dordevex.resource_minions.component.ModDataComponentTypes.MINION_TOTAL_GENERATED_RESOURCES;

/** Jobs 7 to 10: the minion screen, its slots, and the quick upgrade, collect all and pick up buttons. */
class MinionScreenTest {
    private static final MinecraftServer SERVER = TestGame.launch(); // before the items are looked up
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private static final class_1792 COAL = item("coal");
    private static final class_1792 MINION = item("resource_minions:coal_minion");
    /**
     * Indexes into the screen's children. Indexes 0 and 1 are read directly in the first test, for
     * the info and speed tooltips.
     */
    private static final int COLLECT_ALL = 2, QUICK_UPGRADE = 3, PICKUP = 4;
    private class_3218 world;
    private class_3222 player;

    @BeforeEach
    void join() {
        world = new class_3218(SERVER);
        player = new class_3222(world);
        player.setPos(0.5, 64, 2); // beside the minion, within reach
    }

    @Test
    void usingTheMinionOpensItsScreenWithTooltipsAndSlotClicks() {
        // Level 1, with 42 resources already recorded on the item.
        MinionBlockEntity minion = place(minionItem(1, 42));
        give(COAL, 100);
        MinionScreen screen = open();
        assertEquals("Coal Minion I", screen.getTitle().getString());
        // The screen has five buttons in all.
        assertEquals(5, screen.children().size());
        class_339 button = screen.children().get(0); // hovered: rebuilt with the synced total
        class_310.method_1551().render(button.method_46426() + 1, button.method_46427() + 1);
        String info = tooltip(screen, 0);
        assertTrue(info.contains("Time Between Actions: §a10.0s") && info.contains("Resources Generated: §b42"), info);
        // The speed button shows the current 10.0s and the 8.0s of the next level.
        assertTrue(tooltip(screen, 1).contains("§e10.0s §r-> §e8.0s"));
        String upgrade = tooltip(screen, QUICK_UPGRADE);
        // The next level costs 8 x 20 = 160 coal. With 100 given, 60 are missing.
        assertTrue(upgrade.contains("§810.0s -> §a8.0s") && upgrade.contains("You need §660 §cmore"), upgrade);
        // empty skin, fuel, hopper and upgrade slots: first line and line count from the language file
        String[] first = {"§aSkin Slot ", "§aFuel Slot", "§aHopper Slot", "§aUpgrade Slot", "§aUpgrade Slot"};
        int[] lines = {5, 7, 4, 3, 3};
        for (int i = 0; i < 5; i++) {
            class_1735 slot = screen.method_17577().field_7761.get(i);
            List<class_2561> shown = class_310.method_1551().render(screen.getX() + slot.field_7873 + 8,
                    screen.getY() + slot.field_7872 + 8).getLastTooltip();
            assertEquals(first[i], shown.get(0).getString());
            assertEquals(lines[i], shown.size());
        }
        // pick up a Flycatcher from the hotbar and place it in the first upgrade slot: 200 / 1.2 ticks
        player.method_31548().method_5447(8, new class_1799(ModItems.FLYCATCHER));
        // Menu slot 55 holds hotbar slot 8, 54 holds hotbar slot 7 and 47 holds hotbar slot 0.
        // Menu slot 3 is the first upgrade slot.
        player.clickSlot(55, 0, class_1713.field_7790);
        player.clickSlot(3, 0, class_1713.field_7790);
        // 200 / 1.2 is 166.67, and the fraction is dropped.
        assertEquals(166, minion.getMaxProgress());
        // shift-click: a hopper into the hopper slot, an output stack to the player
        player.method_31548().method_5447(7, new class_1799(item("hopper")));
        player.clickSlot(54, 0, class_1713.field_7794);
        // The hopper lands in minion slot 2, the hopper slot.
        assertEquals(item("hopper"), minion.method_5438(2).method_7909());
        minion.method_5447(5, new class_1799(COAL, 5));
        player.clickSlot(47, 0, class_1713.field_7794); // the player's coal: the output slots take nothing
        assertEquals(5, minion.method_5438(5).method_7947());
        // Output slot 5 shift-clicks out whole, so the player has 100 + 5 = 105 coal.
        player.clickSlot(5, 0, class_1713.field_7794);
        assertTrue(minion.method_5438(5).method_7960());
        assertEquals(105, count(COAL));
        player.setPos(0.5, 64, 12); // out of reach: the screen closes on the player's tick
        world.tick();
        // The handler was closed on the server side, so the player has none open.
        assertNull(player.field_7512);
    }

    @Test
    void quickUpgradeTakesTheSummedCostAndReopensWithTheNextLevel() {
        MinionBlockEntity minion = place(minionItem(1, 0));
        // The 170 coal fill stacks of 64, 64 and 42.
        give(COAL, 170); // three stacks
        MinionScreen screen = open();
        press(screen, QUICK_UPGRADE);
        assertEquals(2, minion.getLevel());
        assertEquals(10, count(COAL)); // eight ingredients of 20 coal
        // After the upgrade the client screen is replaced by a new one showing the new level in
        // its title.
        MinionScreen reopened = (MinionScreen) class_310.method_1551().currentScreen;
        assertNotSame(screen, reopened);
        assertEquals("Coal Minion II", reopened.getTitle().getString());
        String upgrade = tooltip(reopened, QUICK_UPGRADE);
        // Level 3 cuts 8.0s to 6.4s. Needing 310 more while 10 coal are left means the next cost
        // is 320 coal.
        assertTrue(upgrade.contains("§88.0s -> §a6.4s") && upgrade.contains("You need §6310 §cmore"), upgrade);
    }

    @Test
    void quickUpgradeRefusesWithoutItemsIsFreeInCreativeAndStopsAtMaxLevel() {
        MinionBlockEntity minion = place(minionItem(1, 0));
        give(COAL, 159); // one short of 8 x 20 in the main slots, which pay the cost
        // Slot 40 is the off hand, so the player holds 160 coal overall, yet the upgrade is
        // refused.
        player.method_31548().method_5447(40, new class_1799(COAL)); // the off hand
        press(open(), QUICK_UPGRADE);
        assertEquals(1, minion.getLevel());
        // Nothing is taken when the upgrade is refused.
        assertEquals(160, count(COAL));
        assertEquals("Missing required items!", player.getActionBar().getLast().getString());

        // In creative the tooltip reports enough items, and the upgrade takes no coal.
        player.setCreative(true);
        MinionScreen screen = open();
        assertTrue(tooltip(screen, QUICK_UPGRADE).contains("§aYou have enough"));
        press(screen, QUICK_UPGRADE);
        assertEquals(2, minion.getLevel());
        assertEquals(160, count(COAL));

        // Removes the minion block without a drop so that a level 11 minion can take its place.
        world.method_22352(POS, false);
        minion = place(minionItem(11, 0));
        screen = open();
        assertTrue(tooltip(screen, QUICK_UPGRADE).contains("Highest level"));
        press(screen, QUICK_UPGRADE);
        // At level 11 the press leaves the level unchanged and only shows the action bar message.
        assertEquals(11, minion.getLevel());
        assertEquals("Minion is already at max level!", player.getActionBar().getLast().getString());
    }

    @Test
    void collectAllMovesEveryOutputStackThatFitsWhole() {
        MinionBlockEntity minion = place(minionItem(1, 0));
        fillWithDirt();
        player.method_31548().method_5447(0, new class_1799(COAL, 60));
        player.method_31548().method_5447(1, new class_1799(COAL, 50));
        minion.method_5447(5, new class_1799(COAL, 20)); // more than the 4 + 14 free: stays
        minion.method_5447(6, new class_1799(COAL, 18)); // fills both partial stacks
        minion.method_5447(7, new class_1799(COAL, 1)); // then no room is left
        // Collect all moves only stacks that fit in full, so the stack of 20 is not split into the
        // 18 free places.
        press(open(), COLLECT_ALL);
        assertEquals(20, minion.method_5438(5).method_7947());
        assertTrue(minion.method_5438(6).method_7960());
        assertEquals(1, minion.method_5438(7).method_7947());
        // 60 + 50 + 18 = 128.
        assertEquals(128, count(COAL));
    }

    @Test
    void pickupGivesTheMinionWithLevelAndTotalCollectsAndRemovesTheBlock() {
        MinionBlockEntity minion = place(minionItem(3, 42));
        minion.method_5447(3, new class_1799(ModItems.FLYCATCHER));
        minion.method_5447(5, new class_1799(COAL, 7));
        // Pickup clears the block, closes both the screen and the handler, and hands the upgrade
        // and output stacks to the player.
        press(open(), PICKUP);
        assertTrue(world.method_8320(POS).method_26215());
        assertNull(class_310.method_1551().currentScreen);
        assertNull(player.field_7512);
        assertEquals(7, count(COAL));
        assertEquals(1, count(ModItems.FLYCATCHER));
        class_1799 picked = player.method_31548().field_7547.stream().filter(s -> s.method_31574(MINION)).findFirst().orElseThrow();
        // The item keeps level 3 and the total of 42, and placing it again restores both on the
        // block.
        assertLevelAndTotal(picked);
        minion = place(picked);
        assertEquals(3, minion.getLevel());
        assertEquals(42, minion.getTotalResourcesGenerated());

        fillWithDirt(); // a full inventory: the minion item is dropped
        press(open(), PICKUP);
        assertTrue(world.method_8320(POS).method_26215());
        // With no room left, the minion item is the last dropped item and still carries its level
        // and total.
        assertLevelAndTotal(world.getDroppedItems().getLast());
    }

    private static void assertLevelAndTotal(class_1799 stack) {
        assertEquals(MINION, stack.method_7909());
        assertEquals(3, stack.method_57824(MINION_LEVEL));
        assertEquals(42, stack.method_57824(MINION_TOTAL_GENERATED_RESOURCES));
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    private static class_1799 minionItem(int level, int total) {
        // A coal minion item with its level and total set as components.
        class_1799 stack = new class_1799(MINION);
        stack.method_57379(MINION_LEVEL, level);
        stack.method_57379(MINION_TOTAL_GENERATED_RESOURCES, total);
        return stack;
    }

    private MinionBlockEntity place(class_1799 stack) {
        // Placed against the top face of the block below, so the minion ends up at POS.
        assertTrue(player.placeBlock(POS.down(), class_2350.field_11036, stack));
        world.tick(); // the placed minion scans its area
        return (MinionBlockEntity) world.method_8321(POS);
    }

    private MinionScreen open() {
        // useBlock opens the screen on the client, and the test reads it back as the current
        // screen.
        player.useBlock(POS);
        return (MinionScreen) class_310.method_1551().currentScreen;
    }

    /** Presses the button on the client screen; the server runs the receiver's task at the next tick. */
    private void press(MinionScreen screen, int button) {
        assertTrue(screen.press(screen.children().get(button)));
        world.tick();
    }

    private static String tooltip(MinionScreen screen, int button) {
        return screen.children().get(button).getTooltip().getText().getString();
    }

    private void give(class_1792 item, int count) {
        // Inserted as a single stack, which the inventory spreads over as many slots as it needs.
        player.method_31548().method_7394(new class_1799(item, count));
    }

    private int count(class_1792 item) {
        var inventory = player.method_31548(); // every slot, the off hand too
        return IntStream.range(0, inventory.method_5439()).mapToObj(inventory::method_5438).filter(s -> s.method_31574(item))
                .mapToInt(class_1799::method_7947).sum();
    }

    private void fillWithDirt() {
        // All 36 main slots, hotbar included, get full dirt stacks, leaving room only where a test
        // overwrites a slot.
        for (int i = 0; i < 36; i++) {
            player.method_31548().method_5447(i, new class_1799(item("dirt"), 64));
        }
    }
}
