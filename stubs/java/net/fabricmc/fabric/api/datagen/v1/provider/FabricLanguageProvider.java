// Stand-in for Fabric API's FabricLanguageProvider (net.fabricmc.fabric.api.datagen.v1.provider
// .FabricLanguageProvider): one language file, assets/<mod id>/lang/<language code>.json, keys in order.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.server.DataProvider;

public abstract class FabricLanguageProvider implements DataProvider {
    protected final FabricDataOutput dataOutput;
    /**
     * This stub always uses en_us, unlike Fabric API, whose other constructor takes the language
     * code to write.
     */
    private final String languageCode = "en_us";
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.dataOutput = dataOutput;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    @Override
    public void run() throws IOException {
        TreeMap<String, String> translations = new TreeMap<>();
        generateTranslations(registryLookup.join(), (key, value) -> {
            if (translations.containsKey(key)) {
                throw new RuntimeException("The translation key " + key + " was already added to " + languageCode);
            }
            translations.put(key, value);
        });
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> entry : translations.entrySet()) {
            json.addProperty(entry.getKey(), entry.getValue());
        }
        dataOutput.writeJson(dataOutput.assetPath("lang", class_2960.method_60655(dataOutput.getModId(), languageCode)), json);
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        /** Adds the translation; a key added twice fails. */
        void add(String translationKey, String value);

        default void add(class_1792 item, String value) {
            add(item.getTranslationKey(), value);
        }

        default void add(class_2248 block, String value) {
            add(block.method_9539(), value);
        }
    }
}
