/*
 * Keeps a ten-slot item inventory for the bulk crafting table, writes it to and reads it from
 * saved data, and creates a BulkCraftingScreenHandler when a player opens the menu. getItems
 * returns the live list itself, so slot changes through ImplementedInventory reach the same
 * storage that saving and loading use.
 */
package net.dordevex.resource_minions.block.entity.custom;

import net.dordevex.resource_minions.block.entity.ImplementedInventory;
import net.dordevex.resource_minions.block.entity.ModBlockEntities;
import net.dordevex.resource_minions.screen.custom.bulk_crafting.BulkCraftingScreenHandler;
import net.minecraft.class_1262;
import net.minecraft.class_1270;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class BulkCraftingTableBlockEntity extends class_2586 implements class_1270, ImplementedInventory {

        // Nine input slots followed by one output slot
        private final class_2371<class_1799> inventory = class_2371.method_10213(10, class_1799.field_8037);

        /**
         * Slots 0 to 8 hold inputs, so the output index, 9, equals the input count and is the last
         * of the ten slots.
         */
        private static final int INPUT_COUNT = 9;
        private static final int OUTPUT_SLOT = 9;

        public BulkCraftingTableBlockEntity(class_2338 pos, class_2680 state) {
                super(ModBlockEntities.BULK_CRAFTING_TABLE_ENTITY, pos, state);

        }

        @Override
        public class_2371<class_1799> getItems() {
                return inventory;
        }

        public class_2338 getScreenOpeningData(class_3222 player) {
                return field_11867;
        }

        /**
         * Writes the superclass data first, then every slot into the same compound; method_11014
         * reads them back the same way, so the two stay paired.
         */
        @Override
        protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
                super.method_11007(nbt, registryLookup);
                class_1262.method_5426(nbt, inventory, registryLookup);
        }


        /**
         * Fills the existing list in place, since the final field cannot be replaced.
         */
        @Override
        protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
                super.method_11014(nbt, registryLookup);
                class_1262.method_5429(nbt, inventory, registryLookup);
        }

        public class_2561 getDisplayName() {
                return class_2561.method_43471("container.resource_minions.bulk_crafting_table");
        }

        /**
         * Builds a new handler on each opening from the sync id and player inventory only; this
         * entity's slots are not passed in.
         */
        @Nullable
        @Override
        public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
                return new BulkCraftingScreenHandler(syncId, playerInventory);
        }

        @Nullable
        public class_2596<class_2602> method_38235() {
                return class_2622.method_38585(this);
        }

        /**
         * Adds nothing to the superclass result.
         */
        @Override
        public class_2487 method_16887(class_7225.class_7874 registryLookup) {
                return super.method_16887(registryLookup);
        }
}
