// Stand-in for the game's EntityType (net.minecraft.entity.EntityType), written from what the mod calls.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    /** ARMOR_STAND */
    public static final class_1299<class_1531> field_6131 = new class_1299<>();

    private class_1299() {
    }
}
