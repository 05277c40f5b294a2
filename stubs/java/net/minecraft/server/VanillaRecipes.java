// Stand-in for the game's own crafting and smelting recipes (net.minecraft.recipe.ShapedRecipe, ShapelessRecipe,
// SmeltingRecipe) and for the game's recipe data that the default minions' items need, written here as a
// short table that becomes data-pack JSON.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1874;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_8957;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9694;

public final class VanillaRecipes {
    /** Storage blocks: nine of the item make the block (shaped), and the block gives nine back (shapeless). */
    private static final String[][] STORAGE = {
            {"coal", "coal_block"}, {"diamond", "diamond_block"}, {"emerald", "emerald_block"},
            {"lapis_lazuli", "lapis_block"}, {"redstone", "redstone_block"}, {"iron_ingot", "iron_block"},
            {"gold_ingot", "gold_block"}, {"copper_ingot", "copper_block"}, {"raw_iron", "raw_iron_block"},
            {"raw_gold", "raw_gold_block"}, {"raw_copper", "raw_copper_block"}};
    /** Smelting: input, result, experience. */
    private static final String[][] SMELTING = {
            {"raw_iron", "iron_ingot", "0.7"}, {"iron_ore", "iron_ingot", "0.7"},
            {"raw_gold", "gold_ingot", "1.0"}, {"gold_ore", "gold_ingot", "1.0"},
            {"raw_copper", "copper_ingot", "0.7"}, {"copper_ore", "copper_ingot", "0.7"},
            {"coal_ore", "coal", "0.1"}, {"diamond_ore", "diamond", "1.0"}, {"emerald_ore", "emerald", "1.0"},
            {"lapis_ore", "lapis_lazuli", "0.2"}, {"redstone_ore", "redstone", "0.7"}};

    private VanillaRecipes() {
    }

    /** The game's recipe files, by path (data/minecraft/recipe/<id>.json). */
    public static Map<String, JsonElement> files() {
        Map<String, JsonElement> files = new LinkedHashMap<>();
        for (String[] s : STORAGE) {
            files.put("data/minecraft/recipe/" + s[1] + ".json", JsonParser.parseString(
                    "{\"type\":\"minecraft:crafting_shaped\",\"category\":\"building\",\"key\":{\"#\":{\"item\":\"minecraft:%s\"}},\"pattern\":[\"###\",\"###\",\"###\"],\"result\":{\"count\":1,\"id\":\"minecraft:%s\"}}".formatted(s[0], s[1])));
            files.put("data/minecraft/recipe/" + s[0] + "_from_" + s[1] + ".json", JsonParser.parseString(
                    "{\"type\":\"minecraft:crafting_shapeless\",\"category\":\"misc\",\"ingredients\":[{\"item\":\"minecraft:%s\"}],\"result\":{\"count\":9,\"id\":\"minecraft:%s\"}}".formatted(s[1], s[0])));
        }
        for (String[] s : SMELTING) {
            files.put("data/minecraft/recipe/" + s[1] + "_from_smelting_" + s[0] + ".json", JsonParser.parseString(
                    "{\"type\":\"minecraft:smelting\",\"category\":\"misc\",\"cookingtime\":200,\"experience\":%s,\"ingredient\":{\"item\":\"minecraft:%s\"},\"result\":{\"id\":\"minecraft:%s\"}}".formatted(s[2], s[0], s[1])));
        }
        return files;
    }

    /** A crafting recipe with a pattern. */
    public static class Shaped implements class_3955 {
        final String group;
        final class_7710 category;
        final class_8957 raw;
        final class_1799 result;
        final boolean showNotification;

        public Shaped(String group, class_7710 category, class_8957 raw, class_1799 result, boolean showNotification) {
            this.group = group;
            this.category = category;
            this.raw = raw;
            this.result = result;
            this.showNotification = showNotification;
        }

        @Override
        public boolean method_8115(class_9694 input, class_1937 world) {
            return raw.matches(input);
        }

        @Override
        public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
            return result.method_7972();
        }

        @Override
        public boolean method_8113(int width, int height) {
            return width >= raw.getWidth() && height >= raw.getHeight();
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
        public String method_8112() {
            return group;
        }

        @Override
        public boolean method_49188() {
            return showNotification;
        }

        @Override
        public class_1865<?> method_8119() {
            return class_1865.SHAPED;
        }

        public static class Serializer implements class_1865<Shaped> {
            private static final MapCodec<Shaped> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.STRING.optionalFieldOf("group", "").forGetter(recipe -> recipe.group),
                    class_7710.field_40252.fieldOf("category").orElse(class_7710.field_40251).forGetter(recipe -> recipe.category),
                    class_8957.CODEC.forGetter(recipe -> recipe.raw),
                    class_1799.field_51397.fieldOf("result").forGetter(recipe -> recipe.result),
                    Codec.BOOL.optionalFieldOf("show_notification", true).forGetter(recipe -> recipe.showNotification)
            ).apply(instance, Shaped::new));
            private static final class_9139<class_9129, Shaped> PACKET_CODEC = class_9139.method_56437(
                    (buf, recipe) -> {
                        buf.method_10814(recipe.group);
                        buf.method_10817(recipe.category);
                        class_8957.PACKET_CODEC.encode(buf, recipe.raw);
                        class_1799.field_48349.encode(buf, recipe.result);
                        buf.method_52964(recipe.showNotification);
                    },
                    buf -> new Shaped(buf.method_19772(), buf.method_10818(class_7710.class), class_8957.PACKET_CODEC.decode(buf),
                            class_1799.field_48349.decode(buf), buf.readBoolean()));

            @Override
            public MapCodec<Shaped> method_53736() {
                return CODEC;
            }

            @Override
            public class_9139<class_9129, Shaped> method_56104() {
                return PACKET_CODEC;
            }
        }
    }

    /** A crafting recipe that takes its ingredients in any slots. */
    public static class Shapeless implements class_3955 {
        final String group;
        final class_7710 category;
        final class_1799 result;
        final class_2371<class_1856> ingredients;

        public Shapeless(String group, class_7710 category, class_1799 result, class_2371<class_1856> ingredients) {
            this.group = group;
            this.category = category;
            this.result = result;
            this.ingredients = ingredients;
        }

        /** One stack per ingredient, each ingredient matched to a different stack. */
        @Override
        public boolean method_8115(class_9694 input, class_1937 world) {
            if (input.getStackCount() != ingredients.size()) {
                return false;
            }
            List<class_1799> stacks = new ArrayList<>();
            for (int i = 0; i < input.method_59983(); i++) {
                if (!input.method_59984(i).method_7960()) {
                    stacks.add(input.method_59984(i));
                }
            }
            return assign(0, stacks, new boolean[stacks.size()]);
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
        public boolean method_8113(int width, int height) {
            return width * height >= ingredients.size();
        }

        @Override
        public class_1799 method_8110(class_7225.class_7874 lookup) {
            return result;
        }

        @Override
        public class_2371<class_1856> method_8117() {
            return ingredients;
        }

        @Override
        public String method_8112() {
            return group;
        }

        @Override
        public class_1865<?> method_8119() {
            return class_1865.SHAPELESS;
        }

        public static class Serializer implements class_1865<Shapeless> {
            private static final MapCodec<Shapeless> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.STRING.optionalFieldOf("group", "").forGetter(recipe -> recipe.group),
                    class_7710.field_40252.fieldOf("category").orElse(class_7710.field_40251).forGetter(recipe -> recipe.category),
                    class_1799.field_51397.fieldOf("result").forGetter(recipe -> recipe.result),
                    class_1856.field_46096.listOf().fieldOf("ingredients").flatXmap(list -> {
                        class_1856[] ingredients = list.stream().filter(ingredient -> !ingredient.method_8103()).toArray(class_1856[]::new);
                        if (ingredients.length == 0) {
                            return DataResult.error(() -> "No ingredients for shapeless recipe");
                        }
                        return ingredients.length > 9 ? DataResult.error(() -> "Too many ingredients for shapeless recipe")
                                : DataResult.success(class_2371.method_10212(class_1856.field_9017, ingredients));
                    }, DataResult::success).forGetter(recipe -> recipe.ingredients)
            ).apply(instance, Shapeless::new));
            private static final class_9139<class_9129, Shapeless> PACKET_CODEC = class_9139.method_56437(
                    (buf, recipe) -> {
                        buf.method_10814(recipe.group);
                        buf.method_10817(recipe.category);
                        buf.method_10804(recipe.ingredients.size());
                        recipe.ingredients.forEach(ingredient -> class_1856.field_48355.encode(buf, ingredient));
                        class_1799.field_48349.encode(buf, recipe.result);
                    },
                    buf -> {
                        String group = buf.method_19772();
                        class_7710 category = buf.method_10818(class_7710.class);
                        class_2371<class_1856> ingredients = class_2371.method_10213(buf.method_10816(), class_1856.field_9017);
                        ingredients.replaceAll(empty -> class_1856.field_48355.decode(buf));
                        return new Shapeless(group, category, class_1799.field_48349.decode(buf), ingredients);
                    });

            @Override
            public MapCodec<Shapeless> method_53736() {
                return CODEC;
            }

            @Override
            public class_9139<class_9129, Shapeless> method_56104() {
                return PACKET_CODEC;
            }
        }
    }

    /** A furnace recipe. */
    public static class Smelting extends class_1874 {
        public Smelting(String group, String category, class_1856 ingredient, class_1799 result, Float experience, Integer cookingTime) {
            super(group, category, ingredient, result, experience, cookingTime);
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
