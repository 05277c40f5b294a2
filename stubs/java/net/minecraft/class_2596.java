// Stand-in for the game's Packet (net.minecraft.network.packet.Packet): a message applied to the listener on
// the receiving side.
package net.minecraft;

public interface class_2596<T> {
    /** Hands the packet to the receiving side's listener. */
    void apply(T listener);
}
