// Stand-in for the game's AbstractCookingRecipe (net.minecraft.recipe.AbstractCookingRecipe), written from
// what the mod calls: one ingredient cooked into a result, as in a furnace.
package net.minecraft;

public abstract class class_1874 implements class_1860<class_9696> {
    protected final class_1856 ingredient;
    protected final class_1799 result;

    protected class_1874(class_1856 ingredient, class_1799 result) {
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean method_8115(class_9696 input, class_1937 world) {
        return ingredient.method_8093(input.item());
    }

    @Override
    public class_1799 method_8116(class_9696 input, class_7225.class_7874 lookup) {
        return result.method_7972();
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return result;
    }
}
