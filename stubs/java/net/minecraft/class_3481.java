// Stand-in for the game's BlockTags (net.minecraft.registry.tag.BlockTags), written from what the mod calls.
package net.minecraft;

public final class class_3481 {
    /** PICKAXE_MINEABLE: blocks a pickaxe mines (minecraft:mineable/pickaxe). */
    public static final class_6862<class_2248> field_33715 = class_6862.method_40092(class_7924.BLOCK, class_2960.method_60654("mineable/pickaxe"));

    private class_3481() {
    }
}
