// Stand-in for the game's FeatureSet (net.minecraft.resource.featuretoggle.FeatureSet): the stand-in game
// has only its vanilla features, so every item is enabled in every set.
package net.minecraft;

public final class class_7699 {
}
