/*
 * An item with a fixed rarity that is set in the constructor and read through getCustomRarity. Its
 * name is recoloured with that rarity's colour, method_7886 returns true for every stack, and its
 * tooltip adds a blank line and then the rarity's display text after whatever the superclass
 * appends.
 */
package net.dordevex.resource_minions.item.custom;

import java.util.List;

import net.dordevex.resource_minions.custom_classes.minion.ModRarities;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class EnchantedItem extends class_1792 {

    private final ModRarities.RarityInfo rarity;

    public EnchantedItem(ModRarities.RarityInfo rarity, class_1792.class_1793 settings) {
        super(settings);
        this.rarity = rarity;
    }

    @Override
    public class_2561 method_7848() {
        return super.method_7848().method_27661().method_27692(this.getCustomRarity().getColor());
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Builds the name from super.method_7848 rather than from the stack, so every stack of
        // this item shows the same coloured name that method_7848 returns.
        return super.method_7848().method_27661().method_27692(this.getCustomRarity().getColor());
    }

    public ModRarities.RarityInfo getCustomRarity() {
        return rarity;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(this.rarity.getDisplayText());
    }
}
