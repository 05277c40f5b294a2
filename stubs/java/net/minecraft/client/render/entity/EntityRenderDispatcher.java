// Stand-in for the game's EntityRenderDispatcher (net.minecraft.client.render.entity.EntityRenderDispatcher):
// draws nothing, it records each entity it is handed so a run can read what would be drawn.
package net.minecraft.client.render.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import org.joml.Matrix4f;

public class EntityRenderDispatcher {
    /** One render call: the entity, its offset and yaw as passed, and the matrix it would be drawn with. */
    public record Rendered(class_1297 entity, double x, double y, double z, float yaw, float tickDelta, Matrix4f pose, int light) {
    }

    private final List<Rendered> rendered = new ArrayList<>();

    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
                                                  class_4587 matrices, class_4597 vertexConsumers, int light) {
        rendered.add(new Rendered(entity, x, y, z, yaw, tickDelta, matrices.peek(), light));
    }

    /** Host: the last render call, or null before the first. */
    public Rendered last() {
        return rendered.isEmpty() ? null : rendered.get(rendered.size() - 1);
    }

    /** Host: every render call since the last clear, oldest first. */
    public List<Rendered> rendered() {
        return Collections.unmodifiableList(rendered);
    }

    /** Host: forgets the recorded calls. */
    public void clear() {
        rendered.clear();
    }
}
