/*
 * Checks the config round trip through ModSetup.onInitialize. With no file, the first start writes
 * the defaults. A later start reads an edited file into ModSetup's biome and dimension settings,
 * and any value that does not parse falls back to its default.
 */
package renmevia.hellobiome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModSetupTest {
    @Test
    void firstStartWritesTheDefaultsAndTheNextStartLoadsTheEditedFile() throws Exception {
        Game.config((String[]) null);
        new ModSetup().onInitialize();
        // The written file puts a # type line above each entry, so only the 54 key=value lines are
        // counted.
        List<String> entries = Files.readAllLines(Game.CONFIG).stream().filter(line -> !line.startsWith("#")).toList();
        assertEquals(54, entries.size());
        assertTrue(entries.containsAll(List.of("biome_toggle=true", "biome_cooldown=40.0", "biome_posY=24", "biome_textAlign=centered", "biome_blacklist=", "biome_size=6.0", "dimension_posY=8", "dimension_fadeInMoveDirectionStartPosY=-10", "dimension_size=4.0")));

        // The file is written back without the type comments, which loading does not need.
        Files.writeString(Game.CONFIG, String.join("\n", entries)
                .replace("biome_posX=50", "biome_posX=10")
                .replace("dimension_size=4.0", "dimension_size=2.5")
                .replace("dimension_blacklist=", "dimension_blacklist=The End")
                .replace("biome_toggle=true", "biome_toggle=off")
                .replace("biome_posY=24", "biome_posY=top")
                .replace("biome_size=6.0", "biome_size=big"));
        new ModSetup().onInitialize();
        assertEquals(10, ModSetup.biome.posX);
        assertEquals(2.5f, ModSetup.dimension.size);
        assertEquals("The End", ModSetup.dimension.blacklist);
        // Values that do not parse give the defaults.
        assertTrue(ModSetup.biome.toggle);
        // "top" is not an int, so posY keeps 24, the default checked in the first half.
        assertEquals(24, ModSetup.biome.posY);
        assertEquals(6.0f, ModSetup.biome.size);
    }
}
