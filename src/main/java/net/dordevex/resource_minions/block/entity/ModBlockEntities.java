/*
 * Registers the mod's two block entity types as static constants, so both registrations run when
 * the class is first loaded. The bulk crafting table type is bound to one block. The minion type
 * is bound to every block in ModBlocks.MINION_BLOCKS, copied into an array at that moment. Its
 * factory casts the state's block to MinionBlock and passes that block's id to each new entity.
 */
package net.dordevex.resource_minions.block.entity;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.block.entity.custom.BulkCraftingTableBlockEntity;
import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {
    public static final class_2591<BulkCraftingTableBlockEntity> BULK_CRAFTING_TABLE_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_60655("resource_minions", "bulk_crafting_table"),
            class_2591.class_2592.method_20528(BulkCraftingTableBlockEntity::new, ModBlocks.BULK_CRAFTING_TABLE)
                    .method_11034(null)
    );

    // One block entity type shared by every minion block; the id comes from the block itself
    public static final class_2591<MinionBlockEntity> MINION_ENTITY =
            class_2378.method_10230(
                    class_7923.field_41181,
                    class_2960.method_60655("resource_minions", "minion"),
                    class_2591.class_2592.method_20528(
                            (pos, state) -> new MinionBlockEntity(pos, state, ((MinionBlock) state.method_26204()).getId()),
                            ModBlocks.MINION_BLOCKS.toArray(new class_2248[0])
                    ).method_11034(null)
            );

    /**
     * Only logs, but calling it first loads the class, which runs both registrations above.
     */
    public static void register() {
        ResourceMinions.LOGGER.info("Registering Mod Blocks Entities for resource_minions");
    }
}
