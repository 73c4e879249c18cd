// Stand-in for Fabric Loader's entrypoint interface (Fabric Loader is not on Maven Central).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
