// Stand-in for the game's ItemGroup (net.minecraft.item.ItemGroup), written from what the mod calls:
// a creative tab whose entries are collected when it is shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final EntryCollector entryCollector;

    private class_1761(EntryCollector entryCollector) {
        this.entryCollector = entryCollector;
    }

    /** Host: the stacks the tab lists, its own entries followed by those the modify events add. */
    public List<class_1799> getDisplayStacks() {
        List<class_1799> stacks = new ArrayList<>();
        Entries entries = item -> stacks.add(new class_1799(item));
        entryCollector.accept(null, entries);
        class_5321<class_1761> key = class_5321.of(class_7923.field_44687.getKey(), class_7923.field_44687.method_10221(this));
        ItemGroupEvents.modifyEntriesEvent(key).invoke(entries);
        return stacks;
    }

    public interface Entries {
        void method_45421(class_1935 item);
    }

    @FunctionalInterface
    public interface EntryCollector {
        /** The display context is not modelled here and is always null. */
        void accept(Object displayContext, Entries entries);
    }

    public static class Builder {
        private EntryCollector entryCollector = (context, entries) -> {
        };

        /** The icon is only drawn, so it is not kept. */
        public Builder method_47320(Supplier<class_1799> icon) {
            return this;
        }

        /** The name is only drawn, so it is not kept. */
        public Builder method_47321(class_2561 displayName) {
            return this;
        }

        public Builder method_47317(EntryCollector entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(entryCollector);
        }
    }
}
