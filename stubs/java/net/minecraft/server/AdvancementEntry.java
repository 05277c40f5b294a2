// Stand-in for the game's AdvancementEntry (net.minecraft.advancement.AdvancementEntry): an advancement's id
// and its JSON. Only named by the recipe exporter's signature; the mod passes none.
package net.minecraft.server;

import com.google.gson.JsonObject;

import net.minecraft.class_2960;

public record AdvancementEntry(class_2960 id, JsonObject json) {
}
