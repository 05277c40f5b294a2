package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.List;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class SpeedUpgrade extends MinionUpgrade {
    private final float speedIncrease;

    public SpeedUpgrade(float speedIncrease) {
        this.speedIncrease = speedIncrease;
    }

    @Override
    public void applyToEntity(MinionBlockEntity minion) {
        minion.multiplySpeed(this.speedIncrease);
    }

    public float getSpeedIncrease() {
        return speedIncrease;
    }

    public String getFormatedSpeed() {
        // Shows the factor minus one as a whole percentage, so 1.25f gives 25% and 2f gives 100%.
        return String.format("%.0f%%", (this.speedIncrease - 1) * 100);
    }

    @Override
    public void appendTooltip(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        appendBaseTooltip(tooltip);
        appendTooltipLineWithValue(tooltip, 1, getFormatedSpeed());
    }
}
