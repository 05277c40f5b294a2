// Stand-in for the game's RegistryKey (net.minecraft.registry.RegistryKey), written from what the mod calls.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    public static <T> class_5321<T> of(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return new class_5321<>(registry.value(), value);
    }

    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
        return new class_5321<>(class_2960.method_60654("root"), id);
    }

    public class_2960 getValue() {
        return value;
    }
}
