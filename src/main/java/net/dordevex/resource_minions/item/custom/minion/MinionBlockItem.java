/*
 * A block item for minion blocks whose name and tooltip depend on data components stored on the
 * stack. When a MINION_LEVEL component is present, the name becomes the base name followed by a
 * translated level. The tooltip finds the minion's config in MinionRegistry through the block's id
 * and shows the resource block, the scaled time between actions and the total resources generated.
 */
package net.dordevex.resource_minions.item.custom.minion;

import java.util.List;

import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.component.ModDataComponentTypes;
import net.dordevex.resource_minions.custom_classes.minion.MinionConfig;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

public class MinionBlockItem extends class_1747 {


    public MinionBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Only stacks with an explicit MINION_LEVEL get the level suffix; others fall back to the
        // plain name that does not depend on the stack.
        if(stack.method_57824(ModDataComponentTypes.MINION_LEVEL) != null) {
            // The level part uses the key enchantment.level. followed by the number, so a level of
            // 3 shows whatever that translation key holds for 3.
            return class_2561.method_43470("").method_10852(super.method_7864(stack).method_27661().method_27692(class_124.field_1078)).method_27693(" ").method_10852(
                    class_2561.method_43471("enchantment.level." + getLevelNotNull(stack)).method_27661().method_27692(class_124.field_1078)
            );
        } else {
            return super.method_7848();
        }
    }

    /**
     * A missing MINION_LEVEL counts as level 1, so a fresh stack's tooltip speed is computed for
     * level 1.
     */
    private static int getLevelNotNull(class_1799 stack) {
        Integer level = stack.method_57824(ModDataComponentTypes.MINION_LEVEL);
        if(level == null) {
            return 1;
        } else {
            return level;
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {

        // The block behind the stack's item is cast to MinionBlock, so this item must only be
        // paired with MinionBlock instances or the cast throws ClassCastException.
        MinionBlock block = (MinionBlock) class_2248.method_9503(stack.method_7909());
        MinionConfig config = MinionRegistry.get(block.getId());

        tooltip.add(class_2561.method_30163("Place this minion and it will start "));
        tooltip.add(class_2561.method_43470("generating and breaking ").method_10852(class_2561.method_43471(config.resourceBlock().method_9539())).method_27693("!"));
        tooltip.add(class_2561.method_30163(""));
        // The scaled value is divided by 20d, so 100 displays as 5.0s; the double divisor keeps
        // fractions, so 30 shows 1.5s.
        tooltip.add(class_2561.method_30163("Time Between Actions: §a" + config.minionScaling().getScaledSpeed(getLevelNotNull(stack)) / 20d + "s"));
        // A stack without the generated-resources component shows 0.
        tooltip.add(class_2561.method_30163("Resource Generated: §b" + stack.method_57825(ModDataComponentTypes.MINION_TOTAL_GENERATED_RESOURCES, 0)));
        // The superclass lines come after the minion lines, not before them.
        super.method_7851(stack, context, tooltip, type);
    }
}
