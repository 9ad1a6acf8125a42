// Stand-in for Minecraft's key mapping: every mapping made is listed by name, and a pressed key
// holds the mappings bound to it down.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new HashMap<>();
    private final int key;
    private boolean down;

    public KeyMapping(String name, int key, Category category) {
        this.key = key;
        ALL.put(name, this);
    }

    public boolean isDown() {
        return down;
    }

    public static void set(int key, boolean down) {
        ALL.values().stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.down = down);
    }

    public static void releaseAll() {
        ALL.values().forEach(mapping -> mapping.down = false);
    }

    public record Category(Identifier id) {
    }
}
