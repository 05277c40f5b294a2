/*
 * Drives the bulk crafting table through a server player's slot clicks, and also tests recipe
 * objects directly. Each menu test first calls open, which builds a fresh world, places the table
 * and keeps the player's open handler. put then fills grid cells by swapping them with hotbar slot
 * 0, and slot reads handler slots, where index 0 is the result and 1 to 9 are the grid. The last
 * two tests ask recipes to match or craft given inputs with no menu and no world.
 */
package net.dordevex.resource_minions;

import static net.dordevex.resource_minions.component.ModDataComponentTypes.MINION_LEVEL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipeInput;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.CountedIngredient;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion.MinionCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.shapeless.ShapelessBulkCraftingRecipe;
import net.dordevex.resource_minions.screen.custom.bulk_crafting.BulkCraftingScreen;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 12: the bulk crafting table, and the matching rules it rests on. */
class BulkCraftingTest {
    private class_3222 player;
    private class_1703 handler;

    @BeforeAll
    static void launch() {
        TestGame.launch();
    }

    @Test
    void tableCraftsFiveStacksOf32CoalIntoEnchantedCoalAndClosingGivesTheGridBack() {
        open();
        assertInstanceOf(BulkCraftingScreen.class, class_310.method_1551().currentScreen);
        for (int cell = 0; cell < 5; cell++) {
            put(cell, stack("coal", 40));
        }
        class_1792 enchanted = item("resource_minions:enchanted_coal");
        assertEquals(enchanted, slot(0).method_7909());
        // The client's copy of the open handler shows the same result in its slot 0, so the result
        // reaches the client.
        assertEquals(enchanted, class_310.method_1551().getOpenHandler().field_7761.get(0).method_7677().method_7909());
        // A pickup click on the result puts one enchanted coal on the cursor and takes the grid
        // counts once.
        player.clickSlot(0, 0, class_1713.field_7790);
        assertEquals(enchanted, handler.method_34255().method_7909());
        for (int cell = 0; cell < 5; cell++) {
            // Each cell drops from 40 to 8, so one craft costs 32 coal per cell.
            assertEquals(8, slot(1 + cell).method_7947());
        }
        // Closing returns the 5 x 8 = 40 leftover coal and the cursor stack to the inventory. The
        // hotbar coal was swapped into the grid, so no other coal is counted.
        player.method_7346();
        assertEquals(40, count(item("coal")));
        assertEquals(1, count(enchanted));
    }

    @Test
    void theClientsCopyOfTheMenuTakesTheResultWithoutKnowingTheRecipe() {
        open();
        class_1703 client = class_310.method_1551().getOpenHandler();
        for (int cell = 0; cell < 5; cell++) {
            put(cell, stack("coal", 40));
        }
        // The shift-click is run on the client's handler alone, so it can only work from slot
        // contents the server sent.
        client.method_7593(0, 0, class_1713.field_7794, player);
        put(4, stack("coal", 40)); // the server sends the result again
        // The pickup still puts enchanted coal on the client's cursor, read from the result slot
        // the server sent after cell 4 was set again.
        client.method_7593(0, 0, class_1713.field_7790, player);
        assertEquals(item("resource_minions:enchanted_coal"), client.method_34255().method_7909());
    }

    @Test
    void dataPackShapedRecipesNeedEachCountWhereverTheySitAndKeepBlankInnerRows() {
        open();
        // Two diamonds in the centre and three emeralds below it are one diamond short, so the
        // result slot stays empty.
        put(4, stack("diamond", 2));
        put(7, stack("emerald", 3));
        assertTrue(slot(0).method_7960());
        // Swapping in five diamonds sends the two diamonds back to hotbar slot 0.
        put(4, stack("diamond", 5));
        assertEquals(item("nether_star"), slot(0).method_7909());
        player.clickSlot(0, 0, class_1713.field_7790);
        // 5 - 2 = 3 diamonds and 3 - 1 = 2 emeralds were taken, the counts the recipe asks for in
        // those two cells.
        assertEquals(2, slot(5).method_7947());
        assertEquals(1, slot(8).method_7947());
        // A fresh world and table. Coal sits in the top-left and bottom-left cells, with the
        // middle row blank.
        open();
        put(0, stack("coal", 9));
        put(6, stack("coal", 9));
        assertEquals(item("diamond"), slot(0).method_7909());
        player.clickSlot(0, 0, class_1713.field_7790);
        assertEquals(4, slot(1).method_7947()); // each cell loses its own count
        assertEquals(5, slot(7).method_7947());
        // Filling the blank middle-left cell breaks the match, so the blank row counts as part of
        // the shape.
        put(3, stack("coal", 4));
        assertTrue(slot(0).method_7960());
    }

    @Test
    void tierTwoRecipeUpgradesALevelOneMinionAndShiftClickUsesUpCountsAndMinion() {
        open();
        for (int cell = 0; cell < 9; cell++) {
            // Cell 4 holds a level 1 coal minion and the other eight cells hold 25 coal each.
            put(cell, cell == 4 ? minion(1) : stack("coal", 25));
        }
        assertEquals(2, slot(0).method_57824(MINION_LEVEL));
        // Shift-click moves the crafted level 2 minion into the player's inventory.
        player.clickSlot(0, 0, class_1713.field_7794);
        assertEquals(2, player.method_31548().field_7547.stream().filter(s -> s.method_31574(item("resource_minions:coal_minion")))
                .findFirst().orElseThrow().method_57824(MINION_LEVEL));
        // The centre minion is used up and each coal cell falls from 25 to 5, or 20 coal a cell.
        // No second craft follows, because the minion is gone.
        assertTrue(slot(5).method_7960());
        assertEquals(5, slot(1).method_7947());
        assertEquals(5, slot(9).method_7947());
    }

    @Test
    void gameRecipeIsTheFallbackAndTakesOneItemACell() {
        open();
        for (int cell = 0; cell < 9; cell++) {
            // With two coal in every cell no mod recipe matches, so the game's coal block recipe
            // fills the result.
            put(cell, stack("coal", 2));
        }
        class_1792 block = item("coal_block");
        assertEquals(block, slot(0).method_7909());
        player.clickSlot(0, 0, class_1713.field_7790);
        // The pickup took one coal from each cell, leaving 1.
        assertEquals(1, slot(9).method_7947());
        // The shift-click crafts the second block into the inventory. The first block is still on
        // the cursor, so the inventory counts one block and every slot, result included, ends
        // empty.
        player.clickSlot(0, 0, class_1713.field_7794);
        assertEquals(1, count(block));
        for (int i = 0; i < 10; i++) {
            assertTrue(slot(i).method_7960());
        }
    }

    @Test
    void shapelessMatchIsGreedyFirstFitWithExactlyOneStackPerIngredient() {
        // A shapeless recipe that needs one stack of at least 4 coal and one of at least 2.
        ShapelessBulkCraftingRecipe recipe = new ShapelessBulkCraftingRecipe("", class_7710.field_40251, stack("diamond", 1),
                class_2371.method_10212(CountedIngredient.EMPTY, coal(4), coal(2)));
        // The stack of 5 covers the 4 coal ingredient and the stack of 3 covers the 2 coal one.
        assertTrue(recipe.method_8115(input(stack("coal", 3), stack("coal", 5)), null));
        // Once 5 meets the 4 coal ingredient, the stack of 1 is below 2, so the match fails.
        assertFalse(recipe.method_8115(input(stack("coal", 5), stack("coal", 1)), null));
        // Both coal ingredients are met, but the extra diamond stack has no ingredient left, which
        // fails the match.
        assertFalse(recipe.method_8115(input(stack("coal", 3), stack("coal", 5), stack("diamond", 1)), null));
    }

    @Test
    void minionRecipeNeedsTheRequiredLevelAndCarriesTheInputLevelPlusOne() {
        // Takes the tier 2 coal minion recipe from the server's loaded recipes by its id path.
        MinionCraftingRecipe tier2 = (MinionCraftingRecipe) MinecraftServer.getInstance().method_3772().values().stream()
                .filter(e -> e.id().method_12832().equals("coal_minion_tier2")).findFirst().orElseThrow().comp_1933();
        class_1799[] grid = new class_1799[9];
        // Twenty coal in every cell, then a level 1 minion in the centre.
        Arrays.fill(grid, stack("coal", 20));
        grid[4] = minion(1);
        assertTrue(tier2.method_8115(input(grid), null));
        // A level 3 minion is refused even though its level is above 1.
        grid[4] = minion(3);
        assertFalse(tier2.method_8115(input(grid), null));
        // Crafting still works from the input level, 3 + 1 = 4, even though the match was refused.
        assertEquals(4, tier2.method_8116(input(grid), null).method_57824(MINION_LEVEL));
    }

    /**
     * Each call starts a new world and player, so earlier grid contents are gone. The player
     * stands two blocks from the table, close enough for useBlock to open it.
     */
    private void open() {
        class_3218 world = new class_3218(MinecraftServer.getInstance());
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.BULK_CRAFTING_TABLE.method_9564());
        player = new class_3222(world);
        player.setPos(0.5, 64, 2);
        player.useBlock(pos);
        handler = player.field_7512;
    }

    /** Puts the stack into a grid cell (0-8) with the number key of hotbar slot 0. */
    private void put(int cell, class_1799 stack) {
        // The swap click with button 0 trades hotbar slot 0 with slot 1 + cell, since slot 0 is
        // the result, so hotbar slot 0 gets back the cell's old contents.
        player.method_31548().method_5447(0, stack);
        player.clickSlot(1 + cell, 0, class_1713.field_7791);
    }

    private class_1799 slot(int index) {
        return handler.field_7761.get(index).method_7677();
    }

    private int count(class_1792 item) {
        // Adds up the sizes of matching stacks in the player's field_7547 list.
        return player.method_31548().field_7547.stream().filter(s -> s.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }

    private static BulkCraftingRecipeInput input(class_1799... stacks) {
        // Nine stacks make a 3x3 grid. Any other number makes a single row that many cells wide.
        return stacks.length == 9 ? BulkCraftingRecipeInput.create(3, 3, Arrays.asList(stacks))
                : BulkCraftingRecipeInput.create(stacks.length, 1, Arrays.asList(stacks));
    }

    private static class_1799 minion(int level) {
        // A coal minion block item stack carrying the given level.
        return MinionBlock.getStackWithLevel((MinionBlock) class_7923.field_41175.method_10223(
                class_2960.method_60654("resource_minions:coal_minion")), level);
    }

    private static CountedIngredient coal(int count) {
        // A coal ingredient that needs count items in a single stack.
        return new CountedIngredient(class_1856.method_8091(item("coal")), count);
    }

    private static class_1799 stack(String id, int count) {
        return new class_1799(item(id), count);
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }
}
