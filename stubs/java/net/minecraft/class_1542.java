// Stand-in for the game's ItemEntity (net.minecraft.entity.ItemEntity): a stack lying in the world. The world's
// dropped items hold the stack, so the entity carries nothing.
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1542(class_1937 world) {
        super(null, world);
    }
}
