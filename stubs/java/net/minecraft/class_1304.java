// Stand-in for the game's EquipmentSlot (net.minecraft.entity.EquipmentSlot), written from what the mod calls.
package net.minecraft;

public enum class_1304 {
    field_6169, // HEAD
    field_6174, // CHEST
    field_6172, // LEGS
    field_6166  // FEET
}
