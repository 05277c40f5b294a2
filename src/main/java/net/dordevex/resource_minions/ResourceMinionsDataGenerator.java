/*
 * Data generation entry point: it creates one pack from the generator and attaches six providers
 * to it, covering block tags, item tags, loot tables, models, recipes and translations. Each
 * provider is passed as a constructor reference, so the generator builds the instances itself.
 */
package net.dordevex.resource_minions;

import net.dordevex.resource_minions.datagen.ModBlockTagProvider;
import net.dordevex.resource_minions.datagen.ModItemTagProvider;
import net.dordevex.resource_minions.datagen.ModLootTableProvider;
import net.dordevex.resource_minions.datagen.ModModelProvider;
import net.dordevex.resource_minions.datagen.ModRecipeProvider;
import net.dordevex.resource_minions.datagen.ModTranslationProvider;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class ResourceMinionsDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        pack.addProvider(ModBlockTagProvider::new);
        pack.addProvider(ModItemTagProvider::new);
        pack.addProvider(ModLootTableProvider::new);
        pack.addProvider(ModModelProvider::new);
        pack.addProvider(ModRecipeProvider::new);
        pack.addProvider(ModTranslationProvider::new);
	}
}
