package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.List;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/**
 * Range bonus is added to the minion, and the tooltip shows the raw bonus.
 */
public class RangeUpgrade extends MinionUpgrade {

    private final int rangeBonus;

    public RangeUpgrade(int rangeBonus) {
        this.rangeBonus = rangeBonus;
    }

    public int getRangeBonus() {
        return rangeBonus;
    }

    @Override
    public void applyToEntity(MinionBlockEntity minion) {
        // Additive, so each application adds the bonus again.
        minion.addRange(this.rangeBonus);
    }

    @Override
    public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        appendBaseTooltip(tooltip);
        appendTooltipLineWithValue(tooltip, 1, String.valueOf(this.rangeBonus));
    }
}
