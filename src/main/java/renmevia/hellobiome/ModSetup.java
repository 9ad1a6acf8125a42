/*
 * Common entry point: it registers configs at start-up and holds the two shared TextData states,
 * one for biome names and one for dimension names.
 */
package renmevia.hellobiome;

import renmevia.hellobiome.config.ModConfigs;

import net.fabricmc.api.ModInitializer;

public final class ModSetup implements ModInitializer {
    public static final String MODID = "hellobiome";

    public static TextData biome = new TextData();
    public static TextData dimension = new TextData();

    @Override
    public void onInitialize() {
        ModConfigs.registerConfigs();
    }

}
