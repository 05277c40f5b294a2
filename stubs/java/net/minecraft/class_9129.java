// Stand-in for the game's RegistryByteBuf (net.minecraft.network.RegistryByteBuf): the packet byte buffer
// that payloads and recipes are written to. The game's buffer also carries the registries; here the
// registries are global, so it is the plain buffer.
package net.minecraft;

public class class_9129 extends class_2540 {
    /** An empty buffer to write into (host). */
    public class_9129() {
    }

    /** A buffer holding these bytes, ready to be read (host). */
    public class_9129(byte[] bytes) {
        super(bytes);
    }
}
