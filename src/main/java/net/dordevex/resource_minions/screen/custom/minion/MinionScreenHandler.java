package net.dordevex.resource_minions.screen.custom.minion;

import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.component.ModDataComponentTypes;
import net.dordevex.resource_minions.networking.IncreaseMinionLevelPayload;
import net.dordevex.resource_minions.networking.MinionCollectAllPayload;
import net.dordevex.resource_minions.networking.PickupMinionPayload;
import net.dordevex.resource_minions.screen.ModScreenHandlers;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

/**
 * slot layout follows the add order: 0 skin, 1 fuel, 2 hopper, 3 and 4 upgrades, 15 container
 * slots from 5, then 27 player inventory slots and 9 hotbar slots. Shift clicking splits minion
 * and player slots at the minion inventory's size, so that size has to equal the number of minion
 * slots added here
 */
public class MinionScreenHandler extends class_1703 {
    public static final int SKIN_SLOT = 0;
    public static final int FUEL_SLOT = 1;
    public static final int HOPPER_SLOT = 2;

    public static final int FIRST_UPGRADE_SLOT = 3;
    public static final int SECOND_UPGRADE_SLOT = 4;

    private static final int CONTAINER_INVENTORY_START = 5;
    private static final int CONTAINER_INVENTORY_END = 19;
    private static final int INVENTORY_START = 19;
    private static final int INVENTORY_END = 46;
    private static final int HOTBAR_START = 46;
    private static final int HOTBAR_END = 55;

    private static final int OFFSET_FIRST_COLUMN = 8;
    private static final int COLUMN_WIDTH = 18;

    private static final int INVENTORY_SIZE = 15;

    private final class_1263 inventory;
    private final class_3913 propertyDelegate;
    private final MinionBlockEntity blockEntity;
    private MinionScreenData minionScreenData;

    public MinionScreenHandler(int syncId, class_1661 playerInventory, MinionScreenData minionScreenData) {
        // client side constructor: the block entity is looked up at the position from the screen
        // data and the three properties start as a fresh array; the block there must hold a
        // MinionBlockEntity or the casts in the other constructor fail
        this(syncId, playerInventory, playerInventory.field_7546.method_37908().method_8321(minionScreenData.pos()), new class_3919(3), minionScreenData);
    }

    public MinionScreenHandler(int syncId, class_1661 playerInventory, class_2586 blockEntity, class_3913 arrayPropertyDelegate, MinionScreenData minionScreenData) {
        super(ModScreenHandlers.MINION_SCREEN_HANDLER, syncId);
        this.inventory = (class_1263) blockEntity;
        this.blockEntity = (MinionBlockEntity) blockEntity;
        this.propertyDelegate = arrayPropertyDelegate;
        this.minionScreenData = minionScreenData;
        // these slots must be added first, so their indexes in the handler are SKIN_SLOT, FUEL_SLOT
        // and HOPPER_SLOT, which the screen uses for placeholders and tooltips
        this.method_7621(new class_1735(inventory, SKIN_SLOT, 8, 36) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return MinionBlockEntity.isSkin(stack);
            }

            //Max stack size for this slot = 1
            @Override
            public int method_7675() {
                return 1;
            }
        });
        this.method_7621(new class_1735(inventory, FUEL_SLOT, 8, 54) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return MinionBlockEntity.isFuel(stack);
            }

            //Max stack size for this slot = 1
            @Override
            public int method_7675() {
                return 1;
            }
        });
        this.method_7621(new class_1735(inventory, HOPPER_SLOT, 8, 72) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return MinionBlockEntity.isHopper(stack);
            }

            //Max stack size for this slot = 1
            @Override
            public int method_7675() {
                return 1;
            }
        });

        addUpgradeSlots();
        addContainerInventory();
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);

        // registers the three properties so getTotalResourcesGenerated can read them
        method_17360(propertyDelegate);
    }

    public void sendIncreaseMinionLevel() {
        ClientPlayNetworking.send(new IncreaseMinionLevelPayload(blockEntity.method_11016()));
    }

    public void sendCollectAll() {
        ClientPlayNetworking.send(new MinionCollectAllPayload());
    }

    public void sendPickupMinion() {
        ClientPlayNetworking.send(new PickupMinionPayload(this.getBlockEntity().method_11016()));
    }

    /**
     * runs with a server player. The new item keeps the minion's level and total generated; it is
     * dropped at the player when it doesn't fit into the inventory, and the block is removed
     * without its plain loot drop
     */
    public void pickupMinion(class_3222 player, MinionBlockEntity minion) {
        class_2680 block = player.method_37908().method_8320(minion.method_11016());
        class_1799 stack = new class_1799(block.method_26204().method_8389());
        //store the level and the generated resources of the minion on the item
        stack.method_57379(ModDataComponentTypes.MINION_LEVEL, minion.getLevel());
        stack.method_57379(ModDataComponentTypes.MINION_TOTAL_GENERATED_RESOURCES, minion.getTotalResourcesGenerated());
        if (canInsertIntoInventory(player.method_31548(), stack)) {
            player.method_31548().method_7394(stack);
        } else {
            player.method_7328(stack, false);
        }
        // collects from index 0, skin, fuel, hopper and upgrades included, before the block is
        // removed; stacks that don't fit stay in the minion
        collectAll(player, 0);
        player.method_37908().method_22352(minion.method_11016(), false);
        player.method_7346();
    }

    public void addUpgradeSlots() {
        for (int i = 0; i < 2; i++) {
            // upgrade slots get inventory indexes 3 and 4, drawn at y 90 and 108
            this.method_7621(new class_1735(inventory, FIRST_UPGRADE_SLOT + i, 8, 90 + i * COLUMN_WIDTH) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return MinionBlockEntity.isUpgrade(stack);
                }

                //Max stack size for this slot = 1
                @Override
                public int method_7675() {
                    return 1;
                }

                //every time the upgrade slots are changed by the player:
                //recalculate the upgrades of the minion
                @Override
                public void method_7668() {
                    // super runs first so the slot change is done before the upgrades are
                    // recalculated
                    super.method_7668();
                    onUpgradeChanged();
                }
            });
        }
    }

    private void onUpgradeChanged() {
        blockEntity.recalculateUpgrades();
    }

    public void addContainerInventory() {
        int containerInventoryStartX = 44;
        int containerInventoryStartY = 54;
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 5; ++col) {
                // e.g. row 1, col 2 gives index 5 + 7 = 12 at x 80, y 72; refusing every stack
                // makes these slots take-only for the player
                this.method_7621(new class_1735(inventory, CONTAINER_INVENTORY_START + (col + row * 5), containerInventoryStartX + col * COLUMN_WIDTH, containerInventoryStartY + row * COLUMN_WIDTH) {
                    //the player can't place stacks in this slot
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        return false;
                    }
                });
            }
        }
    }

    public void addPlayerInventory(class_1661 playerInventory) {
        int playerInventoryStartX = OFFSET_FIRST_COLUMN;
        int playerInventoryStartY = 139;
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // inventory indexes 9 to 35, e.g. row 2, col 8 gives 35 at y 175; the hotbar
                // indexes 0 to 8 are added separately below
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, playerInventoryStartX + col * COLUMN_WIDTH, playerInventoryStartY + row * COLUMN_WIDTH));
            }
        }
    }

    public void addPlayerHotbar(class_1661 playerInventory) {
        int hotbarX = OFFSET_FIRST_COLUMN;
        // 4 pixels below the last inventory row, which ends at 139 + 3 * 18 = 193
        int hotbarY = 197;
        for (int col = 0; col < 9; ++col) {
            this.method_7621(new class_1735(playerInventory, col, hotbarX + col * COLUMN_WIDTH, hotbarY));
        }
    }

    public int getTotalResourcesGenerated() {
        // property values are ints, so the total is an int here even though the screen data holds
        // it as a long
        return propertyDelegate.method_17390(MinionBlockEntity.TOTAL_RESOURCES_GENERATED_INDEX);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    public MinionBlockEntity getBlockEntity() {
        return this.blockEntity;
    }

    //checks if the whole stack fits into the main inventory of the player
    public static boolean canInsertIntoInventory(class_1661 inventory, class_1799 stack) {
        // works on a copy so the real stack is never reduced. Any empty main slot means it fits;
        // otherwise partial stacks of the same item are filled in order, e.g. slots at 60 and 50
        // of 64 take 4 and 14, so a stack of 18 fits
        class_1799 copy = stack.method_7972();
        for (int i = 0; i < inventory.field_7547.size(); i++) {
            class_1799 slotStack = inventory.method_5438(i);
            if (slotStack.method_7960()) {
                return true;
            }
            if (class_1799.method_31577(slotStack, copy) && slotStack.method_7947() < slotStack.method_7914()) {
                // space is limited by both the item's and the inventory's max count
                int space = Math.min(slotStack.method_7914(), inventory.method_5444()) - slotStack.method_7947();
                if (space >= copy.method_7947()) {
                    return true;
                }
                copy.method_7934(space);
                if (copy.method_7960()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void collectContainerInventory(class_1657 player) {
        collectAll(player, CONTAINER_INVENTORY_START);
    }

    //try moving all item stacks from the minion
    //to the players inventory
    private void collectAll(class_1657 player, int startIndex) {
        // only minion slots are walked; a stack rejected by canInsertIntoInventory is skipped and
        // stays in the minion
        for (int index = startIndex; index < inventory.method_5439(); index++) {
            class_1799 currentStack = field_7761.get(index).method_7677();
            if (!currentStack.method_7960()) {
                if (!canInsertIntoInventory(player.method_31548(), currentStack)) {
                    continue;
                }
                this.method_7601(player, index);
            }
        }
    }

    //Called when a player shift clicks in a slot
    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        // returns a copy of the stack from before the move, or an empty stack when nothing could
        // be moved
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            // the copy is taken before method_7616 changes originalStack; moves to the player fill
            // from the end because the last argument is true
            newStack = originalStack.method_7972();
            //if slot index is lower, than the number of inventory slots,
            //than this slot is in the minion GUI -> shift click to player inventory
            if (invSlot < this.inventory.method_5439()) {
                //(not for specific starts and ends, cause the GUI has different sizes)
                //sizes: minion: [0, inventory.size()]
                //sizes: player: [inventory.size(), this.slots.size()]

                //try inserting the stack from the slot into the player inventory
                //if this goes wrong, simply return an empty stack/ don't transfer anything
                if (!this.method_7616(originalStack, this.inventory.method_5439(), this.field_7761.size(), true))
                    return class_1799.field_8037;
            }
            //try inserting the stack from the slot into the minion's skin, fuel, hopper and upgrade
            //slots (the output slots take nothing); if this fails, also don't transfer anything
            else if (!this.method_7616(originalStack, 0, CONTAINER_INVENTORY_START, false))
                return class_1799.field_8037;

            //if the stack size is empty in the original stack after the transfer is done,
            //then set it in the slot to an empty (AIR) stack
            if (originalStack.method_7960()) {
                // once the whole stack has moved, the slot is set to the empty stack explicitly
                slot.method_53512(class_1799.field_8037);
            }
            //otherwise update the slot, to show the leftover ItemStack size in the slot
            else slot.method_7668();
        }
        return newStack;
    }

    public MinionScreenData getScreenData() {
        return minionScreenData;
    }
}
