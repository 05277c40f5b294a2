package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class MultiplierUpgrade extends MinionUpgrade {

    private final int multiDrop;

    public MultiplierUpgrade(int multiDrop) {
        this.multiDrop = multiDrop;
    }

    private List<class_1799> getMultipliedDrops(List<class_1799> drops, int multiplier) {
        List<class_1799> multipliedDrops = new ArrayList<>();

        for (class_1799 originalStack : drops) {
            if (originalStack.method_7960()) continue;

            // The count is an int product, so a factor of 0 or less produces no stacks for that
            // drop because the loop never runs.
            int totalCount = originalStack.method_7947() * multiplier;
            int maxStackSize = originalStack.method_7914();

            // Split the multiplied amount into stacks no larger than the max stack size
            while (totalCount > 0) {
                // For example, 20 items times 4 gives 80; with a maximum of 64 this yields a stack
                // of 64 and then a stack of 16.
                int countForCurrentStack = Math.min(totalCount, maxStackSize);
                // Each output stack is made from the original, so its components carry over, and
                // the stacks in the input list keep their counts.
                class_1799 newStack = originalStack.method_7972();
                newStack.method_7939(countForCurrentStack);
                multipliedDrops.add(newStack);
                totalCount -= countForCurrentStack;
            }
        }

        return multipliedDrops;
    }

    @Override
    public List<class_1799> applyToDrops(List<class_1799> drops, @Nullable class_1937 world) {
        return getMultipliedDrops(drops, this.multiDrop);
    }

    @Override
    public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        appendBaseTooltip(tooltip);
        appendTooltipLineWithValue(tooltip, 1, String.valueOf(this.multiDrop));
    }
}
