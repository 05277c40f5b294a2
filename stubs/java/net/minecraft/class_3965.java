// Stand-in for the game's BlockHitResult (net.minecraft.util.hit.BlockHitResult): the block and face a use hits.
package net.minecraft;

public record class_3965(class_2338 getBlockPos, class_2350 getSide) {
}
