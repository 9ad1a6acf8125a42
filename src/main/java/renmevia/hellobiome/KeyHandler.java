/*
 * Holds the key category built from the mod id and a settings-screen key mapping. ClientSetup
 * replaces that mapping with the registered one when the client starts.
 */
package renmevia.hellobiome;

import renmevia.libs.helper.ModResourceLocation;

import net.minecraft.client.KeyMapping;

public class KeyHandler {
    public static final String MOD_KEY_STRING = "category";
    public static final KeyMapping.Category MOD_KEY = new KeyMapping.Category(new ModResourceLocation(ModSetup.MODID, MOD_KEY_STRING).get());
    public static KeyMapping openSettingsWindow = new KeyMapping(
            "hellobiome.key.settings_screen",
            72,
            KeyHandler.MOD_KEY
    );

}
