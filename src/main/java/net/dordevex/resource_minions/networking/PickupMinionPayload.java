/*
 * Request carrying the block position of a minion to pick up, registered client-to-server in
 * ModNetworking. CODEC encodes only pos with class_2338.field_48404, and method_56479 returns ID,
 * built from PICKUP_MINION.
 */
package net.dordevex.resource_minions.networking;

import net.minecraft.class_2338;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PickupMinionPayload(class_2338 pos) implements class_8710 {
    public static final class_8710.class_9154<PickupMinionPayload> ID = new class_8710.class_9154<>(ModNetworkingConstants.PICKUP_MINION);

    public static final class_9139<class_9129, PickupMinionPayload> CODEC = class_9139.method_56434(
            class_2338.field_48404,
            PickupMinionPayload::pos,
            PickupMinionPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
