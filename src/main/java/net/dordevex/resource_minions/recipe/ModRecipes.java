/*
 * Registers three recipe serializers in class_7923.field_41189 and one recipe type in
 * class_7923.field_41188, all under the resource_minions namespace. The registrations live in
 * static field initializers, so they run once, when the class is first initialized.
 * BulkCraftingRecipe reports BULK_CRAFTING_TABLE_TYPE as its type, and BulkCraftingResultSlot
 * looks up remainders with it.
 */
package net.dordevex.resource_minions.recipe;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion.MinionCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.shaped.ShapedBulkCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.shapeless.ShapelessBulkCraftingRecipe;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

public class ModRecipes {

    public static final class_1865<ShapelessBulkCraftingRecipe> SHAPELESS_BULK_CRAFTING_TABLE =
            class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("resource_minions", "shapeless_bulk_crafting_table"),
                    new ShapelessBulkCraftingRecipe.Serializer());

    public static final class_1865<ShapedBulkCraftingRecipe> SHAPED_BULK_CRAFTING_TABLE_SERIALIZER =
            class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("resource_minions", "shaped_bulk_crafting_table"),
                    new ShapedBulkCraftingRecipe.Serializer());

    public static final class_1865<MinionCraftingRecipe> MINION_CRAFTING_TABLE_SERIALIZER =
            class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("resource_minions", "minion_crafting_table"),
                    new MinionCraftingRecipe.Serializer());

    public static final class_3956<BulkCraftingRecipe> BULK_CRAFTING_TABLE_TYPE =
            class_2378.method_10230(class_7923.field_41188, class_2960.method_60655("resource_minions", "bulk_crafting_table"),
                    new class_3956<BulkCraftingRecipe>() {
                        // Returns the same text as the path of the type's registry ID.
                        public String toString() {
                            return "bulk_crafting_table";
                        }
                    });

    /**
     * Calling this static method initializes the class, and that runs the registrations above; the
     * log line is the only work it does itself.
     */
    public static void register(){
        ResourceMinions.LOGGER.info("Registering Mod Recipes for resource_minions");
    }
}
