// Stand-in for the game's ClientPlayPacketListener (net.minecraft.network.listener.ClientPlayPacketListener):
// the client side that the server's packets reach.
package net.minecraft;

public interface class_2602 {
    void onScreenHandlerSlotUpdate(class_2653 packet);
}
