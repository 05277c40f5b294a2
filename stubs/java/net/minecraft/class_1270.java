// Stand-in for the game's ScreenHandlerFactory (net.minecraft.screen.ScreenHandlerFactory): makes the server
// side screen handler when a player opens a screen.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface class_1270 {
    @Nullable
    class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
}
