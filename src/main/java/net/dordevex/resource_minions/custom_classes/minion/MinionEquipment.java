/*
 * Groups the five items a minion is equipped with, a tool plus helmet, chestplate, leggings and
 * boots, as public non-final fields. BASIC is a ready-made set and CODEC reads a set from data.
 */
package net.dordevex.resource_minions.custom_classes.minion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

public class MinionEquipment
{
    public class_1792 tool;
    public class_1792 helmet;
    public class_1792 chestplate;
    public class_1792 leggings;
    public class_1792 boots;

    /**
     * MinionConfig uses this one instance whenever default_equipment is absent, so writing to its
     * public fields changes the equipment of every such config.
     */
    public static final MinionEquipment BASIC = new MinionEquipment(
            class_1802.field_8387,
            class_1802.field_8267,
            class_1802.field_8577,
            class_1802.field_8570,
            class_1802.field_8370
    );

    public MinionEquipment(
            class_1792 tool,
            class_1792 helmet,
            class_1792 chestplate,
            class_1792 leggings,
            class_1792 boots
    ) {
        this.tool = tool;
        this.helmet = helmet;
        this.chestplate = chestplate;
        this.leggings = leggings;
        this.boots = boots;
    }

    /**
     * All five keys use fieldOf, so an equipment object that lacks any of them fails to decode;
     * the getters read the fields directly.
     */
    public static final Codec<MinionEquipment> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_7923.field_41178.method_39673().fieldOf("tool").forGetter(e -> e.tool),
            class_7923.field_41178.method_39673().fieldOf("helmet").forGetter(e -> e.helmet),
            class_7923.field_41178.method_39673().fieldOf("chestplate").forGetter(e -> e.chestplate),
            class_7923.field_41178.method_39673().fieldOf("leggings").forGetter(e -> e.leggings),
            class_7923.field_41178.method_39673().fieldOf("boots").forGetter(e -> e.boots)
    ).apply(instance, MinionEquipment::new));

}
