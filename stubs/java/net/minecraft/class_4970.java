// Stand-in for the game's AbstractBlock (net.minecraft.block.AbstractBlock), written from what the mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public abstract class class_4970 {
    /** The settings as the "properties" field of a block codec; no setting is written, so any value reads as new settings. */
    private static final MapCodec<class_2251> SETTINGS_FIELD = Codec.unit(class_2251::method_9637).fieldOf("properties");
    private final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** createSettingsCodec: the settings field of a block's record codec. */
    protected static <B extends class_2248> RecordCodecBuilder<B, class_2251> method_54096() {
        return SETTINGS_FIELD.forGetter(block -> ((class_4970) block).settings);
    }

    /** createCodec: the codec of a block made from its settings alone. */
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return SETTINGS_FIELD.xmap(factory, block -> ((class_4970) block).settings);
    }

    /** getRenderType: how the block is drawn; a plain block draws its model. */
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    public abstract class_1792 method_8389();

    /** Using the block with an empty hand; the plain block does nothing. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Hardness and the tool a block needs only matter to a player mining it, which no job does, so they are not kept. */
    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }
    }
}
