// Stand-in for the game's FeatureFlags (net.minecraft.resource.featuretoggle.FeatureFlags), written from what the mod calls.
package net.minecraft;

public class class_7701 {
    public static final class_7699 field_40182 = new class_7699();
}
