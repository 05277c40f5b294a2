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

    private class_8957(int width, int height, class_2371<class_1856> ingredients, Optional<Data> data) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.data = data;
    }

    private static DataResult<class_8957> fromData(Data data) {
        List<String> rows = trim(data.pattern());
        if (rows.isEmpty()) {
            return DataResult.error(() -> "Invalid pattern: empty pattern not allowed");
        }
        int width = rows.getFirst().length();
        class_2371<class_1856> ingredients = class_2371.method_10213(width * rows.size(), class_1856.field_9017);
        Set<Character> unused = new LinkedHashSet<>(data.key().keySet());
        for (int i = 0; i < ingredients.size(); i++) {
            char symbol = rows.get(i / width).charAt(i % width);
            if (symbol != ' ') {
                class_1856 ingredient = data.key().get(symbol);
                if (ingredient == null) {
                    return DataResult.error(() -> "Pattern references symbol '" + symbol + "' but it's not defined in the key");
                }
                unused.remove(symbol);
                ingredients.set(i, ingredient);
            }
        }
        if (!unused.isEmpty()) {
            return DataResult.error(() -> "Key defines symbols that aren't used in pattern: " + unused);
        }
        return DataResult.success(new class_8957(width, rows.size(), ingredients, Optional.of(data)));
    }

    /** The rows and columns left once the all-space border is cut off. */
    private static List<String> trim(List<String> rows) {
        // Here a row's border is any whitespace, such as a tab, through isBlank, stripLeading and
        // stripTrailing, where the game's RawShapedRecipe cuts only spaces, so a whitespace key
        // symbol on the edge of a pattern is cut here but kept by the game.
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

    /** Same size as the input (cut to its stacks), and every cell matching, as is or mirrored. */
    public boolean matches(class_9694 input) {
        return input.method_59991() == width && input.method_59992() == height && (matches(input, false) || matches(input, true));
    }

    private boolean matches(class_9694 input, boolean mirrored) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (!ingredients.get((mirrored ? width - 1 - x : x) + y * width).method_8093(input.method_59984(x + y * width))) {
                    return false;
                }
            }
        }
        return true;
    }

    public class_2371<class_1856> getIngredients() {
        return ingredients;
    }

    /** The key (single characters, not a space) and the pattern (one to three rows of one to three cells, all of one width). */
    private record Data(Map<Character, class_1856> key, List<String> pattern) {
        /**
         * In this stub, every bad pattern gives the one message listing its rows, where the game
         * names the fault: too many rows, too many columns, or rows of unequal width.
         */
        static final MapCodec<Data> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.unboundedMap(Codec.STRING.comapFlatMap(
                        symbol -> symbol.length() == 1 && !symbol.equals(" ") ? DataResult.success(symbol.charAt(0))
                                : DataResult.error(() -> "Invalid key entry: '" + symbol + "'"),
                        String::valueOf), class_1856.field_46096).fieldOf("key").forGetter(Data::key),
                Codec.STRING.listOf().validate(rows -> rows.isEmpty() || rows.size() > 3
                        || rows.stream().anyMatch(row -> row.isEmpty() || row.length() > 3 || row.length() != rows.getFirst().length())
                        ? DataResult.error(() -> "Invalid pattern: " + rows) : DataResult.success(rows)).fieldOf("pattern").forGetter(Data::pattern)
        ).apply(instance, Data::new));
    }
}
