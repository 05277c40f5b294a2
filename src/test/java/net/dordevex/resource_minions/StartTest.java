/*
 * Checks the state that the shared launch leaves behind. That covers the minion config files in
 * the game folder, one registered minion per valid config, the registered types and recipes, the
 * client screens and renderer, and the creative tab contents. Before launch, TestGame seeds the
 * config folder with an edited dirt config, a bad file and a duplicate, so these tests see how
 * startup treats each of them.
 */
package net.dordevex.resource_minions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.block.entity.ModBlockEntities;
import net.dordevex.resource_minions.custom_classes.minion.MinionRegistry;
import net.dordevex.resource_minions.custom_classes.minion.MinionScaling;
import net.dordevex.resource_minions.item.ModItemGroups;
import net.dordevex.resource_minions.item.ModItems;
import net.dordevex.resource_minions.item.custom.EnchantedItem;
import net.dordevex.resource_minions.item.custom.minion.MinionBlockItem;
import net.dordevex.resource_minions.recipe.ModRecipes;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion.MinionCraftingRecipe;
import net.dordevex.resource_minions.screen.ModScreenHandlers;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5616;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1 to 3: the server start, the client start and the creative tabs. */
class StartTest {
    /**
     * The nine default minions expected in the mining folder; their count also sizes the block,
     * recipe and tab checks.
     */
    private static final List<String> DEFAULTS = List.of("coal", "copper", "diamond", "emerald", "gold", "iron",
            "lapis", "redstone", "dirt");

    private static MinecraftServer server;

    @BeforeAll
    static void launch() {
        server = TestGame.launch();
    }

    @Test
    void defaultConfigsAreCopiedOnceAndUserEditsStay() throws Exception {
        // Resolved under the config folder of the temporary game directory set before launch.
        Path mining = FabricLoader.getInstance().getConfigDir().resolve("resource_minions/minions/mining");
        for (String name : DEFAULTS) {
            assertTrue(Files.exists(mining.resolve(name + "_minion.json")), name);
        }
        // The dirt file written before launch is unchanged, so a default file is not copied over
        // one that already exists.
        assertEquals(TestGame.EDITED_DIRT_CONFIG, Files.readString(mining.resolve("dirt_minion.json")));
        // The edited file decides the scaling.
        assertEquals(MinionScaling.MYTHIC, MinionRegistry.get(id("dirt_minion")).minionScaling());
    }

    @Test
    void eachConfigBecomesOneMinionAndBadOrDuplicateFilesAreSkipped() {
        // Nine blocks for nine defaults: neither the bad file (an id only) nor the duplicate (the
        // same id as dirt) adds a minion.
        assertEquals(DEFAULTS.size(), ModBlocks.MINION_BLOCKS.size());
        assertFalse(MinionRegistry.contains(id("bad_minion")));
        for (String name : DEFAULTS) {
            class_2960 id = id(name + "_minion");
            MinionBlock block = assertInstanceOf(MinionBlock.class, class_7923.field_41175.method_10223(id));
            assertEquals(id, block.getId());
            class_1792 item = class_7923.field_41178.method_10223(id);
            assertInstanceOf(MinionBlockItem.class, item);
            // The block's item and the item registered under the same id are one object.
            assertEquals(block.method_8389(), item);
            // A fresh stack of the minion item carries level 1.
            assertEquals(1, new class_1799(item).method_57824(net.dordevex.resource_minions.component.ModDataComponentTypes.MINION_LEVEL));
            // Each minion's ingredient must have an enchanted item whose path is "enchanted_" plus
            // the ingredient's path, e.g. enchanted_coal for coal.
            class_2960 enchanted = id("enchanted_" + class_7923.field_41178.method_10221(MinionRegistry.get(id).ingredient()).method_12832());
            assertInstanceOf(EnchantedItem.class, class_7923.field_41178.method_10223(enchanted));
        }
    }

    @Test
    void registersTheModsTypesAndTheRuntimePackRecipes() {
        assertNotNull(class_7923.field_41181.method_10221(ModBlockEntities.MINION_ENTITY));
        assertNotNull(class_7923.field_41189.method_10221(ModRecipes.MINION_CRAFTING_TABLE_SERIALIZER));
        // Finds the recipe by id among all loaded recipes.
        class_8786<?> tier2 = server.method_3772().values().stream()
                .filter(entry -> entry.id().equals(id("coal_minion_tier2"))).findFirst().orElseThrow();
        MinionCraftingRecipe recipe = assertInstanceOf(MinionCraftingRecipe.class, tier2.comp_1933());
        // The tier 2 recipe's result carries level 2.
        assertEquals(2, recipe.method_8110(null).method_57824(net.dordevex.resource_minions.component.ModDataComponentTypes.MINION_LEVEL));
        long minionRecipes = server.method_3772().method_30027(ModRecipes.BULK_CRAFTING_TABLE_TYPE).stream()
                .filter(entry -> entry.comp_1933() instanceof MinionCraftingRecipe).count();
        // Eleven minion recipes per default minion gives 9 × 11 = 99 of the bulk table type; the
        // data-pack shaped recipes are not MinionCraftingRecipe and are not counted.
        assertEquals(DEFAULTS.size() * 11L, minionRecipes);
    }

    @Test
    void clientBindsBothScreensAndTheRenderer() {
        // Screen providers and the block entity renderer factory must already be set within the
        // same launch.
        assertNotNull(class_3929.getProvider(ModScreenHandlers.MINION_SCREEN_HANDLER));
        assertNotNull(class_3929.getProvider(ModScreenHandlers.BULK_CRAFTING_TABLE_SCREEN_HANDLER));
        assertNotNull(class_5616.getFactory(ModBlockEntities.MINION_ENTITY));
    }

    @Test
    void creativeTabsListUpgradesThenMinionsAndTheFunctionalExtras() {
        List<class_1792> minionTab = items(ModItemGroups.MINION_GROUP);
        // Twelve upgrade items come first, then one item per minion block: 12 + 9 = 21.
        assertEquals(12 + DEFAULTS.size(), minionTab.size());
        assertEquals(List.of(ModItems.MINION_EXPANDER, ModItems.FLYCATCHER), minionTab.subList(0, 2));
        // Index 11 is the last of the twelve upgrades.
        assertEquals(ModItems.DIAMOND_SPREADING_UPGRADE, minionTab.get(11));
        // The minion items follow in the order of MINION_BLOCKS.
        assertEquals(ModBlocks.MINION_BLOCKS.stream().map(b -> b.method_8389()).toList(), minionTab.subList(12, minionTab.size()));

        // Fetches the group registered under this key from the item group registry.
        List<class_1792> functional = items(class_7923.field_44687.method_10223(class_7706.field_40197.getValue()));
        assertEquals(ModBlocks.BULK_CRAFTING_TABLE.method_8389(), functional.getLast());
        // Every minion item appears in this tab too.
        assertTrue(functional.containsAll(minionTab.subList(12, minionTab.size())));
    }

    private static List<class_1792> items(class_1761 group) {
        // Reduces each displayed stack to its item, so stack counts and data play no part in the
        // checks.
        return group.getDisplayStacks().stream().map(class_1799::method_7909).toList();
    }

    private static class_2960 id(String path) {
        // Builds ids in the mod's namespace.
        return class_2960.method_60655(ResourceMinions.MOD_ID, path);
    }
}
