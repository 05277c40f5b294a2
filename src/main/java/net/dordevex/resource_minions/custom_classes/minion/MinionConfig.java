/*
 * Describes one minion kind read from data through CODEC: its class_2960 id, translation key,
 * resource block, ingredient, speed scaling and default equipment. getEnchantedIngredient derives
 * a second item from the ingredient by a naming convention and throws when that item is not
 * present.
 */
package net.dordevex.resource_minions.custom_classes.minion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Data-driven minion definition; minion_scaling and default_equipment fall back to COMMON and
 * BASIC when absent.
 */
public record MinionConfig(
        class_2960 id,
        String translateKey,
        class_2248 resourceBlock,
        class_1792 ingredient,
        MinionScaling minionScaling,
        MinionEquipment defaultEquipment
) {
    /**
     * id, translate_key, resource_block and ingredient use fieldOf, so a definition that lacks any
     * of them fails to decode; minion_scaling may be a preset name or an object, as
     * MinionScaling.CODEC allows.
     */
    public static final Codec<MinionConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2960.field_25139.fieldOf("id").forGetter(MinionConfig::id),
            Codec.STRING.fieldOf("translate_key").forGetter(MinionConfig::translateKey),
            class_7923.field_41175.method_39673().fieldOf("resource_block").forGetter(MinionConfig::resourceBlock),
            class_7923.field_41178.method_39673().fieldOf("ingredient").forGetter(MinionConfig::ingredient),
            MinionScaling.CODEC.optionalFieldOf("minion_scaling", MinionScaling.COMMON).forGetter(MinionConfig::minionScaling),
            MinionEquipment.CODEC.optionalFieldOf("default_equipment", MinionEquipment.BASIC).forGetter(MinionConfig::defaultEquipment)
    ).apply(instance, MinionConfig::new));

    public class_1792 getEnchantedIngredient() {
        // The ingredient's key is looked up in class_7923.field_41178, and its method_12832() gets
        // "enchanted_" prefixed under the resource_minions namespace; for "cobblestone" the lookup
        // is enchanted_cobblestone.
        class_2960 baseID = class_7923.field_41178.method_10221(this.ingredient);
        class_2960 enchantedID = class_2960.method_60655("resource_minions", "enchanted_" + baseID.method_12832());

        // Throws instead of returning a fallback, so this may only be called once the enchanted
        // item is registered.
        if (!class_7923.field_41178.method_10250(enchantedID)) {
            throw new IllegalArgumentException("Missing enchanted item ID: " + enchantedID);
        }

        return class_7923.field_41178.method_10223(enchantedID);
    }
}
