// Stand-in for the runtime resource pack library's LanguageProvider (pers.solid.brrp.v1.api.LanguageProvider),
// written from what the mod calls: translation keys and their text for one language file.
package pers.solid.brrp.v1.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2248;

public class LanguageProvider {
    private final Map<String, String> translations = new LinkedHashMap<>();

    protected LanguageProvider() {
    }

    public static LanguageProvider create() {
        return new LanguageProvider();
    }

    public LanguageProvider add(String key, String value) {
        translations.put(key, value);
        return this;
    }

    public LanguageProvider add(class_1792 item, String value) {
        return add(item.getTranslationKey(), value);
    }

    public LanguageProvider add(class_2248 block, String value) {
        return add(block.method_9539(), value);
    }

    /** Host: the entries, in the order added. */
    public Map<String, String> content() {
        return Collections.unmodifiableMap(translations);
    }
}
