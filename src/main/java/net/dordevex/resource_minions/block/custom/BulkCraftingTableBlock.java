/*
 * Defines the bulk crafting table block. It creates a BulkCraftingTableBlockEntity at its
 * position. When a player uses it on the server, it opens a BulkCraftingScreenHandler under TITLE,
 * tied to this table's world and position through the context passed to the handler.
 */
package net.dordevex.resource_minions.block.custom;

import com.mojang.serialization.MapCodec;

import net.dordevex.resource_minions.block.entity.custom.BulkCraftingTableBlockEntity;
import net.dordevex.resource_minions.screen.custom.bulk_crafting.BulkCraftingScreenHandler;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_747;

public class BulkCraftingTableBlock extends class_2237 {
    /**
     * Built from the one-argument constructor, so the codec holds only the block settings, unlike
     * MinionBlock's, which also stores an id.
     */
    public static final MapCodec<BulkCraftingTableBlock> CODEC = method_54094(BulkCraftingTableBlock::new);
    /**
     * Shared by every screen this block opens.
     */
    private static final class_2561 TITLE = class_2561.method_43471("container.resource_minions.bulk_crafting_table");

    public BulkCraftingTableBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<BulkCraftingTableBlock> method_53969() {
        return CODEC;
    }

    /**
     * Unlike a minion, the table is drawn with its block model.
     */
    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed table gets its own block entity; unlike MinionBlock there is no config
        // check, so this never returns null.
        return new BulkCraftingTableBlockEntity(pos, state);
    }

    /**
     * The handler gets a context at this table, which it needs to compute results.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // field_9236 marks the client side, as in MinionBlock's ticker, so the screen is opened
        // only on the server.
        if (!world.field_9236) {
            // The lambda builds a new handler each time the screen opens; the player inventory
            // comes from the opener and the context from this world and pos.
            player.method_17355(new class_747((syncId, playerInventory, opener) ->
                    new BulkCraftingScreenHandler(syncId, playerInventory, class_3914.method_17392(world, pos)), TITLE));
        }
        // Returned on both sides, whether or not a screen was opened.
        return class_1269.field_5812;
    }
}
