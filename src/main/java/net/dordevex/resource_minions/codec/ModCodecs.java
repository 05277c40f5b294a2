/*
 * Defines a stack codec that reuses the library stack codec but fails with "ItemStack must not be
 * empty" for an empty stack and passes any other stack through unchanged; registerCodecs only
 * logs, and touching this class is what runs the static initialiser that builds the codec.
 */
package net.dordevex.resource_minions.codec;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.dordevex.resource_minions.ResourceMinions;
import net.minecraft.class_1799;

public class ModCodecs {
    public static final Codec<class_1799> NON_EMPTY_ITEMSTACK_CODEC = class_1799.field_24671
            .validate(itemStack -> itemStack.method_7960() ?
                    DataResult.error(() -> "ItemStack must not be empty") :
                    DataResult.success(itemStack));

    public static void registerCodecs() {
        ResourceMinions.LOGGER.info("Registering Mod Codecs for resource_minions");
    }
}
