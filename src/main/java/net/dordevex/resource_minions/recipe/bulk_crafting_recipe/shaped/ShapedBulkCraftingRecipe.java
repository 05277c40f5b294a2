/*
 * Defines a shaped recipe for a bulk crafting table. It keeps the group, category, result and
 * notification flag, and passes matching, ingredient lists and grid size to a
 * RawShapedBulkCraftingRecipe. The nested Serializer handles it in two ways: a map codec for data
 * files, and a packet codec that writes group, category, raw pattern, result and flag in a fixed
 * order that read must follow. Crafting ignores the inputs and returns a copy of the stored
 * result.
 */
package net.dordevex.resource_minions.recipe.bulk_crafting_recipe.shaped;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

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
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ShapedBulkCraftingRecipe implements BulkCraftingRecipe {

  /**
   * All pattern logic goes through this object, including matching, ingredient lists, width and
   * height.
   */
  final RawShapedBulkCraftingRecipe raw;
  final String group;
  final class_7710 category;
  final class_1799 result;
  final boolean showNotification;

  public ShapedBulkCraftingRecipe(String group, class_7710 category, RawShapedBulkCraftingRecipe raw, class_1799 result, boolean showNotification) {
    this.group = group;
    this.category = category;
    this.raw = raw;
    this.result = result;
    this.showNotification = showNotification;
  }

  @Override
  public class_1865<?> method_8119() {
    return ModRecipes.SHAPED_BULK_CRAFTING_TABLE_SERIALIZER;
  }

  @Override
  public class_7710 getCategory() {
    return category;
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

  @Override
  public class_2371<CountedIngredient> getCountedIngredients() {
    return raw.getCountedIngredients();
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
   * Crafts the result item, returning a copy of the result item.
   */
  @Override
  public class_1799 method_8116(BulkCraftingRecipeInput bulkCraftingRecipeInput, class_7225.class_7874 wrapperLookup) {
    // Copying means a caller that changes the returned stack never alters the result stored in
    // this recipe, which every later craft also uses.
    return method_8110(wrapperLookup).method_7972();
  }

  @Override
  public boolean method_8113(int width, int height) {
    // The recipe fits when the grid is at least as large as the pattern in both directions; for
    // example, a pattern 2 wide and 3 high fits a 3x3 grid but not one 3 wide and 2 high, because
    // 2 >= 3 fails.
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
    // This is true when the pattern lists no ingredients, or when any non-empty ingredient has no
    // matching stacks; blank cells are filtered out first, so they alone never make this true.
    return ingredients.isEmpty() || ingredients.stream().filter(ingredient -> !ingredient.method_8103()).anyMatch(ingredient -> ingredient.method_8105().length == 0);
  }

  public static class Serializer implements class_1865<ShapedBulkCraftingRecipe> {
    /**
     * A missing category falls back to the default constant, group defaults to "" and
     * show_notification defaults to true, while the raw pattern's own map codec adds its fields at
     * the same level as these.
     */
    private static final MapCodec<ShapedBulkCraftingRecipe> CODEC = RecordCodecBuilder.mapCodec(
      instance -> instance.group(
              Codec.STRING.optionalFieldOf("group", "").forGetter(recipe -> recipe.group),
              class_7710.field_40252.fieldOf("category").orElse(class_7710.field_40251).forGetter(recipe -> recipe.category),
              RawShapedBulkCraftingRecipe.CODEC.forGetter(recipe -> recipe.raw),
              class_1799.field_51397.fieldOf("result").forGetter(recipe -> recipe.result),
              Codec.BOOL.optionalFieldOf("show_notification", true).forGetter(recipe -> recipe.showNotification))
          .apply(instance, ShapedBulkCraftingRecipe::new));
    public static final class_9139<class_9129, ShapedBulkCraftingRecipe> PACKET_CODEC = class_9139.method_56437(ShapedBulkCraftingRecipe.Serializer::write, ShapedBulkCraftingRecipe.Serializer::read);

    public Serializer() {
    }

    @Override
    public MapCodec<ShapedBulkCraftingRecipe> method_53736() {
      return CODEC;
    }

    @Override
    public class_9139<class_9129, ShapedBulkCraftingRecipe> method_56104() {
      return PACKET_CODEC;
    }

    private static ShapedBulkCraftingRecipe read(class_9129 buf) {
      // Fields are read in exactly the order write sends them, so changing the order on one side
      // alone would misread the buffer.
      String group = buf.method_19772();
      class_7710 category = buf.method_10818(class_7710.class);
      RawShapedBulkCraftingRecipe rawRecipe = RawShapedBulkCraftingRecipe.PACKET_CODEC.decode(buf);
      class_1799 result = class_1799.field_48349.decode(buf);
      boolean showNotification = buf.readBoolean();
      return new ShapedBulkCraftingRecipe(group, category, rawRecipe, result, showNotification);
    }

    /**
     * This order must stay in step with read.
     */
    private static void write(class_9129 buf, ShapedBulkCraftingRecipe recipe) {
      buf.method_10814(recipe.group);
      buf.method_10817(recipe.category);
      RawShapedBulkCraftingRecipe.PACKET_CODEC.encode(buf, recipe.raw);
      class_1799.field_48349.encode(buf, recipe.result);
      buf.method_52964(recipe.showNotification);
    }
  }
}
