/*
 * Checks item names and tooltips by building them as the game does: the stack's name first, then
 * the lines the item appends. The minion tests read the level numeral, the time between actions
 * and the resource total. The upgrade and enchanted tests read colours, wrapping, the rarity line
 * and the glint. The last test checks how multi-line text is read from numbered language keys.
 */
package net.dordevex.resource_minions;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.component.ModDataComponentTypes;
import net.dordevex.resource_minions.custom_classes.TooltipHelper;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.dordevex.resource_minions.item.ModItems;
import net.dordevex.resource_minions.item.custom.upgrade_items.MinionUpgradeItem;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 11 and 14: minion, upgrade and enchanted item names and tooltips, as the game builds them. */
class ItemTextTest {
    @BeforeAll
    static void launch() {
        TestGame.launch();
    }

    @Test
    void minionItemShowsLevelResourceSpeedAndTotal() {
        class_2960 id = class_2960.method_60655(ResourceMinions.MOD_ID, "diamond_minion");
        MinionBlock block = (MinionBlock) class_7923.field_41175.method_10223(id);
        // The ore name comes from the minion's registered resource block, so the line follows the
        // loaded language.
        String ore = MinionRegistry.get(id).resourceBlock().method_9518().getString();
        assertEquals(List.of("Diamond Minion I", "Place this minion and it will start ", "generating and breaking " + ore
                + "!", "", "Time Between Actions: §a15.0s", "Resource Generated: §b0"), strings(new class_1799(block)));

        // Level 3 takes 9.6s against 15.0s at level 1, which is 15.0 x 0.8 x 0.8, the same step
        // that turns the coal minion's 10.0s into 8.0s and 6.4s.
        class_1799 stack = MinionBlock.getStackWithLevel(block, 3);
        stack.method_57379(ModDataComponentTypes.MINION_TOTAL_GENERATED_RESOURCES, 42);
        List<String> lines = strings(stack);
        // Only the name and the two stat lines are compared. The description lines between them
        // are skipped.
        assertEquals(List.of("Diamond Minion III", "Time Between Actions: §a9.6s", "Resource Generated: §b42"),
                List.of(lines.get(0), lines.get(4), lines.get(5)));
        List<class_2561> parts = ((class_5250) stack.getName()).getSiblings();
        // The first and last parts of the name carry the colour that the catalyst's RARE rarity
        // uses.
        assertEquals(class_124.field_1078, parts.getFirst().getStyle().color());
        assertEquals(class_124.field_1078, parts.getLast().getStyle().color());
    }

    @Test
    void upgradeAndEnchantedItemsShowRarityDescriptionAndGlint() {
        assertUpgrade(ModItems.CATALYST, class_124.field_1078, "RARE",
                "When in a minion it will increase the number of resources created by 3x!");
        assertUpgrade(ModItems.FLYCATCHER, class_124.field_1064, "EPIC", "Increase the speed of your minion by 20%.");
        assertUpgrade(ModItems.DIAMOND_SPREADING_UPGRADE, class_124.field_1078, "RARE",
                "Place it in any minion and it will occasionally generate "
                        + class_1802.field_8477.method_7848().getString() + "s!");
        // The auto smelter has no glint, unlike the upgrades checked through assertUpgrade.
        assertFalse(ModItems.AUTO_SMELTER.method_7886(new class_1799(ModItems.AUTO_SMELTER)));

        class_1799 enchanted = new class_1799(class_7923.field_41178.method_10223(
                class_2960.method_60655(ResourceMinions.MOD_ID, "enchanted_diamond")));
        assertTrue(enchanted.method_7909().method_7886(enchanted));
        List<class_2561> lines = tooltip(enchanted);
        // An enchanted item shows only its name, a blank line and its rarity, with no description.
        assertEquals(List.of("Enchanted Diamond", "", "UNCOMMON"), lines.stream().map(class_2561::getString).toList());
        assertEquals(class_124.field_1060, lines.getFirst().getStyle().color());
        assertRarity(lines.getLast(), class_124.field_1060);
    }

    @Test
    void everyUpgradeFindsItsDescriptionUnderItsClassName() {
        // Walks every registered item and checks only the minion upgrades.
        for (class_1792 item : class_7923.field_41178) {
            if (item instanceof MinionUpgradeItem) {
                // Index 2 is the first description line. Empty text, or a raw key starting with
                // tooltip., means no translation was found for that upgrade.
                String description = tooltip(new class_1799(item)).get(2).getString();
                assertFalse(description.isEmpty() || description.startsWith("tooltip."), item + ": " + description);
            }
        }
    }

    @Test
    void multiLineLookupStopsAtTheFirstMissingLine() {
        // The fuel slot text has seven numbered lines, the same count the minion screen shows for
        // its fuel slot.
        assertEquals(7, TooltipHelper.getMultiLineTextList("tooltip.resource_minions.fuel_slot").size());
        class_2477.method_10517().load(Map.of("test.gap.line_1", "a", "test.gap.line_2", "b", "test.gap.line_4", "d"));
        assertEquals(List.of("a", "b"), TooltipHelper.getMultiLineTextList("test.gap").stream().map(class_2561::getString).toList());
        // The tooltip form joins the same lines with a newline.
        assertEquals("a\nb", TooltipHelper.getMultiLineTooltip("test.gap").getText().getString());
        // A prefix with no line_1 key gives an empty list.
        assertTrue(TooltipHelper.getMultiLineTextList("test.none").isEmpty());
    }

    private static void assertUpgrade(class_1792 item, class_124 color, String rarity, String description) {
        class_1799 stack = new class_1799(item);
        List<class_2561> lines = tooltip(stack);
        assertEquals(color, lines.getFirst().getStyle().color());
        assertEquals("This item can be used as a minion upgrade.", lines.get(1).getString());
        // The wrapped description runs from index 2 up to the first empty text, which separates it
        // from the rarity.
        List<class_2561> wrapped = lines.subList(2, lines.indexOf(class_2561.method_43473()));
        // Joining the wrapped lines with spaces must rebuild the whole sentence, so no word is
        // lost at a wrap.
        assertTrue(wrapped.size() > 1);
        assertEquals(description, String.join(" ", wrapped.stream().map(class_2561::getString).toList()));
        for (class_2561 line : wrapped) {
            // Every wrapped line fits within 220 pixels of the client font and uses one
            // description colour.
            assertTrue(class_310.method_1551().field_1772.getWidth(line.getString()) <= 220);
            assertEquals(class_124.field_1080, line.getStyle().color());
        }
        // A blank line sits just before the rarity line, which is bold and shares the name's
        // colour.
        assertEquals("", lines.get(lines.size() - 2).getString());
        assertRarity(lines.getLast(), color);
        assertEquals(rarity, lines.getLast().getString());
        assertTrue(item.method_7886(stack));
    }

    private static void assertRarity(class_2561 line, class_124 color) {
        assertEquals(color, line.getStyle().color());
        assertTrue(line.getStyle().isBold());
    }

    private static List<class_2561> tooltip(class_1799 stack) {
        // Starting with the name makes indexes match what the game shows: 0 is the name, then come
        // the item's own lines.
        List<class_2561> lines = new ArrayList<>(List.of(stack.getName()));
        stack.method_7909().method_7851(stack, class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
        return lines;
    }

    private static List<String> strings(class_1799 stack) {
        return tooltip(stack).stream().map(class_2561::getString).toList();
    }
}
