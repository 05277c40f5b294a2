// Stand-in for the game's ScreenHandlerSlotUpdateS2CPacket
// (net.minecraft.network.packet.s2c.play.ScreenHandlerSlotUpdateS2CPacket): one slot's new stack for the
// client's open screen handler.
package net.minecraft;

public record class_2653(int syncId, int revision, int slot, class_1799 stack) implements class_2596<class_2602> {
    @Override
    public void apply(class_2602 listener) {
        listener.onScreenHandlerSlotUpdate(this);
    }
}
