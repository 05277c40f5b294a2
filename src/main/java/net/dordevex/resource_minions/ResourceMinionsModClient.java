/*
 * Client-side setup: it registers the client networking handlers first. It then pairs the bulk
 * crafting and minion screen handler types from ModScreenHandlers with their screen constructors
 * via class_3929.method_17542. Last, it attaches MinionBlockEntityRenderer to the minion block
 * entity type via class_5616.method_32144.
 */
package net.dordevex.resource_minions;

import net.dordevex.resource_minions.block.entity.ModBlockEntities;
import net.dordevex.resource_minions.block.entity.renderer.MinionBlockEntityRenderer;
import net.dordevex.resource_minions.networking.ModNetworkingClient;
import net.dordevex.resource_minions.screen.ModScreenHandlers;
import net.dordevex.resource_minions.screen.custom.bulk_crafting.BulkCraftingScreen;
import net.dordevex.resource_minions.screen.custom.minion.MinionScreen;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

public class ResourceMinionsModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
        ModNetworkingClient.register();

        class_3929.method_17542(ModScreenHandlers.BULK_CRAFTING_TABLE_SCREEN_HANDLER, BulkCraftingScreen::new);
        class_3929.method_17542(ModScreenHandlers.MINION_SCREEN_HANDLER, MinionScreen::new);

        class_5616.method_32144(ModBlockEntities.MINION_ENTITY, MinionBlockEntityRenderer::new);
	}
}
