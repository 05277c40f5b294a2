// Stand-in for the game's EntityRenderDispatcher (net.minecraft.client.render.entity.EntityRenderDispatcher):
// draws nothing, it records the last entity it is handed so a run can read what would be drawn.
package net.minecraft.client.render.entity;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import org.joml.Matrix4f;

public class EntityRenderDispatcher {
    /** One render call: the entity and the matrix it would be drawn with. */
    public record Rendered(class_1297 entity, Matrix4f pose) {
    }

    private Rendered last;

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
                                                  class_4587 matrices, class_4597 vertexConsumers, int light) {
        last = new Rendered(entity, matrices.peek());
    }

    /** Host: the last render call, or null before the first. */
    public Rendered last() {
        return last;
    }
}
