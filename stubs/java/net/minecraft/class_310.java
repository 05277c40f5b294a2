// Stand-in for the game's MinecraftClient (net.minecraft.client.MinecraftClient): the client side of the one
// single-player game: its player and world (the server's, shared), the open screen, the text renderer and the
// entity render dispatcher. Screens open at a fixed window size, the game's default window at GUI scale 2.
package net.minecraft;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.client.network.ClientPlayNetworkHandler;
import net.minecraft.client.render.entity.EntityRenderDispatcher;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_310 {
    private static final Logger LOGGER = LoggerFactory.getLogger("MinecraftClient");
    /** The scaled window size screens are laid out in (854x480 at GUI scale 2). */
    public static final int WINDOW_WIDTH = 427;
    public static final int WINDOW_HEIGHT = 240;
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    /** The client's world: the server's world, shared. */
    @Nullable
    public class_1937 field_1687;
    /** The client's player: the single-player server's player. */
    @Nullable
    public class_3222 player;
    /** The open screen, or null. */
    @Nullable
    public class_437 currentScreen;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ClientPlayNetworkHandler networkHandler = new ClientPlayNetworkHandler(this);

    public static synchronized class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }

    public EntityRenderDispatcher method_1561() {
        return entityRenderDispatcher;
    }

    public ClientPlayNetworkHandler getNetworkHandler() {
        return networkHandler;
    }

    /** The open handled screen's handler (the client side's), or null. */
    @Nullable
    public class_1703 getOpenHandler() {
        return currentScreen instanceof class_465<?> handledScreen ? handledScreen.method_17577() : null;
    }

    /** The open-screen packet: builds the client's handler with the type's own factory (from the opening data
     * for an extended type) and opens the screen registered for the type, laid out at the window size. */
    public void openHandledScreen(int syncId, class_3917<?> type, class_2561 title, @Nullable class_9129 openingData) {
        class_1661 inventory = player.method_31548();
        class_1703 handler;
        if (type instanceof ExtendedScreenHandlerType<?, ?> extendedType) {
            if (openingData == null) {
                throw new IllegalStateException("No opening data for " + class_7923.field_41187.method_10221(type));
            }
            handler = createExtended(extendedType, syncId, inventory, openingData);
        } else {
            handler = type.create(syncId, inventory);
        }
        class_465<?> screen = class_3929.createScreen(type, handler, inventory, title);
        if (screen == null) {
            LOGGER.warn("Failed to create screen for menu type: {}", class_7923.field_41187.method_10221(type));
            return;
        }
        currentScreen = screen;
        screen.init(this, WINDOW_WIDTH, WINDOW_HEIGHT);
    }

    private static <T extends class_1703, D> T createExtended(ExtendedScreenHandlerType<T, D> type, int syncId, class_1661 inventory, class_9129 buf) {
        D data = type.getPacketCodec().decode(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException("Opening data of " + class_7923.field_41187.method_10221(type) + " left "
                    + buf.readableBytes() + " bytes unread");
        }
        return type.create(syncId, inventory, data);
    }

    /** The close-screen packet: the handled screen goes away. */
    public void closeHandledScreen() {
        currentScreen = null;
    }

    /** Host: draws the open screen once with the mouse at the position; returns the draw context, which keeps
     * the tooltips drawn. */
    public class_332 render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        if (currentScreen != null) {
            currentScreen.method_25394(context, mouseX, mouseY, 0.0F);
        }
        return context;
    }
}
