// Stand-in for the game's BlockEntityUpdateS2CPacket
// (net.minecraft.network.packet.s2c.play.BlockEntityUpdateS2CPacket): a block entity's data for the client.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622();
    }

    /** The client shares the server's world, so the block entity already holds the data. */
    @Override
    public void apply(class_2602 listener) {
    }
}
