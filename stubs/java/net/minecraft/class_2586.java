// Stand-in for the game's BlockEntity (net.minecraft.block.entity.BlockEntity), written from what the mod calls.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private final class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
        method_61175(state);
    }

    /** validateSupports: a block entity may only be made for a state its type supports. */
    private void method_61175(class_2680 state) {
        if (!type.method_20526(state)) {
            throw new IllegalStateException("Invalid block entity " + class_7923.field_41181.method_10221(type)
                    + " state at " + field_11867 + ", got " + state);
        }
    }

    public class_2591<?> getType() {
        return type;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public void setWorld(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    /** Marks the entity changed; the world save writes every block entity, so nothing needs the mark. */
    public void method_5431() {
    }

    protected static void method_31663(class_1937 world, class_2338 pos, class_2680 state) {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    public final class_2487 method_38244(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registryLookup);
        return nbt;
    }

    /** createFromNbt: a block entity of the type that the NBT names under "id", made by that type's factory, that
     * has read the NBT, as a chunk load makes it; null when no such type is registered. */
    public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2591<?> type = class_7923.field_41181.method_10223(class_2960.method_60654(nbt.method_10558("id")));
        if (type == null) {
            return null;
        }
        class_2586 blockEntity = type.method_11032(pos, state);
        blockEntity.method_11014(nbt, registryLookup);
        return blockEntity;
    }

    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return new class_2487();
    }

    public class_2596<class_2602> method_38235() {
        return null;
    }
}
