// Stand-in for the game's BlockEntityRendererFactory (net.minecraft.client.render.block.entity.BlockEntityRendererFactory),
// written from what the mod calls.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    /** Host: makes the renderer, as the game does once per block entity type. */
    class_827<T> create(class_5615 ctx);

    /** The renderer's context; the mod reads nothing from it. */
    final class class_5615 {
    }
}
