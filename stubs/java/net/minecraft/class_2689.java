// Stand-in for the game's StateManager (net.minecraft.state.StateManager), written from what the mod calls:
// only its Builder, which collects the properties a block's states have.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689 {
    public static class class_2690<O, S> {
        final List<class_2769<?>> properties = new ArrayList<>();

        class_2690() {
        }

        /** add: the properties the owner's states have. */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }
    }
}
