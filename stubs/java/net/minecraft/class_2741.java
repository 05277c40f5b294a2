// Stand-in for the game's Properties (net.minecraft.state.property.Properties), written from what the mod calls.
package net.minecraft;

import java.util.List;

public class class_2741 {
    /** HORIZONTAL_FACING: north, south, west or east. */
    public static final class_2769<class_2350> field_12481 = new class_2769<>("facing",
            List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034)) {
    };
}
