// Stand-in for the game's ScreenHandlerType (net.minecraft.screen.ScreenHandlerType): the registered kind of a
// screen handler, whose factory builds the client side's handler when a screen opens.
package net.minecraft;

public class class_3917<T extends class_1703> {
    /** The game's crafting table screen. Its handler is not part of the stand-in, so it cannot be built. */
    public static final class_3917<class_1703> field_17333 = class_2378.method_10230(class_7923.field_41187,
            class_2960.method_60655("minecraft", "crafting"), new class_3917<>((syncId, inventory) -> {
                throw new UnsupportedOperationException("The game's crafting screen handler is not part of the stand-in");
            }, class_7701.field_40182));

    private final class_3918<T> factory;
    private final class_7699 requiredFeatures;

    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
        this.requiredFeatures = requiredFeatures;
    }

    /** Host: builds the client side's handler. */
    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    /** Host: the features the type needs. */
    public class_7699 getRequiredFeatures() {
        return requiredFeatures;
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
