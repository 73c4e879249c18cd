package net.RaltaZo.forgiving_altar;

import net.RaltaZo.forgiving_altar.config.AltarConfig;
import net.fabricmc.api.ModInitializer;

/**
 * The mod's entrypoint: loads the altar design when the game starts the mod.
 */
public class ForgivingAltar implements ModInitializer {
    @Override
    public void onInitialize() {
        // isValidAltar matches against the design loaded here, so this must run before any check.
        AltarConfig.loadConfig();
    }
}
