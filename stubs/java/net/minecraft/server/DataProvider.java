// Stand-in for the game's DataProvider (net.minecraft.data.DataProvider): one kind of generated files.
// Host-only: the data generation launcher runs each provider added to a pack.
package net.minecraft.server;

import java.io.IOException;

public interface DataProvider {
    /** Generates this provider's files and writes them under its output folder. */
    void run() throws IOException;
}
