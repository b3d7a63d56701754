// Stand-in for Fabric Loader's FabricLoader: config dir is <system property standin.gameDir, default "run">/config.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return Path.of(System.getProperty("standin.gameDir", "run"), "config"); }
}
