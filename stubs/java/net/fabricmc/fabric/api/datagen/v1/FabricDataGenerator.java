// Stand-in for Fabric API's FabricDataGenerator (net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator):
// the packs of one mod's data generation and the providers added to them.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_7225;
import net.minecraft.server.DataProvider;

public final class FabricDataGenerator {
    private final Path outputPath;
    private final String modId;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Set<Path> writtenFiles;
    private final List<Pack> packs = new ArrayList<>();

    /** Host: made by the data generation launcher for one mod; every file written is added to writtenFiles. */
    public FabricDataGenerator(Path outputPath, String modId, CompletableFuture<class_7225.class_7874> registriesFuture, Set<Path> writtenFiles) {
        this.outputPath = outputPath;
        this.modId = modId;
        this.registriesFuture = registriesFuture;
        this.writtenFiles = writtenFiles;
    }

    /** A pack writing into the output folder itself. */
    public Pack createPack() {
        Pack pack = new Pack(new FabricDataOutput(outputPath, modId, writtenFiles));
        packs.add(pack);
        return pack;
    }

    /** Host: runs every provider of every pack, in the order they were added. */
    public void run() throws IOException {
        for (Pack pack : packs) {
            for (DataProvider provider : pack.providers) {
                provider.run();
            }
        }
    }

    public final class Pack {
        private final FabricDataOutput output;
        private final List<DataProvider> providers = new ArrayList<>();

        private Pack(FabricDataOutput output) {
            this.output = output;
        }

        public <T extends DataProvider> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registriesFuture);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends DataProvider> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
