// Stand-in for the game's BlockEntityType (net.minecraft.block.entity.BlockEntityType), written from what the mod calls.
// Here each block makes its own block entity, so a type only tells the kinds apart.
package net.minecraft;

public class class_2591<T extends class_2586> {
    private class_2591() {
    }

    @FunctionalInterface
    public interface Factory<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private class_2592() {
        }

        public static <T extends class_2586> class_2592<T> method_20528(Factory<? extends T> factory, class_2248... blocks) {
            return new class_2592<>();
        }

        /** The data fixer type is unused here (the mod passes null). */
        public class_2591<T> method_11034(Object type) {
            return new class_2591<>();
        }
    }
}
