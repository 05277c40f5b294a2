/*
 * Builds one 3x3 minion crafting recipe per minion block and tier, then hands each recipe to an
 * action that either writes it through a datagen recipe exporter or adds it to the mod's runtime
 * pack. processMinionRecipes walks ModBlocks.MINION_BLOCKS, looks up each block's MinionConfig,
 * and for tiers 1 through MinionBlockEntity.MAX_LEVEL calls getRecipeOfConfig and getRecipeID.
 * Each recipe puts a core in the centre: the config's tool at tier 1, otherwise the same minion at
 * the previous level. Eight stacks of the input item surround it, with the per-slot count taken
 * from normalCounts, then compressedCounts. A tier with no count yields a null recipe, which both
 * actions log and skip.
 */
package net.dordevex.resource_minions.datagen.helper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.dordevex.resource_minions.ResourceMinions;
import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.dordevex.resource_minions.custom_classes.minion.MinionConfig;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion.LevelIngredient;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion.MinionCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion.RawMinionCraftingRecipe;
import net.minecraft.class_1792;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8790;

import org.jetbrains.annotations.Nullable;

public class MinionRecipeGenerator {
    /**
     * Per-slot counts for tiers 1 to 4, indexed by tier - 1.
     */
    public static int[] normalCounts = new int[] {10, 20, 40, 64};
    /**
     * Per-slot counts for tiers 5 to 11; tier 5 reads index 0 (1), tier 11 reads index 6 (64).
     */
    public static int[] compressedCounts = new int[] {1, 2, 4, 8, 16, 32, 64};

    /**
     * Tier must be at least 1, because tier 0 would index -1 and throw. Example: tier 6 is past
     * the 4 normal counts, so it reads compressedCounts[6 - 4 - 1] = compressedCounts[1] = 2. Tier
     * 12 gives index 7, which fails the bound check, so the method returns 0.
     */
    private static int getCountForTier(int tier) {
        int count = 0;
        if (tier <= normalCounts.length) {
            count = normalCounts[tier-1];
        } else if (tier-normalCounts.length-1 < compressedCounts.length) {
            count = compressedCounts[tier-normalCounts.length-1];
        }
        return count;
    }

    //tier of this craft, 1 for no prev tier
    private static LevelIngredient getCoreIngredient(MinionBlock prevBlock, int tier, class_1792 toolItem) {
        // A first-tier craft needs one tool item and no level requirement.
        if (tier == 1) return new LevelIngredient(class_1856.method_8091(toolItem), 1, null);
        // Later tiers need one item of the minion block at level tier - 1; for example, a tier 3
        // craft needs a level 2 minion.
        return new LevelIngredient(class_1856.method_8091(prevBlock.method_8389()), 1, tier - 1);
    }

    /**
     * 'B' is the centre cell and 'A' fills the eight cells around it.
     */
    private static final List<String> PATTERN = List.of("AAA", "ABA", "AAA");
    /**
     * Nine cells, one per slot of the 3x3 grid, all set to LevelIngredient.EMPTY.
     */
    private static final class_2371<LevelIngredient> EMPTY_INGREDIENTS = class_2371.method_10213(9, LevelIngredient.EMPTY);


    //Tiers up to 4 use the plain ingredient, higher tiers the enchanted one
    private static MinionCraftingRecipe getRecipeOfConfig(MinionConfig config, int tier, MinionBlock block) {
        class_1792 inputItem;
        // The cutoff at normalCounts.length makes the compressed counts always pair with the
        // enchanted ingredient.
        if (tier <= normalCounts.length) {
            // Example: tier 4 still uses the plain ingredient with 64 per slot, and tier 5
            // switches to the enchanted one with 1 per slot.
            inputItem = config.ingredient();
        } else {
            inputItem = config.getEnchantedIngredient();
        }

        //width and height
        int width = 3;
        int height = 3;

        int count = MinionRecipeGenerator.getCountForTier(tier);
        // A count of 0 means the tier lies beyond both count tables, so there is no recipe to
        // build.
        if (count == 0) return null;

        LevelIngredient coreIngredient = getCoreIngredient(block, tier, config.defaultEquipment().tool);

        // Every 'A' slot asks for count items of the input, so a tier 2 recipe needs 8 × 20 = 160
        // items plus the core.
        Map<Character, LevelIngredient> key = new HashMap<>(Map.of(
                'A', new LevelIngredient(
                        class_1856.method_8091(inputItem),
                        count,
                        null
                ),
                'B', coreIngredient
        ));

        RawMinionCraftingRecipe.Data rawData = new RawMinionCraftingRecipe.Data(key, PATTERN);
        RawMinionCraftingRecipe rawRecipe = new RawMinionCraftingRecipe(width, height, EMPTY_INGREDIENTS, Optional.of(rawData));
        // The output is the same minion block as a stack carrying the crafted tier as its level.
        return new MinionCraftingRecipe("", class_7710.field_40251, rawRecipe, MinionBlock.getStackWithLevel(block, tier), false);
    }

    /**
     * Example: block path "cobblestone_minion" at tier 3 gives MOD_ID:cobblestone_minion_tier3.
     * The block's own namespace is dropped and replaced by MOD_ID.
     */
    public static class_2960 getRecipeID(MinionBlock block, int tier) {
        class_2960 outputID = class_7923.field_41175.method_10221(block);
        String outputName = outputID.method_12832();
        outputName += "_tier" + tier;
        return class_2960.method_60655(ResourceMinions.MOD_ID, outputName);
    }

    public static void exportRecipe(MinionCraftingRecipe recipe, class_2960 recipeId, class_8790 exporter) {
        // A null recipe means the tier had no count, so it is logged as an error rather than
        // exported.
        if (recipe == null) {
            ResourceMinions.LOGGER.error("Failed to generate recipe for " + recipeId + " recipe was null");
            return;
        }
        if (recipeId == null) return;

        // Passes null as the third argument, so no advancement is written with the recipe.
        exporter.method_53819(recipeId, recipe, null);
    }

    /**
     * The exporter parameter is never read; recipes go to ResourceMinions.pack instead.
     */
    public static void packRecipe(MinionCraftingRecipe recipe, class_2960 recipeId, @Nullable class_8790 exporter) {
        if (recipe == null) {
            ResourceMinions.LOGGER.error("Failed to pack recipe for " + recipeId + " recipe was null");
            return;
        }
        if (recipeId == null) return;

        ResourceMinions.pack.addRecipe(recipeId, recipe);
    }

    public static void generateMinionRecipes(class_8790 exporter) {
        processMinionRecipes(exporter, MinionRecipeGenerator::exportRecipe);
    }

    public static void generateMinionRecipesRuntime() {
        // No exporter exists at runtime, so null is passed and the lambda ignores it.
        processMinionRecipes(null, (recipe, recipeId, exporter) -> packRecipe(recipe, recipeId, null));
    }

    /**
     * Processes all minion recipes and applies the specified action to each one.
     * @param exporter RecipeExporter to use (can be null for runtime processing)
     * @param action MinionRecipeAction that takes (recipe, recipeId, exporter)
     */
    public static void processMinionRecipes(class_8790 exporter, MinionRecipeAction action) {
        for (class_2248 block : ModBlocks.MINION_BLOCKS) {
            // Entries of MINION_BLOCKS that are not MinionBlock get no recipes.
            if (!(block instanceof MinionBlock minionBlock)) continue;

            MinionConfig config = MinionRegistry.get(minionBlock.getId());

            // Tiers above 11 get null from getRecipeOfConfig and are reported by the action.
            for (int tier = 1; tier <= MinionBlockEntity.MAX_LEVEL; tier++) {
                MinionCraftingRecipe recipe = getRecipeOfConfig(config, tier, minionBlock);
                class_2960 recipeId = getRecipeID(minionBlock, tier);

                action.execute(recipe, recipeId, exporter);
            }
        }
    }

    /**
     * Its signature matches exportRecipe, so that method can be passed as a method reference.
     */
    @FunctionalInterface
    private static interface MinionRecipeAction {
        void execute(MinionCraftingRecipe recipe, class_2960 recipeId, class_8790 exporter);
    }
}
