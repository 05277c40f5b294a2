// Stand-in for the game's ServerPlayerEntity (net.minecraft.server.network.ServerPlayerEntity): the player of a
// single-player game. Making one joins it to the client too (the client's player and world), as the player of
// the integrated server is the client's player. Opening a screen makes the server handler through the factory
// and opens the client side as the game's client does on the open-screen packet.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

import org.jetbrains.annotations.Nullable;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987;
    private int screenHandlerSyncId;

    /** Host: a survival player in the world, joined to the client. */
    public class_3222(class_3218 world) {
        super(world);
        this.field_13987 = new class_3244(this);
        class_310 client = class_310.method_1551();
        client.player = this;
        client.field_1687 = world;
        world.addPlayer(this);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** Closes any open screen, makes the handler, opens the client's screen and sends it the handler's state.
     * Returns the handler's sync id, or empty when the factory made no handler. */
    @Override
    public OptionalInt method_17355(@Nullable class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        if (field_7512 != null) {
            method_7346();
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        class_9129 openingData = null;
        if (factory instanceof ExtendedScreenHandlerFactory<?> extended) {
            openingData = encodeOpeningData(extended, handler.method_17358());
        }
        if (class_310.method_1551().player == this) {
            class_310.method_1551().openHandledScreen(screenHandlerSyncId, handler.method_17358(), factory.method_5476(), openingData);
        }
        handler.syncPlayer = this;
        field_7512 = handler;
        handler.syncState(true);
        return OptionalInt.of(screenHandlerSyncId);
    }

    /** The factory's opening data, written with the handler type's packet codec, as Fabric API sends it. */
    private <D> class_9129 encodeOpeningData(ExtendedScreenHandlerFactory<D> factory, class_3917<?> type) {
        if (!(type instanceof ExtendedScreenHandlerType<?, ?> extendedType)) {
            throw new IllegalArgumentException("An extended screen handler factory needs an ExtendedScreenHandlerType, got "
                    + class_7923.field_41187.method_10221(type));
        }
        @SuppressWarnings("unchecked")
        class_9139<? super class_9129, D> codec = (class_9139<? super class_9129, D>) extendedType.getPacketCodec();
        class_9129 buf = new class_9129();
        codec.encode(buf, factory.getScreenOpeningData(this));
        return new class_9129(buf.toByteArray());
    }

    /** Closes the client's screen, then the server handler. */
    @Override
    public void method_7346() {
        if (class_310.method_1551().player == this) {
            class_310.method_1551().closeHandledScreen();
        }
        super.method_7346();
    }

    /** Host: the player's server tick: sends the open screen's changes to the client, and closes the screen
     * when it can no longer be used. */
    public void tick() {
        if (field_7512 != null) {
            field_7512.method_7623();
            if (!field_7512.method_7597(this)) {
                method_7346();
            }
        }
    }
}
