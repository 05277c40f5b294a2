// Stand-in for the game's StackReference (net.minecraft.inventory.StackReference): a place holding one stack.
package net.minecraft;

public interface class_5630 {
    class_1799 method_32327();

    boolean method_32332(class_1799 stack);
}
