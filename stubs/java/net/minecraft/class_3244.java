// Stand-in for the game's ServerPlayNetworkHandler (net.minecraft.server.network.ServerPlayNetworkHandler): the
// server's connection to a player's client. Server and client run in one game here, so a packet is applied to
// the client's listener at once.
package net.minecraft;

public class class_3244 {
    public final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    /** Sends the packet to the player's client. */
    @SuppressWarnings("unchecked")
    public void method_14364(class_2596<?> packet) {
        class_310 client = class_310.method_1551();
        if (client.player == player) {
            ((class_2596<class_2602>) packet).apply(client.getNetworkHandler());
        }
    }

    /** Host: a changed screen handler property for the client (the game's property update packet). */
    public void sendProperty(int syncId, int propertyId, int value) {
        class_310 client = class_310.method_1551();
        if (client.player == player) {
            client.getNetworkHandler().onScreenHandlerPropertyUpdate(syncId, propertyId, value);
        }
    }
}
