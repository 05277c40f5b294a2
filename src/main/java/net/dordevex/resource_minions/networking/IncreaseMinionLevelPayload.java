/*
 * Request carrying the block position of a minion to level up, registered client-to-server in
 * ModNetworking. PACKET_CODEC encodes only pos with class_2338.field_48404, and method_56479
 * returns ID, built from INCREASE_MINION_LEVEL.
 */
package net.dordevex.resource_minions.networking;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record IncreaseMinionLevelPayload(class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<IncreaseMinionLevelPayload> ID = new class_8710.class_9154<>(ModNetworkingConstants.INCREASE_MINION_LEVEL);

    public static final class_9139<class_9129, IncreaseMinionLevelPayload> PACKET_CODEC = class_9139.method_56434(
            class_2338.field_48404,
            IncreaseMinionLevelPayload::pos,
            IncreaseMinionLevelPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
