// Stand-in for Fabric API's ItemGroupEvents: listeners that add entries to a creative tab by its key.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_5321;

/**
 * Keeps one listener list per tab key, made on first request; invoke runs its listeners in
 * registration order.
 */
public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, ModifyEntries> EVENTS = new HashMap<>();

    public static ModifyEntries modifyEntriesEvent(class_5321<class_1761> key) {
        return EVENTS.computeIfAbsent(key, k -> new ModifyEntries());
    }

    public static final class ModifyEntries {
        private final List<ModifyEntriesListener> listeners = new ArrayList<>();

        public void register(ModifyEntriesListener listener) {
            listeners.add(listener);
        }

        public void invoke(class_1761.Entries entries) {
            listeners.forEach(listener -> listener.modifyEntries(entries));
        }
    }

    @FunctionalInterface
    public interface ModifyEntriesListener {
        void modifyEntries(class_1761.Entries entries);
    }
}
