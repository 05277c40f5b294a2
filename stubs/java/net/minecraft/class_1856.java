// Stand-in for the game's Ingredient (net.minecraft.recipe.Ingredient), written from what the mod calls:
// a set of items (listed, or an item tag) that a recipe slot accepts.
package net.minecraft;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class class_1856 {
    /** EMPTY: matches only the empty stack. */
    public static final class_1856 field_9017 = new class_1856(List.of());

    /** One entry: {"item": id} or {"tag": id}. */
    private static final Codec<Entry> ENTRY_CODEC = Codec.either(
            class_7923.field_41178.method_39673()
                    .validate(item -> item == class_1802.field_8162 ? DataResult.error(() -> "Empty ingredient not allowed") : DataResult.success(item))
                    .fieldOf("item").codec(),
            class_2960.field_25139.fieldOf("tag").codec()
    ).xmap(either -> either.map(Entry::ofItem, Entry::ofTag), entry -> entry.item() != null ? Either.left(entry.item()) : Either.right(entry.tag()));

    /** ALLOW_EMPTY_CODEC */
    public static final Codec<class_1856> field_46095 = codec(true);
    /** DISALLOW_EMPTY_CODEC */
    public static final Codec<class_1856> field_46096 = codec(false);
    /** PACKET_CODEC: the matching stacks. */
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56437(
            (buf, ingredient) -> {
                class_1799[] stacks = ingredient.method_8105();
                buf.method_10804(stacks.length);
                for (class_1799 stack : stacks) {
                    class_1799.field_48349.encode(buf, stack);
                }
            },
            buf -> {
                List<Entry> entries = new ArrayList<>();
                for (int n = buf.method_10816(); n > 0; n--) {
                    entries.add(Entry.ofItem(class_1799.field_48349.decode(buf).method_7909()));
                }
                return new class_1856(entries);
            });

    private final List<Entry> entries;

    private class_1856(List<Entry> entries) {
        this.entries = List.copyOf(entries);
    }

    private static Codec<class_1856> codec(boolean allowEmpty) {
        return Codec.either(ENTRY_CODEC.listOf(), ENTRY_CODEC).<class_1856>xmap(either -> new class_1856(either.map(list -> list, List::of)),
                        ingredient -> ingredient.entries.size() == 1 ? Either.right(ingredient.entries.getFirst()) : Either.left(ingredient.entries))
                .validate(ingredient -> allowEmpty || !ingredient.method_8103() ? DataResult.success(ingredient)
                        : DataResult.error(() -> "Item array cannot be empty, at least one item must be defined"));
    }

    /** ofItems: empty and air are left out. */
    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(class_1935::method_8389)
                .filter(item -> item != null && item != class_1802.field_8162).map(Entry::ofItem).toList());
    }

    /** test: an empty ingredient takes only the empty stack, any other one a stack of its items. */
    public boolean method_8093(class_1799 stack) {
        if (stack == null) {
            return false;
        }
        if (method_8103()) {
            return stack.method_7960();
        }
        for (class_1799 match : method_8105()) {
            if (stack.method_31574(match.method_7909())) {
                return true;
            }
        }
        return false;
    }

    /** getMatchingStacks: one stack of each item, listed items first in order, tags as bound. */
    public class_1799[] method_8105() {
        Set<class_1792> items = new LinkedHashSet<>();
        for (Entry entry : entries) {
            if (entry.item() != null) {
                items.add(entry.item());
            } else {
                class_6862<class_1792> tag = class_6862.method_40092(class_7924.field_41197, entry.tag());
                for (class_2960 id : tag.entries()) {
                    if (class_7923.field_41178.method_10250(id)) {
                        items.add(class_7923.field_41178.method_10223(id));
                    }
                }
            }
        }
        return items.stream().map(class_1799::new).toArray(class_1799[]::new);
    }

    /** getMatchingItemIds: the raw ids of the matching items, sorted. */
    public IntList method_8100() {
        IntList ids = new IntArrayList();
        for (class_1799 stack : method_8105()) {
            ids.add(class_7923.field_41178.getRawId(stack.method_7909()));
        }
        ids.sort(null);
        return ids;
    }

    /** isEmpty: lists nothing. */
    public boolean method_8103() {
        return entries.isEmpty();
    }

    /** A listed item or an item tag. */
    private record Entry(class_1792 item, class_2960 tag) {
        static Entry ofItem(class_1792 item) {
            return new Entry(item, null);
        }

        static Entry ofTag(class_2960 tag) {
            return new Entry(null, tag);
        }
    }
}
