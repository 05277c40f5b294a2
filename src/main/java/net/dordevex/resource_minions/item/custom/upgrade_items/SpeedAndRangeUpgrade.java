package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.List;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Applies both wrapped upgrades. The tooltip lists range on line 1 and speed on line 2, matching
 * the translation line keys.
 */
public class SpeedAndRangeUpgrade extends MinionUpgrade {

    private final SpeedUpgrade speedUpgrade;
    private final RangeUpgrade rangeUpgrade;

    public SpeedAndRangeUpgrade(SpeedUpgrade speedUpgrade, RangeUpgrade rangeUpgrade) {
        this.speedUpgrade = speedUpgrade;
        this.rangeUpgrade = rangeUpgrade;
    }

    @Override
    public void applyToEntity(MinionBlockEntity minion) {
        // Speed is applied before range.
        this.speedUpgrade.applyToEntity(minion);
        this.rangeUpgrade.applyToEntity(minion);
    }

    @Override
    public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        appendBaseTooltip(tooltip);
        appendTooltipLineWithValue(tooltip, 1, String.valueOf(this.rangeUpgrade.getRangeBonus()));
        appendTooltipLineWithValue(tooltip, 2, String.valueOf(this.speedUpgrade.getFormatedSpeed()));
    }
}
