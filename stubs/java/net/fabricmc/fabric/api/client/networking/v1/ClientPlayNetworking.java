// Stand-in for Fabric API's ClientPlayNetworking (net.fabricmc.fabric.api.client.networking.v1). Server
// and client share one game here, so send encodes the payload with the codec registered in
// PayloadTypeRegistry.playC2S(), decodes the bytes again and hands the decoded payload to the receiver
// registered with ServerPlayNetworking, as the client's player, on the calling thread.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    public static void send(class_8710 payload) {
        class_3222 player = class_310.method_1551().player;
        if (player == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        deliver(payload, payload.method_56479(), player);
    }

    private static <T extends class_8710> void deliver(class_8710 payload, class_8710.class_9154<T> id, class_3222 player) {
        class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playC2S().get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is not registered for play C2S");
        }
        @SuppressWarnings("unchecked")
        T typed = (T) payload;
        class_9129 out = new class_9129();
        codec.encode(out, typed);
        class_9129 in = new class_9129(out.toByteArray());
        T received = codec.decode(in);
        if (in.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + id.id() + " left " + in.readableBytes() + " bytes unread");
        }
        ServerPlayNetworking.PlayPayloadHandler<T> handler = ServerPlayNetworking.getReceiver(id);
        if (handler == null) {
            return; // the server has no receiver for this channel: the payload is dropped
        }
        MinecraftServer server = MinecraftServer.getInstance();
        handler.receive(received, new ServerPlayNetworking.Context() {
            public MinecraftServer server() {
                return server;
            }

            public class_3222 player() {
                return player;
            }
        });
    }
}
