/*
 * Writes one JSON model whose parent is "minecraft:item/generated" and whose layer0 texture is
 * textureId.toString(), into a resources/assets tree beside the parent of output.method_45971().
 */
package net.dordevex.resource_minions.custom_classes.minion;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2960;

public class FlatItemModelGenerator
{
    public static void generate(FabricDataOutput output, class_2960 itemId, class_2960 textureId) {
        JsonObject root = new JsonObject();
        root.addProperty("parent", "minecraft:item/generated");

        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", textureId.toString());
        root.add("textures", textures);

        // For an itemId with method_12836() "resource_minions" and method_12832() "foo", the file
        // lands at <parent>/resources/assets/resource_minions/models/item/foo.json.
        Path folder = output.method_45971()
                .getParent()
                .resolve("resources")
                .resolve("assets")
                .resolve(itemId.method_12836())
                .resolve("models")
                .resolve("item");

        Path file = folder.resolve(itemId.method_12832() + ".json");

        // writeString replaces any existing file; an IOException is printed and swallowed, so the
        // caller gets no signal that nothing was written.
        try {
            Files.createDirectories(folder); // Creates the full directory path if missing
            Files.writeString(file, root.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
