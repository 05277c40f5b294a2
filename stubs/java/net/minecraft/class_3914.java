// Stand-in for the game's ScreenHandlerContext (net.minecraft.screen.ScreenHandlerContext): the world and block
// position a screen handler was opened for, or none (EMPTY, as on the client side).
package net.minecraft;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public interface class_3914 {
    class_3914 field_17304 = new class_3914() {
        @Override
        public <T> Optional<T> get(BiFunction<class_1937, class_2338, T> getter) {
            return Optional.empty();
        }
    };

    static class_3914 method_17392(class_1937 world, class_2338 pos) {
        return new class_3914() {
            @Override
            public <T> Optional<T> get(BiFunction<class_1937, class_2338, T> getter) {
                return Optional.ofNullable(getter.apply(world, pos));
            }
        };
    }

    /** Applies the getter to the world and position; empty when there is none. */
    <T> Optional<T> get(BiFunction<class_1937, class_2338, T> getter);

    default void method_17393(BiConsumer<class_1937, class_2338> function) {
        get((world, pos) -> {
            function.accept(world, pos);
            return null;
        });
    }
}
