/*
 * An item that holds one MinionUpgrade, a rarity and a glint flag, all fixed at construction. Its
 * name is recoloured with the rarity colour and its glint comes from the flag. Its tooltip adds
 * the upgrade's own lines, a blank line and the rarity's display text after the superclass lines,
 * and getUpgrade exposes the upgrade to other code.
 */
package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.List;

import net.dordevex.resource_minions.custom_classes.minion.ModRarities;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class MinionUpgradeItem extends class_1792 {

    private final MinionUpgrade upgrade;
    private final ModRarities.RarityInfo rarity;
    private final boolean hasGlint;

    public MinionUpgradeItem(class_1792.class_1793 settings, MinionUpgrade upgrade, ModRarities.RarityInfo rarity, boolean hasGlint) {
        super(settings);
        this.upgrade = upgrade;
        this.rarity = rarity;
        this.hasGlint = hasGlint;
    }

    @Override
    public class_2561 method_7848() {
        return super.method_7848().method_27661().method_27692(this.getUpgradeRarity().getColor());
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Unlike EnchantedItem, this recolours the stack-dependent name from the superclass.
        return super.method_7864(stack).method_27661().method_27692(this.getUpgradeRarity().getColor());
    }

    public MinionUpgrade getUpgrade() {
        return upgrade;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        upgrade.appendTooltip(stack, context, tooltip, type);
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(this.getUpgradeRarity().getDisplayText());
    }

    private ModRarities.RarityInfo getUpgradeRarity() {
        return rarity;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return this.hasGlint;
    }
}
