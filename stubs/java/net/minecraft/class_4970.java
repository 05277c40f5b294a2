// Stand-in for the game's AbstractBlock (net.minecraft.block.AbstractBlock), written from what the mod calls.
package net.minecraft;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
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
