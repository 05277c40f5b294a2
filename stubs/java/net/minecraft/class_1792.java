// Stand-in for the game's Item (net.minecraft.item.Item), written from what the mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps max count in its own field, so a max-stack-size component in the settings leaves it
 * unchanged, unlike the game, which reads it from components.
 */
public class class_1792 implements class_1935 {
    /** The block item of each block, filled as block items are made. */
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    private final int maxCount;
    private final Map<class_9331<?>, Object> components;
    private String translationKey;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.components = Map.copyOf(settings.components);
    }

    public int getMaxCount() {
        return maxCount;
    }

    /** The components each stack of this item starts with. */
    public Map<class_9331<?>, Object> getComponents() {
        return components;
    }

    public String getTranslationKey() {
        if (translationKey == null) {
            class_2960 id = class_7923.field_41178.method_10221(this);
            translationKey = "item." + id.method_12836() + "." + id.method_12832();
        }
        return translationKey;
    }

    public class_2561 method_7848() {
        return class_2561.method_43471(getTranslationKey());
    }

    public class_2561 method_7864(class_1799 stack) {
        return method_7848();
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /**
     * Always false; the game's item glints for an enchanted stack.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public void method_54465(class_1799 stack, class_1937 world, class_1657 player) {
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        private int maxCount = 64;
        private final Map<class_9331<?>, Object> components = new HashMap<>();

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext: what a tooltip is built in. */
    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() {
        };
    }
}
