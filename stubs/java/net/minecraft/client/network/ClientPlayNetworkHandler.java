// Stand-in for the game's ClientPlayNetworkHandler (net.minecraft.client.network.ClientPlayNetworkHandler): the
// client side that the server's packets reach; updates reach the open screen's handler.
package net.minecraft.client.network;

import net.minecraft.class_1703;
import net.minecraft.class_2602;
import net.minecraft.class_2653;
import net.minecraft.class_310;

public class ClientPlayNetworkHandler implements class_2602 {
    private final class_310 client;

    public ClientPlayNetworkHandler(class_310 client) {
        this.client = client;
    }

    /**
     * The game moves this call onto the client thread first; this stub updates on the caller's
     * thread.
     */
    @Override
    public void onScreenHandlerSlotUpdate(class_2653 packet) {
        class_1703 handler = client.getOpenHandler();
        if (handler != null && handler.field_7763 == packet.syncId()) {
            handler.setStackInSlot(packet.slot(), packet.stack());
        }
    }

    public void onScreenHandlerPropertyUpdate(int syncId, int propertyId, int value) {
        class_1703 handler = client.getOpenHandler();
        if (handler != null && handler.field_7763 == syncId) {
            handler.setProperty(propertyId, value);
        }
    }
}
