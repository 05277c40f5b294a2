package net.dordevex.resource_minions.recipe.bulk_crafting_recipe.minion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.stream.Collectors;

import net.dordevex.resource_minions.component.ModDataComponentTypes;
import net.dordevex.resource_minions.recipe.ModRecipes;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipe;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.BulkCraftingRecipeInput;
import net.dordevex.resource_minions.recipe.bulk_crafting_recipe.CountedIngredient;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_8786;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Bulk crafting recipe whose output gets the input minion's level plus one; shape and ingredient
 * matching are left to RawMinionCraftingRecipe.
 */
public class MinionCraftingRecipe implements BulkCraftingRecipe {

  final RawMinionCraftingRecipe raw;
  final String group;
  final class_7710 category;
  final class_1799 result;
  final boolean showNotification;

  public MinionCraftingRecipe(String group, class_7710 category, RawMinionCraftingRecipe raw, class_1799 result, boolean showNotification) {
    this.group = group;
    this.category = category;
    this.raw = raw;
    this.result = result;
    this.showNotification = showNotification;
  }

  /**
   * Finds all upgrade recipes available for the given minion itemstack.
   *
   * @param world              The world instance
   * @param currentMinionItemStack The ItemStack of the current minion
   * @return A list of recipe entries that represent the next level upgrade, if available
   */
  @SuppressWarnings("unchecked")
  public static List<class_8786<MinionCraftingRecipe>> findUpgradeRecipeEntry(class_1937 world, class_1799 currentMinionItemStack) {
    // Assumes the stack carries MINION_LEVEL, since the value is unboxed into an int.
    int currentLevel = currentMinionItemStack.method_57824(ModDataComponentTypes.MINION_LEVEL);

    // Get all recipes of type ModRecipes.BULK_CRAFTING_TABLE_TYPE.
    return world.method_8433().method_30027(ModRecipes.BULK_CRAFTING_TABLE_TYPE).stream()
      .filter(entry -> entry.comp_1933() instanceof MinionCraftingRecipe)
      .map(entry -> (class_8786<MinionCraftingRecipe>) (class_8786<?>) entry)
      .filter(entry -> {
        // Look through the recipes and find the one we can use for the next level.
        // This is done by finding the recipe that has the level ingredient for our level.
        List<LevelIngredient> myIngredients = entry.comp_1933().getLevelIngredients();
        // The null check must come first because comparing with the int unboxes requiredLevel.
        // test() then also checks the ingredient match and the count.
        return myIngredients.stream().anyMatch(ing -> ing.requiredLevel() != null &&
            ing.requiredLevel() == currentLevel &&
            ing.test(currentMinionItemStack));
      })
      .collect(Collectors.toList());
  }

  /**
   * Finds the upgrade recipe for the given minion item stack.
   * @param world The world instance
   * @param currentMinionItemStack The ItemStack of the current minion
   * @return The upgrade recipe, or null if none is found
   */
  public static MinionCraftingRecipe findUpgradeRecipe(class_1937 world, class_1799 currentMinionItemStack) {
    // When several recipes accept the stack, the first in the list returned by method_30027 wins.
    class_8786<MinionCraftingRecipe> recipeEntry = findUpgradeRecipeEntry(world, currentMinionItemStack).stream()
      .findFirst().orElse(null);
    return recipeEntry != null ? recipeEntry.comp_1933() : null;
  }

  /**
   * Get the ingredients needed to upgrade the given minion item stack to the next level.
   *
   * @param world              The world instance
   * @param currentMinionItemStack The ItemStack of the current minion
   * @return A DefaultedList of CountedIngredient representing the ingredients needed for the next level upgrade
   */
  public static class_2371<CountedIngredient> getIngredientsForNextLevel(class_1937 world, class_1799 currentMinionItemStack) {
    class_2371<CountedIngredient> ingredients = class_2371.method_10211();
    // Find the recipe for the next level
    MinionCraftingRecipe recipe = findUpgradeRecipe(world, currentMinionItemStack);
    // Callers get an empty list, never null, when the minion has no upgrade.
    if (recipe == null) {
      return ingredients; // No recipe found
    }

    // Get the ingredients from the recipe
    ingredients = recipe.getCountedIngredients();

    // we need to remove 1 copy of the current item.
    for (int i = 0; i < ingredients.size(); i++) {
      // Removes the first entry that accepts the minion stack, the whole entry regardless of its
      // count. The list comes fresh from getCountedIngredients(), so the recipe keeps its
      // ingredients.
      if (ingredients.get(i).test(currentMinionItemStack)) {
        ingredients.remove(i);
        break; // Only remove one copy of the matching ingredient
      }
    }

    return ingredients;
  }

  @Override
  public class_1865<?> method_8119() {
    return ModRecipes.MINION_CRAFTING_TABLE_SERIALIZER;
  }

  @Override
  public class_7710 getCategory() {
    return category;
  }

  @Override
  public class_2371<CountedIngredient> getCountedIngredients() {
    class_2371<CountedIngredient> ingredients = class_2371.method_10211();
    for (LevelIngredient levelIngredient : getLevelIngredients()) {
      // The required level is dropped here; CountedIngredient carries only ingredient and count.
      ingredients.add(new CountedIngredient(levelIngredient.ingredient(), levelIngredient.count()));
    }
    return ingredients;
  }

  @Override
  public String method_8112() {
    return group;
  }

  @Override
  public class_1799 method_8110(class_7225.class_7874 registriesLookup) {
    return result;
  }

  public class_2371<class_1856> method_8117() {
    return raw.getIngredients();
  }

  public class_2371<LevelIngredient> getLevelIngredients() {
    return raw.getLevelIngredients();
  }

  @Override
  public boolean method_49188() {
    return showNotification;
  }

  @Override
  public boolean method_8115(BulkCraftingRecipeInput bulkCraftingRecipeInput, class_1937 world) {
    return raw.matches(bulkCraftingRecipeInput);
  }

  /**
   * Crafts the result item, setting the minion level on the output based on the input.
   */
  @Override
  public class_1799 method_8116(BulkCraftingRecipeInput bulkCraftingRecipeInput, class_7225.class_7874 wrapperLookup) {
    // Default to Empty if we can't find the minion stack to steal the level from
    class_1799 original = class_1799.field_8037;
    // Find the input minion's ItemStack in the input slots
    for (int i = 0; i < bulkCraftingRecipeInput.method_59983(); i++) {
      // The first slot carrying MINION_LEVEL supplies the level; any later minion is ignored.
      class_1799 stack = bulkCraftingRecipeInput.method_59984(i);
      if (stack.method_57826(ModDataComponentTypes.MINION_LEVEL)) {
        original = stack;
        break;
      }
    }
    // No minion in the input reads as level 0, so the output gets level 1; an input at level 3
    // yields level 4.
    int oldLevel = original.method_57825(ModDataComponentTypes.MINION_LEVEL, 0);
    int newLevel = oldLevel + 1;
    class_1799 result = method_8110(wrapperLookup).method_7972();
    // The level is only written when the result already defines MINION_LEVEL; any other result is
    // returned without a level.
    if (result.method_57826(ModDataComponentTypes.MINION_LEVEL)) {
      result.method_57379(ModDataComponentTypes.MINION_LEVEL, newLevel);
    }
    return result;
  }

  @Override
  public boolean method_8113(int width, int height) {
    // A grid at least as wide and as tall as the pattern fits, so a 3x3 grid takes a 2x2 pattern.
    return width >= raw.getWidth() && height >= raw.getHeight();
  }

  public int getWidth() {
    return raw.getWidth();
  }

  public int getHeight() {
    return raw.getHeight();
  }

  @Override
  public boolean method_31584() {
    class_2371<class_1856> ingredients = method_8117();
    // True when there are no ingredients, or when any ingredient not reported empty by method_8103
    // has a method_8105 array of length 0.
    return ingredients.isEmpty() || ingredients.stream().filter(ingredient -> !ingredient.method_8103()).anyMatch(ingredient -> ingredient.method_8105().length == 0);
  }

  public static class Serializer implements class_1865<MinionCraftingRecipe> {
    /**
     * Absent fields default: group to "", category to field_40251, show_notification to true.
     * result has no default.
     */
    private static final MapCodec<MinionCraftingRecipe> CODEC = RecordCodecBuilder.mapCodec(
      instance -> instance.group(
              Codec.STRING.optionalFieldOf("group", "").forGetter(recipe -> recipe.group),
              class_7710.field_40252.fieldOf("category").orElse(class_7710.field_40251).forGetter(recipe -> recipe.category),
              RawMinionCraftingRecipe.CODEC.forGetter(recipe -> recipe.raw),
              class_1799.field_51397.fieldOf("result").forGetter(recipe -> recipe.result),
              Codec.BOOL.optionalFieldOf("show_notification", true).forGetter(recipe -> recipe.showNotification))
          .apply(instance, MinionCraftingRecipe::new));
    public static final class_9139<class_9129, MinionCraftingRecipe> PACKET_CODEC = class_9139.method_56437(MinionCraftingRecipe.Serializer::write, MinionCraftingRecipe.Serializer::read);

    public Serializer() {
    }

    @Override
    public MapCodec<MinionCraftingRecipe> method_53736() {
      return CODEC;
    }

    @Override
    public class_9139<class_9129, MinionCraftingRecipe> method_56104() {
      return PACKET_CODEC;
    }

    /**
     * Reads group, category, raw pattern, result and notification flag in the order write() emits
     * them; changing one requires changing the other.
     */
    private static MinionCraftingRecipe read(class_9129 buf) {
      String group = buf.method_19772();
      class_7710 category = buf.method_10818(class_7710.class);
      RawMinionCraftingRecipe rawRecipe = RawMinionCraftingRecipe.PACKET_CODEC.decode(buf);
      class_1799 result = class_1799.field_48349.decode(buf);
      boolean showNotification = buf.readBoolean();
      return new MinionCraftingRecipe(group, category, rawRecipe, result, showNotification);
    }

    private static void write(class_9129 buf, MinionCraftingRecipe recipe) {
      buf.method_10814(recipe.group);
      buf.method_10817(recipe.category);
      RawMinionCraftingRecipe.PACKET_CODEC.encode(buf, recipe.raw);
      class_1799.field_48349.encode(buf, recipe.result);
      buf.method_52964(recipe.showNotification);
    }
  }
}
