// Stand-in for the game's CustomPayload (net.minecraft.network.packet.CustomPayload): a mod packet's
// content, which names its payload id.
package net.minecraft;

public interface class_8710 {
    /** getId */
    class_9154<? extends class_8710> method_56479();

    /** Stand-in for the game's CustomPayload.Id: the channel id of one payload type. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
