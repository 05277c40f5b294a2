// Stand-in for the game's BlockWithEntity (net.minecraft.block.BlockWithEntity), written from what the mod calls.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2237 extends class_2248 implements class_2343 {
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    /** getCodec: every block with an entity must give its own. */
    protected abstract MapCodec<? extends class_2237> method_53969();

    /** A block entity's renderer draws the block, so no model is drawn. */
    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    /** The ticker, when the block entity type asked for is the expected one. */
    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> given, class_2591<E> expected, class_5558<? super E> ticker) {
        return expected == given ? (class_5558<A>) ticker : null;
    }
}
