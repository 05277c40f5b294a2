// Stand-in for the game's TagKey (net.minecraft.registry.tag.TagKey), written from what the mod calls.
// The tag contents are bound here when the host loads the data tags.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<class_6862<?>, Set<class_2960>> BOUND = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Host: the entry ids of this tag, as the data load bound them. */
    public Set<class_2960> entries() {
        return BOUND.getOrDefault(this, Set.of());
    }

    /** Host: binds the ids the data tags list under this key (added to what is bound). */
    public void bind(Set<class_2960> ids) {
        BOUND.computeIfAbsent(this, k -> new LinkedHashSet<>()).addAll(ids);
    }

    public static void clearAll() {
        BOUND.clear();
    }
}
