/*
 * Registers two screen handler types in class_7923.field_41187 under the resource_minions
 * namespace through static initializers. registerScreenHandlers only logs, but calling it forces
 * this class to initialize, which runs both registrations.
 */
package net.dordevex.resource_minions.screen;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.screen.custom.bulk_crafting.BulkCraftingScreenHandler;
import net.dordevex.resource_minions.screen.custom.minion.MinionScreenData;
import net.dordevex.resource_minions.screen.custom.minion.MinionScreenHandler;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public class ModScreenHandlers {
    /**
     * The registry key "multi_count_crafting_table_handler" differs from the field name, and
     * renaming it changes the key that saved or networked references use.
     */
    public static final class_3917<BulkCraftingScreenHandler> BULK_CRAFTING_TABLE_SCREEN_HANDLER =
            class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("resource_minions", "multi_count_crafting_table_handler"),
                    new class_3917<>(BulkCraftingScreenHandler::new, class_7701.field_40182));

    /**
     * Uses Fabric's ExtendedScreenHandlerType, so opening this screen carries a MinionScreenData
     * value encoded with MinionScreenData.PACKET_CODEC. The lambda passes that data into the
     * handler's constructor.
     */
    public static final class_3917<MinionScreenHandler> MINION_SCREEN_HANDLER =
            class_2378.method_10230(
                    class_7923.field_41187, class_2960.method_60655("resource_minions", "minion_screen_handler"),
                    new ExtendedScreenHandlerType<MinionScreenHandler, MinionScreenData>((syncId, inventory, data) -> new MinionScreenHandler(syncId, inventory, data), MinionScreenData.PACKET_CODEC));

    public static void registerScreenHandlers() {
        ResourceMinions.LOGGER.info("Registering Mod Screen Handlers for " + ResourceMinions.MOD_ID);
    }
}
