/*
 * Builds bulk crafting recipes that turn each minion's ingredient into its enchanted ingredient,
 * and hands minion recipes to MinionRecipeGenerator. getBulkRecipeInAndOutput collects the
 * ingredient pairs from each minion's MinionConfig, and getBulkRecipe and getBulkRecipeID turn
 * each pair into a recipe and an id. Two loops then send the results either to the data generation
 * exporter or, at runtime, into ResourceMinions.pack under the same ids.
 */
package net.dordevex.resource_minions.datagen;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.custom_classes.minion.MinionConfig;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.dordevex.resource_minions.datagen.helper.MinionRecipeGenerator;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.CountedIngredient;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.shapeless.ShapelessBulkCraftingRecipe;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8790;

public class ModRecipeProvider extends FabricRecipeProvider {
    public ModRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Bulk recipes are exported first, then the minion recipes.
     */
    @Override
    public void method_10419(class_8790 exporter) {
        generateBulkCraftingRecipes(exporter);
        MinionRecipeGenerator.generateMinionRecipes(exporter);
    }
    private static Map<class_1792, class_1792> getBulkRecipeInAndOutput() {
        // Keyed by ingredient: if two minions share an ingredient, the later put replaces the
        // earlier output, so each ingredient yields one recipe. HashMap order is unspecified, so
        // recipes come out in no fixed order.
        Map<class_1792, class_1792> bulkRecipes = new HashMap<>();
        for (class_2248 block : ModBlocks.MINION_BLOCKS) {
            if (block instanceof MinionBlock minionBlock) {
                MinionConfig config = MinionRegistry.get(minionBlock.getId());
                class_1792 input = config.ingredient();
                class_1792 output = config.getEnchantedIngredient();
                bulkRecipes.put(input, output);
            }
        }
        return bulkRecipes;
    }
    private static class_2371<CountedIngredient> getCountedIngredientsForBulk(class_1792 input) {
        class_2371<CountedIngredient> countedIngredients = class_2371.method_10211();
        // Five entries of 32 of the input, 160 items in all, for one enchanted output.
        for (int i = 0; i < 5; i++) {
            countedIngredients.add(new CountedIngredient(class_1856.method_8091(input), 32));
        }
        return countedIngredients;
    }
    private static ShapelessBulkCraftingRecipe getBulkRecipe(class_1792 input, class_1792 output) {
        class_2371<CountedIngredient> countedIngredients = getCountedIngredientsForBulk(input);
        // Empty group string, category class_7710.field_40251 and a result of exactly one output
        // item.
        return new ShapelessBulkCraftingRecipe("", class_7710.field_40251, new class_1799(output, 1), countedIngredients);
    }
    private static class_2960 getBulkRecipeID(class_1792 input, class_1792 output) {
        class_2960 inputID = class_7923.field_41178.method_10221(input);
        String inputName = inputID.method_12832();

        class_2960 outputID = class_7923.field_41178.method_10221(output);
        String outputName = outputID.method_12832();
        // Only the two paths enter the id: output path 'enchanted_foo' and input path 'foo' give
        // 'enchanted_foo_from_foo', and the items' namespaces do not affect it.
        return class_2960.method_60654(outputName + "_from_" +inputName);
    }
    private void generateBulkCraftingRecipes(class_8790 exporter) {
        Map<class_1792, class_1792> bulkRecipes = getBulkRecipeInAndOutput();
        for (Map.Entry<class_1792, class_1792> entry : bulkRecipes.entrySet()) {
            class_1792 input = entry.getKey();
            class_1792 output = entry.getValue();
            ShapelessBulkCraftingRecipe recipe = getBulkRecipe(input, output);
            class_2960 recipeId = getBulkRecipeID(input, output);
            exporter.method_53819(recipeId, recipe, null);
        }
    }
    //----------------------------------------------------------------------------
    // Code responsible for generating and packing recipes for bulk crafting at runtime

    public static void generateBulkCraftingRecipesRuntime() {


        // Same pairs, recipes and ids as the data generation path, so the runtime pack and the
        // generated data agree on recipe ids.
        Map<class_1792, class_1792> bulkRecipes = getBulkRecipeInAndOutput();
        for (Map.Entry<class_1792, class_1792> entry : bulkRecipes.entrySet()) {
            class_1792 input = entry.getKey();
            class_1792 output = entry.getValue();
            ShapelessBulkCraftingRecipe recipe = getBulkRecipe(input, output);
            class_2960 recipeId = getBulkRecipeID(input, output);
            ResourceMinions.pack.addRecipe(recipeId, recipe);
        }
    }

}
