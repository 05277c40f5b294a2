/*
 * Handles three minion requests on the server. Each registration pairs a codec with a receiver
 * that runs its work through context.server().execute. A level-up request looks up the minion
 * block entity at the sent position, checks access and the level cap, then charges the cost from
 * the player's main inventory unless method_7337 holds, and finally raises the level through
 * reopenMinionScreen. Collect-all acts only on the screen handler the player already has open,
 * while pickup needs both the block entity at the position and an open MinionScreenHandler.
 */
package net.dordevex.resource_minions.networking;

import java.util.Map;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.custom_classes.minion.MinionInventoryHandler;
import net.dordevex.resource_minions.screen.custom.minion.MinionScreenHandler;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ModNetworking {

    /**
     * True only if the main inventory, which the costs are removed from, holds at least the
     * required count of every item. An empty cost map always passes.
     */
    private static boolean hasRequiredItems(class_3222 player, Map<class_1792, Integer> costs) {
        return MinionInventoryHandler.hasItems(costs, 0, player.method_31548().field_7547);
    }

    /**
     * This also performs the level-up itself: method_7623 on the open handler and method_5431 on
     * the inventory run first, then levelUp, so the call that hands minionBE to method_17355 comes
     * after the level has risen.
     */
    private static void reopenMinionScreen(class_3222 player, MinionBlockEntity minionBE) {
        player.field_7512.method_7623();
        player.method_31548().method_5431();
        minionBE.levelUp();
        player.method_17355(minionBE);
    }

    private static void registerIncreaseMinionLevelPayload(){
        PayloadTypeRegistry.playC2S().register(IncreaseMinionLevelPayload.ID, IncreaseMinionLevelPayload.PACKET_CODEC);
        ServerPlayNetworking.registerGlobalReceiver(IncreaseMinionLevelPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();

                // A position without a MinionBlockEntity is ignored and sends no message.
                if (world.method_8321(payload.pos()) instanceof MinionBlockEntity minionBE) {
                    if (!class_1263.method_49105(minionBE, player)) {
                        return;
                    }

                    // The cap is checked before the method_7337 branch, so that path cannot go
                    // past MAX_LEVEL either.
                    if (minionBE.getLevel() >= MinionBlockEntity.MAX_LEVEL) {
                        player.method_7353(
                                class_2561.method_43470("Minion is already at max level!").method_27692(class_124.field_1060),
                                true
                        );
                        return;
                    }

                    // Costs are read for the current level, before levelUp changes it.
                    Map<class_1792, Integer> levelUpCosts = minionBE.getCurrentUpgradeCosts();

                    if (player.method_7337()) {
                        reopenMinionScreen(player, minionBE);
                        return;
                    }

                    // Every cost is checked before any item is removed, so a player missing one
                    // entry loses nothing.
                    if (hasRequiredItems(player, levelUpCosts)) {
                        // Removal starts from slot 0 of field_7547.
                        levelUpCosts.forEach((item, count) -> {
                            // method to remove items from player inventory
                            MinionInventoryHandler.removeItemsFromInventory(
                                    player.method_31548().field_7547,
                                    0,
                                    item,
                                    count
                            );
                        });
                        reopenMinionScreen(player, minionBE);
                    } else {
                        player.method_7353(
                                class_2561.method_43470("Missing required items!").method_27692(class_124.field_1061),
                                true
                        );
                    }
                }
            });
        });
    }

    private static void registerMinionCollectAllPayload(){
        PayloadTypeRegistry.playC2S().register(MinionCollectAllPayload.ID, MinionCollectAllPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(MinionCollectAllPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();

                // No position is sent; the call works on whatever handler field_7512 holds, and
                // does nothing if method_5805 fails or another handler is open.
                if (player.method_5805() && player.field_7512 instanceof MinionScreenHandler screenHandler) {
                    screenHandler.collectContainerInventory(player);
                }
            });
        });
    }

    private static void registerPickupMinionPayload(){
        PayloadTypeRegistry.playC2S().register(PickupMinionPayload.ID, PickupMinionPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(PickupMinionPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                class_3218 world = player.method_51469();

                if (world.method_8321(payload.pos()) instanceof MinionBlockEntity minionBE) {
                    if (!class_1263.method_49105(minionBE, player)) {
                        return;
                    }

                    // The position only supplies the block entity; the open MinionScreenHandler
                    // still has to be present, and it performs the pickup.
                    if (player.method_5805() && player.field_7512 instanceof MinionScreenHandler screenHandler) {
                        screenHandler.pickupMinion(player, minionBE);
                    }
                }
            });
        });
    }

    public static void register(){
        ResourceMinions.LOGGER.info("Registering Server Mod Networking for resource_minions");

        // Each helper registers its payload type for playC2S before it attaches the receiver to
        // the same ID.
        registerIncreaseMinionLevelPayload();
        registerMinionCollectAllPayload();
        registerPickupMinionPayload();
    }
}
