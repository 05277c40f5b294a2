// Stand-in for the game's NamedScreenHandlerFactory (net.minecraft.screen.NamedScreenHandlerFactory): a screen
// handler factory with the title shown on the screen.
package net.minecraft;

public interface class_3908 extends class_1270 {
    class_2561 method_5476();
}
