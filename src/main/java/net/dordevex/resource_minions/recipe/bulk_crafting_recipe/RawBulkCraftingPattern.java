package net.dordevex.resource_minions.recipe.bulk_crafting_recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2371;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * The pattern of a shaped bulk recipe: a width x height grid of entries, row-major. It is read from
 * "key" and "pattern" like the game's shaped recipes; a space in the pattern is an empty cell, and
 * rows and columns of spaces around the pattern are cut off. D is the key and pattern as the recipe
 * JSON writes them.
 */
public abstract class RawBulkCraftingPattern<E extends RawBulkCraftingPattern.Entry, D> {
    /**
     * What a grid cell asks for.
     */
    public interface Entry {
        class_1856 ingredient();

        boolean matches(class_1799 stack);

        boolean isEmpty();
    }

    /**
     * How a subclass keeps its key and pattern, and how its entries are written.
     */
    public record Format<E, D, R>(E empty, class_9139<class_9129, E> entryCodec,
                                  BiFunction<Map<Character, E>, List<String>, D> toData,
                                  Function<D, Map<Character, E>> key,
                                  Function<D, List<String>> pattern,
                                  Constructor<E, D, R> constructor) {
    }

    @FunctionalInterface
    public interface Constructor<E, D, R> {
        R create(int width, int height, class_2371<E> ingredients, Optional<D> data);
    }

    protected final int width;
    protected final int height;
    protected final class_2371<E> ingredients;
    protected final Optional<D> data;
    /**
     * Cells that need an item. A matching input holds exactly this many stacks.
     */
    private final int ingredientCount;

    protected RawBulkCraftingPattern(int width, int height, class_2371<E> ingredients, Optional<D> data) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.data = data;
        int count = 0;
        for (E ingredient : ingredients) {
            if (!ingredient.isEmpty()) {
                count++;
            }
        }
        this.ingredientCount = count;
    }

    /**
     * Decoding builds the grid from the Data; encoding writes the Data back, so a recipe built
     * without Data cannot be written as JSON.
     */
    protected static <E extends Entry, D, R extends RawBulkCraftingPattern<E, D>> MapCodec<R> codec(MapCodec<D> dataCodec, Format<E, D, R> format) {
        return dataCodec.flatXmap(data -> fromData(data, format),
                recipe -> recipe.data.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Cannot encode unpacked recipe")));
    }

    /**
     * Width, height, the grid cells, then the Data when there is one. read() must follow the same
     * order.
     */
    protected static <E extends Entry, D, R extends RawBulkCraftingPattern<E, D>> class_9139<class_9129, R> packetCodec(Format<E, D, R> format) {
        return class_9139.method_56437((buf, recipe) -> write(buf, recipe, format), buf -> read(buf, format));
    }

    /**
     * Every symbol of the pattern must be in the key and every key symbol must be used.
     */
    private static <E extends Entry, D, R> DataResult<R> fromData(D data, Format<E, D, R> format) {
        List<String> rows = trim(format.pattern().apply(data));
        if (rows.isEmpty()) {
            return DataResult.error(() -> "Invalid pattern: empty pattern not allowed");
        }
        int width = rows.getFirst().length();
        int height = rows.size();
        class_2371<E> ingredients = class_2371.method_10213(width * height, format.empty());
        Map<Character, E> key = format.key().apply(data);
        Set<Character> unused = new LinkedHashSet<>(key.keySet());

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                char symbol = rows.get(y).charAt(x);
                if (symbol == ' ') {
                    continue;
                }
                E ingredient = key.get(symbol);
                if (ingredient == null) {
                    return DataResult.error(() -> "Pattern references symbol '" + symbol + "' but it's not defined in the key");
                }
                unused.remove(symbol);
                ingredients.set(x + y * width, ingredient);
            }
        }

        if (!unused.isEmpty()) {
            return DataResult.error(() -> "Key defines symbols that aren't used in pattern: " + unused);
        }
        return DataResult.success(format.constructor().create(width, height, ingredients, Optional.of(data)));
    }

    private static <E extends Entry, D, R extends RawBulkCraftingPattern<E, D>> void write(class_9129 buf, R recipe, Format<E, D, R> format) {
        buf.method_10804(recipe.width);
        buf.method_10804(recipe.height);
        for (E ingredient : recipe.ingredients) {
            format.entryCodec().encode(buf, ingredient);
        }
        buf.method_52964(recipe.data.isPresent());
        recipe.data.ifPresent(data -> {
            Map<Character, E> key = format.key().apply(data);
            buf.method_10804(key.size());
            key.forEach((symbol, ingredient) -> {
                buf.method_10814(String.valueOf(symbol));
                format.entryCodec().encode(buf, ingredient);
            });
            List<String> pattern = format.pattern().apply(data);
            buf.method_10804(pattern.size());
            pattern.forEach(buf::method_10814);
        });
    }

    private static <E extends Entry, D, R> R read(class_9129 buf, Format<E, D, R> format) {
        int width = buf.method_10816();
        int height = buf.method_10816();
        class_2371<E> ingredients = class_2371.method_10213(width * height, format.empty());
        ingredients.replaceAll(empty -> format.entryCodec().decode(buf));
        Optional<D> data = Optional.empty();
        if (buf.readBoolean()) {
            Map<Character, E> key = new LinkedHashMap<>();
            for (int i = buf.method_10816(); i > 0; i--) {
                key.put(buf.method_19772().charAt(0), format.entryCodec().decode(buf));
            }
            List<String> pattern = new ArrayList<>();
            for (int i = buf.method_10816(); i > 0; i--) {
                pattern.add(buf.method_19772());
            }
            data = Optional.of(format.toData().apply(key, pattern));
        }
        return format.constructor().create(width, height, ingredients, data);
    }

    /**
     * The input must have the pattern's size once its empty border is cut, the same number of
     * stacks, and every cell must match its entry (count included), as is or mirrored left to
     * right.
     */
    public boolean matches(BulkCraftingRecipeInput input) {
        if (input.getStackCount() != this.ingredientCount || input.getWidth() != this.width || input.getHeight() != this.height) {
            return false;
        }
        return this.matches(input, false) || this.matches(input, true);
    }

    private boolean matches(BulkCraftingRecipeInput input, boolean mirrored) {
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                E ingredient = this.ingredients.get((mirrored ? this.width - 1 - x : x) + y * this.width);
                if (!ingredient.matches(input.method_59984(x + y * this.width))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The plain ingredient of every cell, empty cells as class_1856.field_9017.
     */
    public class_2371<class_1856> getIngredients() {
        class_2371<class_1856> list = class_2371.method_10213(this.ingredients.size(), class_1856.field_9017);
        for (int i = 0; i < this.ingredients.size(); i++) {
            list.set(i, this.ingredients.get(i).ingredient());
        }
        return list;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * A key symbol is one character, and the space is kept for empty cells.
     */
    protected static final Codec<Character> KEY_ENTRY_CODEC = Codec.STRING.comapFlatMap(
            symbol -> {
                if (symbol.length() != 1) {
                    return DataResult.error(() -> "Invalid key entry: '" + symbol + "' is an invalid symbol (must be 1 character only).");
                }
                return " ".equals(symbol)
                        ? DataResult.error(() -> "Invalid key entry: ' ' is a reserved symbol.")
                        : DataResult.success(symbol.charAt(0));
            },
            String::valueOf);
    /**
     * One to three rows of one to three columns, all of the same width, as the 3x3 grid allows.
     */
    protected static final Codec<List<String>> PATTERN_CODEC = Codec.STRING.listOf().flatXmap(RawBulkCraftingPattern::validate, RawBulkCraftingPattern::validate);
    private static DataResult<List<String>> validate(List<String> rows) {
        if (rows.isEmpty()) {
            return DataResult.error(() -> "Invalid pattern: empty pattern not allowed");
        }
        if (rows.size() > 3) {
            return DataResult.error(() -> "Invalid pattern: too many rows, 3 is maximum");
        }
        int width = rows.getFirst().length();
        for (String row : rows) {
            if (row.length() > 3) {
                return DataResult.error(() -> "Invalid pattern: too many columns, 3 is maximum");
            }
            if (row.isEmpty() || row.length() != width) {
                return DataResult.error(() -> "Invalid pattern: each row must be the same width");
            }
        }
        return DataResult.success(rows);
    }

    /**
     * Cuts off the rows and columns of spaces around the pattern; those between others stay. For
     * example, ["   ", " A ", " B "] becomes ["A", "B"] and ["A", " ", "A"] stays as it is. A
     * pattern of spaces alone gives an empty list.
     */
    private static List<String> trim(List<String> rows) {
        int top = 0;
        int bottom = rows.size() - 1;
        while (top <= bottom && rows.get(top).replace(" ", "").isEmpty()) {
            top++;
        }
        while (bottom >= top && rows.get(bottom).replace(" ", "").isEmpty()) {
            bottom--;
        }
        int left = Integer.MAX_VALUE;
        int right = -1;
        for (int y = top; y <= bottom; y++) {
            String row = rows.get(y);
            if (row.replace(" ", "").isEmpty()) {
                continue;
            }
            int first = 0;
            while (row.charAt(first) == ' ') {
                first++;
            }
            int last = row.length() - 1;
            while (row.charAt(last) == ' ') {
                last--;
            }
            left = Math.min(left, first);
            right = Math.max(right, last);
        }
        List<String> trimmed = new ArrayList<>();
        for (int y = top; y <= bottom; y++) {
            trimmed.add(rows.get(y).substring(left, right + 1));
        }
        return trimmed;
    }
}
