// Stand-in for the game's VertexConsumerProvider (net.minecraft.client.render.VertexConsumerProvider):
// the mod only hands it on, nothing is drawn.
package net.minecraft;

public interface class_4597 {
}
