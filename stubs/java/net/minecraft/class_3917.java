// Stand-in for the game's ScreenHandlerType (net.minecraft.screen.ScreenHandlerType): the registered kind of a
// screen handler, whose factory builds the client side's handler when a screen opens.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    /** The stand-in has one feature set, always enabled, so the required features are not kept. */
    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
    }

    /** Host: builds the client side's handler. */
    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
