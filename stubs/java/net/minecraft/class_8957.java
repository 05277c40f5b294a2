// Stand-in for the game's RawShapedRecipe (net.minecraft.recipe.RawShapedRecipe): the pattern of a shaped
// crafting recipe, read from "key" and "pattern" (a space is an empty cell) with the empty border cut off.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class class_8957 {
    public static final MapCodec<class_8957> CODEC = Data.CODEC.flatXmap(class_8957::fromData,
            raw -> raw.data.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Cannot encode unpacked recipe")));
    public static final class_9139<class_9129, class_8957> PACKET_CODEC = class_9139.method_56437(
            (buf, raw) -> {
                buf.method_10804(raw.width);
                buf.method_10804(raw.height);
                raw.ingredients.forEach(ingredient -> class_1856.field_48355.encode(buf, ingredient));
            },
            buf -> {
                int width = buf.method_10816();
                int height = buf.method_10816();
                class_2371<class_1856> ingredients = class_2371.method_10213(width * height, class_1856.field_9017);
                ingredients.replaceAll(empty -> class_1856.field_48355.decode(buf));
                return new class_8957(width, height, ingredients, Optional.empty());
            });

    private final int width;
    private final int height;
    private final class_2371<class_1856> ingredients;
    private final Optional<Data> data;
    private final int ingredientCount;

    public class_8957(int width, int height, class_2371<class_1856> ingredients, Optional<Data> data) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.data = data;
        this.ingredientCount = (int) ingredients.stream().filter(ingredient -> !ingredient.method_8103()).count();
    }

    private static DataResult<class_8957> fromData(Data data) {
        List<String> rows = Data.trim(data.pattern());
        if (rows.isEmpty()) {
            return DataResult.error(() -> "Invalid pattern: empty pattern not allowed");
        }
        int width = rows.getFirst().length();
        class_2371<class_1856> ingredients = class_2371.method_10213(width * rows.size(), class_1856.field_9017);
        Set<Character> unused = new LinkedHashSet<>(data.key().keySet());
        for (int y = 0; y < rows.size(); y++) {
            for (int x = 0; x < width; x++) {
                char symbol = rows.get(y).charAt(x);
                if (symbol == ' ') {
                    continue;
                }
                class_1856 ingredient = data.key().get(symbol);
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
        return DataResult.success(new class_8957(width, rows.size(), ingredients, Optional.of(data)));
    }

    /** Same size once the input's empty border is cut, and every cell matching, as is or mirrored. */
    public boolean matches(class_9694 input) {
        return input.getStackCount() == ingredientCount && input.method_59991() == width && input.method_59992() == height
                && (matches(input, false) || matches(input, true));
    }

    private boolean matches(class_9694 input, boolean mirrored) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                class_1856 ingredient = ingredients.get((mirrored ? width - 1 - x : x) + y * width);
                if (!ingredient.method_8093(input.getStack(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public class_2371<class_1856> getIngredients() {
        return ingredients;
    }

    /** The key and pattern as the JSON has them. */
    public record Data(Map<Character, class_1856> key, List<String> pattern) {
        /** One character, not a space. */
        static final Codec<Character> KEY_CODEC = Codec.STRING.comapFlatMap(
                symbol -> symbol.length() != 1 ? DataResult.error(() -> "Invalid key entry: '" + symbol + "' is an invalid symbol (must be 1 character only).")
                        : symbol.equals(" ") ? DataResult.error(() -> "Invalid key entry: ' ' is a reserved symbol.")
                        : DataResult.success(symbol.charAt(0)),
                String::valueOf);
        /** One to three rows of one to three columns, all of the same width. */
        static final Codec<List<String>> PATTERN_CODEC = Codec.STRING.listOf().flatXmap(Data::validate, Data::validate);
        public static final MapCodec<Data> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.unboundedMap(KEY_CODEC, class_1856.field_46096).fieldOf("key").forGetter(Data::key),
                PATTERN_CODEC.fieldOf("pattern").forGetter(Data::pattern)
        ).apply(instance, Data::new));

        static DataResult<List<String>> validate(List<String> rows) {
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

        /** The rows and columns left once the all-space border is cut off. */
        static List<String> trim(List<String> rows) {
            int top = 0, bottom = rows.size() - 1, left = Integer.MAX_VALUE, right = -1;
            while (top <= bottom && rows.get(top).isBlank()) {
                top++;
            }
            while (bottom >= top && rows.get(bottom).isBlank()) {
                bottom--;
            }
            for (int y = top; y <= bottom; y++) {
                String row = rows.get(y);
                left = Math.min(left, row.length() - row.stripLeading().length());
                right = Math.max(right, row.stripTrailing().length() - 1);
            }
            List<String> trimmed = new ArrayList<>();
            for (int y = top; y <= bottom; y++) {
                trimmed.add(rows.get(y).substring(left, right + 1));
            }
            return trimmed;
        }
    }
}
