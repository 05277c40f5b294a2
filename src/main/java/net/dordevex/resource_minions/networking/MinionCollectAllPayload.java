package net.dordevex.resource_minions.networking;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Client-to-server request with no fields. The server acts only when the sender's open screen
 * handler is a MinionScreenHandler.
 */
public record MinionCollectAllPayload() implements class_8710 {
    public static final class_8710.class_9154<MinionCollectAllPayload> ID = new class_8710.class_9154<>(ModNetworkingConstants.MINION_COLLECT_ALL);

    // The payload carries no data: nothing is written, and reading just creates a new instance
    public static final class_9139<class_9129, MinionCollectAllPayload> CODEC = class_9139.method_56438(
            (payload, buf) -> {},
            buf -> new MinionCollectAllPayload()
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
