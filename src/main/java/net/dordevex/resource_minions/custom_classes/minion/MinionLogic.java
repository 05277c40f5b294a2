/*
 * Keeps the MinionBlockEntity it was built for, can only be constructed within its package, and
 * offers a tick entry point taking world, position and state.
 */
package net.dordevex.resource_minions.custom_classes.minion;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class MinionLogic
{
    private MinionBlockEntity minion;

    MinionLogic(MinionBlockEntity minion)
    {
        this.minion = minion;
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state) {

    }
}
