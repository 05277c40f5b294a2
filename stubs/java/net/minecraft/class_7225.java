// Stand-in for the game's RegistryWrapper (net.minecraft.registry.RegistryWrapper). The mod only passes its
// WrapperLookup (the game's view of all registries) along to NBT and recipe methods; the stand-in's
// registries are global, so the lookup is a marker that carries nothing.
package net.minecraft;

public interface class_7225 {
    /** Stand-in for RegistryWrapper.WrapperLookup. */
    interface class_7874 {
    }
}
