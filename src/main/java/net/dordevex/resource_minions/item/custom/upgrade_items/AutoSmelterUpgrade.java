/*
 * An upgrade that replaces each drop with its smelting result. applyToDrops hands the list to
 * getSmeltedDrops, which looks up a matching recipe for each stack through one match getter built
 * for a single recipe type and kept in a field. Stacks with no matching recipe pass through
 * unchanged, in their original order.
 */
package net.dordevex.resource_minions.item.custom.upgrade_items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1874;
import net.minecraft.class_1937;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

public class AutoSmelterUpgrade extends MinionUpgrade {

    private final class_1863.class_7266<class_9696, ? extends class_1874> matchGetter = class_1863.method_42302(class_3956.field_17546);

    private List<class_1799> getSmeltedDrops(List<class_1799> drops, class_1937 world) {
        // An empty input is returned as the same list rather than as a new one.
        if(drops.isEmpty()) return drops;

        List<class_1799> smeltedDrops = new ArrayList<>();

        for (class_1799 stack : drops) {
            class_8786<?> recipeEntry = matchGetter.method_42303(new class_9696(stack), world).orElse(null);
            if (recipeEntry == null) {
                smeltedDrops.add(stack);
                continue;
            }
            class_1799 smeltedItem = recipeEntry.comp_1933().method_8110(world.method_30349());
            // The input stack's count is applied to the recipe result, so the output amount
            // follows the number of drops and not the recipe's own output size.
            smeltedDrops.add(smeltedItem.method_46651(stack.method_7947()));
        }

        return smeltedDrops;
    }

    @Override
    public List<class_1799> applyToDrops(List<class_1799> drops, class_1937 world) {
        return getSmeltedDrops(drops, world);
    }
}
