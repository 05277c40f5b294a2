// Stand-in for the game's ItemEntity (net.minecraft.entity.ItemEntity): a stack lying in the world. Spawning
// one puts its stack into the world's dropped items.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(null, world);
        setPos(x, y, z);
        this.stack = stack;
    }

    /** Host: the stack the entity carries. */
    public class_1799 getStack() {
        return stack;
    }

    /** Host: spawns the entity: its stack joins the world's dropped items. */
    public void spawn() {
        method_37908().getDroppedItems().add(stack);
    }
}
