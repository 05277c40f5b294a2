// Stand-in for the game's Language (net.minecraft.util.Language), written from what the mod calls:
// the en_us translations the host's data load reads.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();
    private final Map<String, String> translations = new HashMap<>();

    public static class_2477 method_10517() {
        return INSTANCE;
    }

    public boolean method_4678(String key) {
        return translations.containsKey(key);
    }

    /** The translation, or the key itself when there is none. */
    public String get(String key) {
        return translations.getOrDefault(key, key);
    }

    /** Host: adds the entries of a language file; later files override earlier ones. */
    public void load(Map<String, String> entries) {
        translations.putAll(entries);
    }

    public void clear() {
        translations.clear();
    }
}
