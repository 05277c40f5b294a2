/*
 * A base class for upgrades that builds their tooltips from translation keys derived from the
 * class name. appendTooltip adds a shared base line, then the multi-line text for the class's key,
 * with each line split by TooltipHelper.cutTooltip and each piece styled. Subclasses that show a
 * value call appendBaseTooltip and appendTooltipLineWithValue with a line number instead; that
 * number picks the key plus .line_1, .line_2 and so on.
 */
package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.ArrayList;
import java.util.List;

import net.dordevex.resource_minions.custom_classes.TooltipHelper;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public abstract class MinionUpgrade implements IMinionUpgrade{


    protected String getTranslationKeyOfLine(int line) {
        String translationKey = getTooltipTranslationKey();
        return translationKey + ".line_" + line;
    }

    protected void appendBaseTooltip(List<class_2561> tooltip) {
        tooltip.add(class_2561.method_43471("tooltip.resource_minions.upgrade.base").method_27692(class_124.field_1080));
    }

    protected void appendTooltipLineWithValue(List<class_2561> tooltip, int line, String value) {
        String lineKey = getTranslationKeyOfLine(line);
        // The value fills the translation argument. The style is set again on every cut piece
        // because each piece is a separate text, and the empty line added afterwards leaves a
        // blank line between value lines.
        class_2561 text = class_2561.method_43469(lineKey, value).method_27692(class_124.field_1080);
        List<class_5250> cutTexts = TooltipHelper.cutTooltip(text);
        for (class_5250 mutableText : cutTexts) {
            mutableText.method_27692(class_124.field_1080);
        }
        tooltip.addAll(cutTexts);
        tooltip.add(class_2561.method_43473());
    }

    public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        appendBaseTooltip(tooltip);
        String translationKey = getTooltipTranslationKey();
        List<class_2561> tooltipList = TooltipHelper.getMultiLineTextList(translationKey);
        List<class_5250> cutTexts = new ArrayList<>();
        for (class_2561 text : tooltipList) {
            List<class_5250> cutLine = TooltipHelper.cutTooltip(text);
            for (class_5250 mutableText : cutLine) {
                // Each piece is styled on a copy, so the texts returned by TooltipHelper are not
                // themselves changed here.
                cutTexts.add(mutableText.method_27661().method_27692(class_124.field_1080));
            }
        }
        tooltip.addAll(cutTexts);
    }

    // Derives the key from the class name, e.g. SpeedUpgrade -> tooltip.resource_minions.upgrade.speed_upgrade
    protected String getTooltipTranslationKey() {
        String rawName = getClass().getSimpleName();
        // The lookbehind skips the first capital, so the result never begins with an underscore; a
        // run of capitals such as ABUpgrade gives a_b_upgrade.
        String formattedName = rawName.replaceAll("(?<!^)(?=[A-Z])", "_").toLowerCase();
        return "tooltip.resource_minions.upgrade." + formattedName;
    }

}
