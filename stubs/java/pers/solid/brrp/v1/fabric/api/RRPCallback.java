// Stand-in for the runtime resource pack library's RRPCallback (pers.solid.brrp.v1.fabric.api.RRPCallback),
// written from what the mod calls: listeners that add runtime packs when the game loads its resources.
package pers.solid.brrp.v1.fabric.api;

import java.util.ArrayList;
import java.util.List;

import pers.solid.brrp.v1.api.RuntimeResourcePack;

@FunctionalInterface
public interface RRPCallback {
    /** Packs placed below the game's own data, so the game and the mods' files override them. */
    Event BEFORE_VANILLA = new Event();

    void insert(List<RuntimeResourcePack> resources);

    /** The listeners of one callback (the library uses Fabric's event). */
    final class Event {
        private final List<RRPCallback> listeners = new ArrayList<>();

        public void register(RRPCallback listener) {
            listeners.add(listener);
        }

        /** Host: asks every listener, in registration order, to add its packs. */
        public void invoke(List<RuntimeResourcePack> resources) {
            listeners.forEach(listener -> listener.insert(resources));
        }
    }
}
