// Start example of the game stand-in (no part of the game): launches the game with the mod, lets a player
// place the first configured minion and prints what it holds after the given number of ticks.
package net.minecraft.server;

import net.dordevex.resource_minions.block.ModBlocks;
import net.dordevex.resource_minions.block.custom.MinionBlock;
import net.dordevex.resource_minions.block.entity.custom.MinionBlockEntity;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class Example {
    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 200;
        MinecraftServer server = MinecraftServer.launch();
        if (ModBlocks.MINION_BLOCKS.isEmpty()) {
            System.out.println("No minion is configured.");
            return;
        }
        class_3218 world = new class_3218(server);
        class_3222 player = new class_3222(world);

        // The minion stands on a support block, the centre of its grid; the 24 cells around it stay empty.
        class_2338 support = new class_2338(0, 64, 0);
        world.method_8501(support, class_7923.field_41175.method_10223(class_2960.method_60654("stone")).method_9564());
        MinionBlock minion = (MinionBlock) ModBlocks.MINION_BLOCKS.getFirst();
        player.placeBlock(support, class_2350.field_11036, new class_1799(minion));

        for (int i = 0; i < ticks; i++) {
            world.tick();
        }

        MinionBlockEntity entity = (MinionBlockEntity) world.method_8321(support.up());
        System.out.println(minion.method_9518().getString() + " (" + minion.getId() + ") after " + ticks + " ticks, level " + entity.getLevel() + ":");
        for (int slot = MinionBlockEntity.INVENTORY_START; slot < entity.method_5439(); slot++) {
            class_1799 stack = entity.method_5438(slot);
            if (!stack.method_7960()) {
                System.out.println("  slot " + slot + ": " + stack.method_7947() + " x " + stack.method_7909().method_7848().getString());
            }
        }
        System.out.println("Resources generated: " + entity.getTotalResourcesGenerated());
        String error = entity.getCurrentError();
        System.out.println("Area error: " + (error.isEmpty() ? "none" : error));
    }
}
