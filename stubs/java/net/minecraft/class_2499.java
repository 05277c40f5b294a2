// Stand-in for the game's NbtList (net.minecraft.nbt.NbtList): a list of NBT values.
package net.minecraft;

import java.util.ArrayList;

public final class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public byte getType() {
        return LIST_TYPE;
    }
}
