// Stand-in for the game's NbtList (net.minecraft.nbt.NbtList): an NBT list whose elements all have one type.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();
    private byte heldType = 0;

    @Override
    public byte getType() {
        return LIST_TYPE;
    }

    /** The type id of the elements, 0 while the list has never held one (host). */
    public byte getHeldType() {
        return heldType;
    }

    @Override
    public class_2499 copy() {
        class_2499 copy = new class_2499();
        for (class_2520 element : elements) {
            copy.add(element.copy());
        }
        return copy;
    }

    private void accept(class_2520 element) {
        if (element.getType() == 0) {
            throw new UnsupportedOperationException("Invalid NBT element type");
        }
        if (heldType == 0 || elements.isEmpty()) {
            heldType = element.getType();
        } else if (heldType != element.getType()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + element.getType() + " to list of type " + heldType);
        }
    }

    @Override
    public class_2520 get(int index) {
        return elements.get(index);
    }

    /** getCompound(index) (host): the compound at the index, or a new empty one if it holds something else. */
    public class_2487 getCompound(int index) {
        return index >= 0 && index < elements.size() && elements.get(index) instanceof class_2487 compound ? compound : new class_2487();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        if (elements.size() == 1 && index == 0) {
            heldType = 0;
        }
        accept(element);
        return elements.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        accept(element);
        elements.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return elements.remove(index);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2499 other && elements.equals(other.elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (class_2520 element : elements) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(element);
        }
        return sb.append(']').toString();
    }
}
