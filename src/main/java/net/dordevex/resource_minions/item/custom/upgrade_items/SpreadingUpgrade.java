package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class SpreadingUpgrade extends MinionUpgrade {

    private class_1792 spreadingItem;
    private float chance;
    private int amount;

    public SpreadingUpgrade(class_1792 spreadingItem, float chance, int amount) {
        this.spreadingItem = spreadingItem;
        this.chance = chance;
        this.amount = amount;
    }

    @Override
    public List<class_1799> applyToDrops(List<class_1799> drops, @Nullable class_1937 world) {
        // A random float from the world's generator is compared with chance, so a chance of 0
        // never adds the stack. The extra stack is added to the given list itself, which must
        // therefore accept additions.
        if (world.method_8409().method_43057() < this.chance) {
            drops.add(new class_1799(this.spreadingItem, this.amount));
        }
        return drops;
    }

    @Override
    public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        appendBaseTooltip(tooltip);
        appendTooltipLineWithValue(tooltip, 1, this.spreadingItem.method_7848().getString());
    }
}
