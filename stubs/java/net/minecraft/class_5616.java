// Stand-in for the game's BlockEntityRendererFactories (net.minecraft.client.render.block.entity.BlockEntityRendererFactories):
// the factory per block entity type, and the host's render pass over a world's block entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class class_5616 {
    /** Full block and sky light, and the plain overlay, as packed by the game. */
    private static final int FULL_LIGHT = 0xF000F0;
    private static final int DEFAULT_OVERLAY = 0xA0000;

    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new HashMap<>();
    private static final Map<class_2591<?>, class_827<?>> RENDERERS = new HashMap<>();

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
        RENDERERS.remove(type);
    }

    /** Host: the factory registered for a type, or null. */
    public static class_5614<?> getFactory(class_2591<?> type) {
        return FACTORIES.get(type);
    }

    /**
     * Host: one client frame. Each block entity of the world whose type has a factory is rendered with a
     * matrix stack moved to its block (the camera sits at the origin); each type's renderer is made once.
     */
    @SuppressWarnings("unchecked")
    public static void renderAll(class_1937 world, float tickDelta) {
        for (class_2586 blockEntity : new ArrayList<>(world.getBlockEntities().values())) {
            class_5614<?> factory = FACTORIES.get(blockEntity.getType());
            if (factory != null) {
                class_827<class_2586> renderer = (class_827<class_2586>) RENDERERS.computeIfAbsent(blockEntity.getType(),
                        type -> factory.create(new class_5614.class_5615()));
                class_4587 matrices = new class_4587();
                class_2338 pos = blockEntity.method_11016();
                matrices.method_22904(pos.method_10263(), pos.method_10264(), pos.method_10260());
                renderer.method_3569(blockEntity, tickDelta, matrices, new class_4597() { }, FULL_LIGHT, DEFAULT_OVERLAY);
            }
        }
    }
}
