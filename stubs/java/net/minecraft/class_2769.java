// Stand-in for the game's Property (net.minecraft.state.property.Property), written from what the mod calls:
// a named block state property and the values it allows.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    /** Host: the values the property allows, the first being its default. */
    public List<T> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }
}
