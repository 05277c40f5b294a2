// Stand-in for the game's own crafting and smelting recipes (net.minecraft.recipe.ShapedRecipe, ShapelessRecipe,
// SmeltingRecipe) and for the game's recipe data that the default minions' items need, written here as a
// short table that becomes data-pack JSON. The stand-in reads of each recipe only what matching and its result need.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1874;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_8957;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9694;

/**
 * Builds the recipe JSON for storage blocks and ore smelting from two small tables, keyed by their
 * data-pack path, and defines shaped, shapeless and smelting recipe types whose serializers all
 * come from one helper that pairs a single field with "result" in both a codec and a packet codec.
 * The shapeless recipe matches by gathering the input's non-empty stacks, requiring their count to
 * equal the ingredient count, and then trying each ingredient against every unused stack, backing
 * out of a choice when the later ingredients cannot be placed. Unlike the game's own recipe
 * classes, these records read only the matching inputs and the result, so group, category and
 * similar fields do not appear in their JSON.
 */
public final class VanillaRecipes {
    /** Storage blocks: nine of the item make the block (shaped), and the block gives nine back (shapeless). */
    private static final String[][] STORAGE = {
            {"coal", "coal_block"}, {"diamond", "diamond_block"}, {"emerald", "emerald_block"},
            {"lapis_lazuli", "lapis_block"}, {"redstone", "redstone_block"}, {"iron_ingot", "iron_block"},
            {"gold_ingot", "gold_block"}, {"copper_ingot", "copper_block"}, {"raw_iron", "raw_iron_block"},
            {"raw_gold", "raw_gold_block"}, {"raw_copper", "raw_copper_block"}};
    /** Smelting: input, result. */
    private static final String[][] SMELTING = {
            {"raw_iron", "iron_ingot"}, {"iron_ore", "iron_ingot"}, {"raw_gold", "gold_ingot"}, {"gold_ore", "gold_ingot"},
            {"raw_copper", "copper_ingot"}, {"copper_ore", "copper_ingot"}, {"coal_ore", "coal"}, {"diamond_ore", "diamond"},
            {"emerald_ore", "emerald"}, {"lapis_ore", "lapis_lazuli"}, {"redstone_ore", "redstone"}};

    private VanillaRecipes() {
    }

    /** The game's recipe files, by path (data/minecraft/recipe/<id>.json). */
    public static Map<String, JsonElement> files() {
        Map<String, JsonElement> files = new LinkedHashMap<>();
        for (String[] s : STORAGE) {
            files.put("data/minecraft/recipe/" + s[1] + ".json", JsonParser.parseString(
                    "{\"type\":\"minecraft:crafting_shaped\",\"key\":{\"#\":{\"item\":\"minecraft:%s\"}},\"pattern\":[\"###\",\"###\",\"###\"],\"result\":{\"id\":\"minecraft:%s\"}}".formatted(s[0], s[1])));
            files.put("data/minecraft/recipe/" + s[0] + "_from_" + s[1] + ".json", JsonParser.parseString(
                    "{\"type\":\"minecraft:crafting_shapeless\",\"ingredients\":[{\"item\":\"minecraft:%s\"}],\"result\":{\"count\":9,\"id\":\"minecraft:%s\"}}".formatted(s[1], s[0])));
        }
        for (String[] s : SMELTING) {
            files.put("data/minecraft/recipe/" + s[1] + "_from_smelting_" + s[0] + ".json", JsonParser.parseString(
                    "{\"type\":\"minecraft:smelting\",\"ingredient\":{\"item\":\"minecraft:%s\"},\"result\":{\"id\":\"minecraft:%s\"}}".formatted(s[0], s[1])));
        }
        return files;
    }

    /** The serializer of a game recipe made of one field and its "result", in JSON and in bytes. */
    public static <T extends class_1860<?>, A> class_1865<T> serializer(MapCodec<A> field, class_9139<class_9129, A> fieldPacketCodec,
                                                                       Function<T, A> getter, BiFunction<A, class_1799, T> factory) {
        Function<T, class_1799> result = recipe -> recipe.method_8110(null);
        MapCodec<T> codec = RecordCodecBuilder.mapCodec(instance -> instance.group(field.forGetter(getter),
                class_1799.field_51397.fieldOf("result").forGetter(result)).apply(instance, factory));
        class_9139<class_9129, T> packetCodec = class_9139.method_56435(fieldPacketCodec, getter, class_1799.field_48349, result, factory);
        return new class_1865<>() {
            @Override
            public MapCodec<T> method_53736() {
                return codec;
            }

            @Override
            public class_9139<class_9129, T> method_56104() {
                return packetCodec;
            }
        };
    }

    /** A crafting recipe with a pattern. */
    public record Shaped(class_8957 raw, class_1799 result) implements class_3955 {
        public static final class_1865<Shaped> SERIALIZER = serializer(class_8957.CODEC, class_8957.PACKET_CODEC, Shaped::raw, Shaped::new);

        @Override
        public boolean method_8115(class_9694 input, class_1937 world) {
            return raw.matches(input);
        }

        @Override
        public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
            return result.method_7972();
        }

        @Override
        public class_1799 method_8110(class_7225.class_7874 lookup) {
            return result;
        }

        @Override
        public class_2371<class_1856> method_8117() {
            return raw.getIngredients();
        }

        @Override
        public class_1865<?> method_8119() {
            return class_1865.SHAPED;
        }
    }

    /** A crafting recipe that takes its one to nine ingredients in any slots. */
    public record Shapeless(List<class_1856> ingredients, class_1799 result) implements class_3955 {
        public static final class_1865<Shapeless> SERIALIZER = serializer(
                class_1856.field_46096.listOf().validate(list -> list.isEmpty() ? DataResult.error(() -> "No ingredients for shapeless recipe")
                        : list.size() > 9 ? DataResult.error(() -> "Too many ingredients for shapeless recipe") : DataResult.success(list)).fieldOf("ingredients"),
                class_1856.field_48355.method_56433(class_9135.method_56363()), Shapeless::ingredients, Shapeless::new);

        /** One stack per ingredient, each ingredient matched to a different stack. */
        @Override
        public boolean method_8115(class_9694 input, class_1937 world) {
            List<class_1799> stacks = new ArrayList<>();
            for (int i = 0; i < input.method_59983(); i++) {
                if (!input.method_59984(i).method_7960()) {
                    stacks.add(input.method_59984(i));
                }
            }
            return stacks.size() == ingredients.size() && assign(0, stacks, new boolean[stacks.size()]);
        }

        private boolean assign(int ingredient, List<class_1799> stacks, boolean[] used) {
            if (ingredient == ingredients.size()) {
                return true;
            }
            for (int i = 0; i < stacks.size(); i++) {
                if (!used[i] && ingredients.get(ingredient).method_8093(stacks.get(i))) {
                    used[i] = true;
                    if (assign(ingredient + 1, stacks, used)) {
                        return true;
                    }
                    used[i] = false;
                }
            }
            return false;
        }

        @Override
        public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
            return result.method_7972();
        }

        @Override
        public class_1799 method_8110(class_7225.class_7874 lookup) {
            return result;
        }

        @Override
        public class_2371<class_1856> method_8117() {
            return class_2371.method_10212(class_1856.field_9017, ingredients.toArray(class_1856[]::new));
        }

        @Override
        public class_1865<?> method_8119() {
            return class_1865.SHAPELESS;
        }
    }

    /** A furnace recipe. */
    public static class Smelting extends class_1874 {
        public static final class_1865<Smelting> SERIALIZER = serializer(class_1856.field_46096.fieldOf("ingredient"), class_1856.field_48355,
                recipe -> recipe.ingredient, Smelting::new);

        public Smelting(class_1856 ingredient, class_1799 result) {
            super(ingredient, result);
        }

        @Override
        public class_1865<?> method_8119() {
            return class_1865.SMELTING;
        }

        @Override
        public class_3956<?> method_17716() {
            return class_3956.field_17546;
        }
    }
}
