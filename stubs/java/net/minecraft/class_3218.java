// Stand-in for the game's ServerWorld (net.minecraft.server.world.ServerWorld): the one world, shared by
// server and client as in a single-player game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) {
        super(server, false);
    }
}
