// Stand-in for the game's BlockEntityType (net.minecraft.block.entity.BlockEntityType), written from what the mod calls:
// the factory of a kind of block entity and the blocks it supports.
package net.minecraft;

import java.util.List;
import java.util.Set;

public class class_2591<T extends class_2586> {
    private final Factory<? extends T> factory;
    private final Set<class_2248> blocks;

    private class_2591(Factory<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    /** instantiate: a new block entity of this type. */
    public T method_11032(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    /** supports: whether block entities of this type may stand in the state's block. */
    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    @FunctionalInterface
    public interface Factory<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final Factory<? extends T> factory;
        private final Set<class_2248> blocks;

        private class_2592(Factory<? extends T> factory, Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        /** The blocks are copied: blocks added to the caller's list later are not supported. */
        public static <T extends class_2586> class_2592<T> method_20528(Factory<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, Set.copyOf(List.of(blocks)));
        }

        /** The data fixer type is unused here (the mod passes null). */
        public class_2591<T> method_11034(Object type) {
            return new class_2591<>(factory, blocks);
        }
    }
}
