// Stand-in for the game's ScreenHandlerSlotUpdateS2CPacket
// (net.minecraft.network.packet.s2c.play.ScreenHandlerSlotUpdateS2CPacket): one slot's new stack for the
// client's open screen handler.
package net.minecraft;

public class class_2653 implements class_2596<class_2602> {
    private final int syncId;
    private final int revision;
    private final int slot;
    private final class_1799 stack;

    public class_2653(int syncId, int revision, int slot, class_1799 stack) {
        this.syncId = syncId;
        this.revision = revision;
        this.slot = slot;
        this.stack = stack.method_7972();
    }

    @Override
    public void apply(class_2602 listener) {
        listener.onScreenHandlerSlotUpdate(this);
    }

    public int getSyncId() {
        return syncId;
    }

    public int getRevision() {
        return revision;
    }

    public int getSlot() {
        return slot;
    }

    public class_1799 getStack() {
        return stack;
    }
}
