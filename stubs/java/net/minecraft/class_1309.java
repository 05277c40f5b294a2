// Stand-in for the game's LivingEntity (net.minecraft.entity.LivingEntity), written from what the mod calls.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /** Only a player can be in creative mode. */
    public boolean method_56992() {
        return false;
    }
}
