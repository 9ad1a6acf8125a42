// Stand-in for Fabric API's key mapping helper. The stand-in game's KeyMapping constructor already
// lists every mapping for input, so registering hands the mapping back.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        return keyMapping;
    }
}
