/*
 * Builds tooltip text for the minion screens on the client. Long text is wrapped into 220-pixel
 * lines with the client font, lists of texts are joined with newlines, and multi-line translations
 * are read by probing numbered keys until one is missing. The button tooltips mix fixed legacy
 * formatting codes (§ plus a character) with values from MinionScreenData and the player's item
 * counts, and they return early with a max-level message when no upgrade is possible.
 */
package net.dordevex.resource_minions.custom_classes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dordevex.resource_minions.screen.custom.minion.MinionScreenData;
import net.minecraft.class_1792;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_5225;
import net.minecraft.class_5250;
import net.minecraft.class_7919;

public class TooltipHelper {

    // Wraps a long text into lines of at most 220 pixels
    public static List<class_5250> cutTooltip(class_2561 longText) {
        class_5225 handler = class_310.method_1551().field_1772.method_27527();

        // Each wrapped line is turned back into a plain literal through getString, so styling in
        // the input, such as colours, is not kept in the result.
        return handler.method_27495(
                longText,
                220,
                class_2583.field_24360
        ).stream()
                .map(visitable -> class_2561.method_43470(visitable.getString()))
                .toList();
    }

    // Builds a tooltip from a List<class_2561>, one entry per line
    public static class_7919 getTooltipFromTextList(List<class_2561> tooltip) {
        class_2561 tip = class_2561.method_43473();

        // Entries are joined with a newline between each pair and none after the last; e.g. [A, B]
        // becomes A, newline, B, and an empty list leaves tip empty. Each step appends to a copy
        // rather than to the previous text.
        for (int i=0;i< tooltip.size();i++) {

            tip = tip.method_27661().method_10852(tooltip.get(i));

            if (i == tooltip.size() - 1) { break; }

            tip = tip.method_27661().method_27693("\n");
        }

        // Return empty tooltip if our resulting tooltip is empty
        if (tip.equals(class_2561.method_43473())) {
            return class_7919.method_47407(class_2561.method_43473());
        }

        return class_7919.method_47407(tip);

    }

    public static class_7919 getMultiLineTooltip(String baseKey) {
        class_5250 finalText = class_2561.method_43473();

        int line = 1;
        while (true) {
            // Keys are probed as baseKey.line_1, baseKey.line_2 and so on until the language has
            // no translation. The first gap ends the loop, so if only line_1 and line_3 exist,
            // only line_1 is shown, and with no line_1 the tooltip is empty.
            String key = baseKey + ".line_" + line;

            if (!class_2477.method_10517().method_4678(key)) {
                break;
            }

            // Adds a line break only after the first initial line
            if (line > 1) {
                finalText.method_10852(class_2561.method_43470("\n"));
            }
            finalText.method_10852(class_2561.method_43471(key));
            line++;
        }

        return class_7919.method_47407(finalText);
    }

    // Retrieves every single line from a multi-line tooltip and stores them in a list
    public static List<class_2561> getMultiLineTextList(String baseKey) {
        List<class_2561> tooltipLines = new ArrayList<>();

        int line = 1;
        while (true) {
            String key = baseKey + ".line_" + line;

            if (!class_2477.method_10517().method_4678(key)) {
                break;
            }

            // This uses the same probing as getMultiLineTooltip, but each line stays a separate
            // translatable text so callers can lay them out themselves.
            tooltipLines.add(class_2561.method_43471(key));
            line++;
        }

        return tooltipLines;
    }

    public static class_7919 getQuickUpgradeButtonTooltip(MinionScreenData minionScreenData, Map<class_1792, Integer> ingredientToCount, Map<class_1792, Integer> itemsInPlayerInventory, boolean isPlayerInCreative) {
        class_5250 tooltip = class_2561.method_43473();
        tooltip.method_10852(class_2561.method_43470("§aQuick-Upgrade Minion\n"));

        if (minionScreenData.isMaxLevel()) {
            return class_7919.method_47407(tooltip.method_10852(class_2561.method_43471("tooltip.resource_minions.max_level_tooltip")));
        }

        // Tell the user if they have enough / how many items they need to quick-upgrade their minion
        tooltip.method_10852(class_2561.method_43470("§7Click here to upgrade your minion to the next tier\n\n"));
        tooltip.method_10852(class_2561.method_43470(String.format("§7Time Between Actions: §8%ss -> §a%ss\n", minionScreenData.actionTime(), minionScreenData.nextActionTime())));

        for (class_1792 item : ingredientToCount.keySet()) {
            // itemsInPlayerInventory must hold a count for every ingredient key, because that
            // lookup is unboxed before the creative check is reached. Creative players always get
            // the "enough" message; otherwise, e.g., 32 needed and 20 held prints that 12 more are
            // needed.
            if (itemsInPlayerInventory.get(item) < ingredientToCount.get(item) && !isPlayerInCreative) {
                tooltip.method_10852(class_2561.method_30163(String.format("§cYou need §6%s §cmore %s.", ingredientToCount.get(item) - itemsInPlayerInventory.get(item), item.method_7848().getString())));
            } else {
                tooltip.method_10852(class_2561.method_30163(String.format("§aYou have enough %ss.", item.method_7848().getString())));
            }
        }

        return class_7919.method_47407(tooltip);
    }
    /**
     * Unlike the quick-upgrade tooltip, this one never looks at inventories; past the max-level
     * check it only shows the current and next action times and a prompt to click.
     */
    public static class_7919 getNextTierButtonTooltip(MinionScreenData minionScreenData) {
        class_5250 tooltip = class_2561.method_43473();
        tooltip.method_27693("§aNext Tier\n");

        // Tell the user that the minion is at max level
        if (minionScreenData.isMaxLevel()) {
            return class_7919.method_47407(tooltip.method_10852(class_2561.method_43471("tooltip.resource_minions.max_level_tooltip")));
        }
        return class_7919.method_47407(tooltip.method_10852(class_2561.method_43470("§7View the items required to level\n"))
                .method_10852(class_2561.method_43470("§7up this minion.\n\n"))
                .method_10852(class_2561.method_43470(String.format("§7Time Between Actions: §e%ss §r-> §e%ss\n", minionScreenData.actionTime(), minionScreenData.nextActionTime())))
                .method_10852(class_2561.method_43470("§eClick to view!")));
    }
    /**
     * The formatted title is passed as a translation key, so it shows as written unless a
     * translation exists for that exact string. The resource name fills two sentences, and the
     * generated total follows the action time.
     */
    public static class_7919 getMinionButtonTooltip(String title, MinionScreenData minionScreenData, int totalResourcesGenerated) {
        return class_7919.method_47407(
                class_2561.method_43471(String.format("§9%s\n", title))
                        .method_10852(class_2561.method_43470("§7Place this minion and it will start\n")
                                .method_10852(class_2561.method_43470(String.format("§7generating and mining %s! ", minionScreenData.getResourceName()))
                                        .method_10852(class_2561.method_43470(String.format("§7Requires an open area to place %s.\n\n", minionScreenData.getResourceName())))
                                        .method_10852(class_2561.method_43470(String.format("§7Time Between Actions: §a%ss\n", minionScreenData.actionTime())))
                                        .method_10852(class_2561.method_43470(String.format("§7Resources Generated: §b%s", totalResourcesGenerated))))));
    }
}
