// Stand-in for the game's ArmorStandEntity (net.minecraft.entity.decoration.ArmorStandEntity), written from
// what the mod calls: equipment, arm pose and name are kept so a run can read what would be drawn.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps the worn and held stacks, arm poses and custom name so host getters can read them back;
 * the show-arms, hide-base-plate and invulnerable setters store nothing here, unlike the game's
 * armor stand, which keeps each flag.
 */
public class class_1531 extends class_1309 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private class_2379 leftArmRotation;
    private class_2379 rightArmRotation;
    private class_2561 customName;
    private boolean customNameVisible;

    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(type, world);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public void method_6913(boolean showArms) {
    }

    public void method_6907(boolean hideBasePlate) {
    }

    public void method_6910(class_2379 angle) {
        this.leftArmRotation = angle;
    }

    public void method_6925(class_2379 angle) {
        this.rightArmRotation = angle;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    public void method_5684(boolean invulnerable) {
    }

    // Host getters.
    public class_1799 getEquippedStack(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public class_1799 getStackInHand(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public class_2379 getLeftArmRotation() {
        return leftArmRotation;
    }

    public class_2379 getRightArmRotation() {
        return rightArmRotation;
    }

    /** The custom name, or null when none is set. */
    public class_2561 getCustomName() {
        return customName;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }
}
