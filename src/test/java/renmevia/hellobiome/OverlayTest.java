/*
 * Plays scripted ticks, biome and dimension changes and keys through Game, and checks the printed
 * overlay lines. Each printed line holds the text, the position, the scale and the colour, written
 * as alpha then red, green and blue bytes. Each test first rewrites the config file, so every
 * launch starts from a known file.
 */
package renmevia.hellobiome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static renmevia.hellobiome.Game.line;

import org.junit.jupiter.api.Test;

class OverlayTest {
    /**
     * A cooldown of 0 makes the names appear on the first frame.
     */
    private static final String QUICK = "biome_cooldown=0\ndimension_cooldown=0";
    /**
     * With a cooldown of 0 and three 20-frame phases, a name is drawn for 60 frames, from tick 1
     * to tick 60.
     */
    private static final String PHASES = "biome_cooldown=0\nbiome_fadeInDuration=20\nbiome_normalDuration=20\nbiome_fadeOutDuration=20\ndimension_toggle=false";

    @Test
    void biomeNameShowsAfterTheCooldownAndANewBiomeRestartsIt() throws Exception {
        Game.config((String[]) null);
        String out = Game.play("tick 41", "biome minecraft:desert", "tick 1");
        // The default biome_cooldown of 40 keeps tick 40 empty, so the first name comes at tick
        // 41.
        assertFalse(out.contains("tick 40:"));
        assertEquals("tick 41: \"Plains\" at 72.0,30.0 scale 6.0 colour #00C8C8C8", line(out, 41, "Plains"));
        // After the first cycle's cooldown, the new biome is drawn on the very next frame, at its
        // first fade-in colour with alpha 00.
        assertEquals("tick 42: \"Desert\" at 72.0,30.0 scale 6.0 colour #00C8C8C8", line(out, 42, "Desert"));
    }

    @Test
    void dimensionNameShowsOnEnteringADimension() throws Exception {
        Game.config((String[]) null);
        String out = Game.play("tick 41", "dimension minecraft:the_nether", "tick 2");
        assertTrue(line(out, 41, "Overworld").contains("scale 4.0"));
        // The dimension change makes a new player, so the tick count starts again. The
        // loading-screen frame in between prints nothing.
        assertEquals("tick 2: \"The Nether\" at 73.3,-37.4 scale 4.0 colour #07C9C9C9", line(out, 2, "The Nether"));
    }

    @Test
    void overlayIsHiddenWithTheHudAndBehindTheLoadingScreen() throws Exception {
        Game.config((String[]) null);
        // With no screen open, key 290 flips the HUD's hidden flag, so the second press shows the
        // HUD again.
        String out = Game.play("tick 41", "key 290", "tick 1", "key 290", "dimension minecraft:the_end", "tick 1");
        assertFalse(line(out, 41, "Plains").isEmpty());
        assertFalse(out.contains("tick 42:"));
        // The one frame drawn behind the loading screen is tick 0, and it must print nothing.
        assertFalse(out.contains("tick 0:"));
        assertFalse(line(out, 1, "The End").isEmpty());
    }

    @Test
    void phasesRampAlphaColourAndSlide() throws Exception {
        Game.config(PHASES, "biome_opacity=255", "biome_fadeInRedStart=0", "biome_normalRedStart=200", "biome_fadeOutRedEnd=100");
        String out = Game.play("tick 62");
        // At tick 6, 5 of the 20 fade-in frames have passed, which is 0.25. Alpha is 255·0.25 =
        // 63.75 → 0x3F, and red is 200·0.25 = 50 → 0x32.
        assertEquals("tick 6: \"Plains\" at 85.1,30.0 scale 6.0 colour #3F32D5D5", line(out, 6, "Plains"));
        // During the normal phase, alpha is full and red holds normalRedStart, 200 = 0xC8.
        assertEquals("tick 30: \"Plains\" at 102.0,30.0 scale 6.0 colour #FFC8FFFF", line(out, 30, "Plains"));
        // At tick 51, fade-out is halfway through. Alpha is 127 = 0x7F, and red goes from 200
        // toward 100, giving 150 = 0x96.
        assertEquals("tick 51: \"Plains\" at 109.5,30.0 scale 6.0 colour #7F96E3E3", line(out, 51, "Plains"));
        assertFalse(out.contains("tick 61:"));
    }

    @Test
    void aNewNameWaitsForTheRunningTextOnceTheFirstCycleIsOver() throws Exception {
        Game.config(PHASES);
        // Desert, set after the first cycle ends at tick 60, shows at 71. Forest, set at 80 while
        // Desert is running, is not drawn at 81. It appears at the last tick, 132, at alpha 00.
        String out = Game.play("tick 70", "biome minecraft:desert", "tick 10", "biome minecraft:forest", "tick 52");
        assertFalse(line(out, 71, "Desert").isEmpty());
        assertFalse(line(out, 81, "Desert").isEmpty());
        assertTrue(line(out, 81, "Forest").isEmpty());
        assertEquals("tick 132: \"Forest\" at 72.0,30.0 scale 6.0 colour #00C8C8C8", line(out, 132, "Forest"));
    }

    @Test
    void cooldownCountsFramesBeforeTheFirstTextAndAfterEachCycle() throws Exception {
        // The 3-frame cooldown keeps Plains back until tick 4. After its 6-frame cycle, Desert
        // does not appear before tick 14.
        Game.config("biome_cooldown=3", "biome_fadeInDuration=2", "biome_normalDuration=2", "biome_fadeOutDuration=2", "dimension_toggle=false");
        String out = Game.play("tick 10", "biome minecraft:desert", "tick 4");
        assertFalse(out.contains("tick 3:"));
        assertFalse(line(out, 4, "Plains").isEmpty());
        assertFalse(out.contains("tick 13:"));
        assertFalse(line(out, 14, "Desert").isEmpty());
    }

    @Test
    void toggleOffHidesOnlyThatName() throws Exception {
        Game.config(QUICK, "biome_toggle=false");
        String out = Game.play("tick 1");
        assertFalse(out.contains("Plains"));
        assertFalse(line(out, 1, "Overworld").isEmpty());
    }

    @Test
    void blacklistIgnoresCaseAndSpacesAndSplitsAtCommas() throws Exception {
        // The biome entries are trimmed and compared without case, so " desert " and "OCEAN" block
        // minecraft:desert and minecraft:ocean.
        Game.config(QUICK, "biome_blacklist= desert , OCEAN", "dimension_blacklist=overworld");
        String out = Game.play("tick 2", "biome minecraft:desert", "tick 3", "biome minecraft:ocean", "tick 3");
        assertFalse(line(out, 2, "Plains").isEmpty());
        assertTrue(line(out, 5, "Desert").isEmpty());
        assertFalse(out.contains("Ocean"));
        assertFalse(out.contains("tick 2: \"Overworld\""));
    }

    @Test
    void untranslatedDimensionIsNotShown() throws Exception {
        Game.config(QUICK);
        // An unknown dimension id gets no name. The raw "dimension." key is never printed, and the
        // biome still shows.
        String out = Game.play("dimension mod:unknown", "tick 1");
        assertFalse(line(out, 1, "Plains").isEmpty());
        assertFalse(out.contains("dimension."));
    }

    @Test
    void alignmentPutsTheLeftEdgeTheCentreOrTheRightEdgeAtTheAnchor() throws Exception {
        // Plains at scale 6 is 216 wide: right puts it at 210, left at -6, and centred at the
        // midpoint (210 + -6) / 2 = 102.
        String[][] expected = {{"right", "210.0"}, {"centered", "102.0"}, {"left", "-6.0"}};
        for (String[] alignment : expected) {
            Game.config(QUICK, "biome_fadeInDuration=1", "biome_textAlign=" + alignment[0]);
            assertTrue(line(Game.play("tick 2"), 2, "Plains").contains(" at " + alignment[1] + ","), alignment[0]);
        }
    }

    @Test
    void sizeDropsWhenTheTextWouldBeWiderThanTheScreen() throws Exception {
        Game.config(QUICK);
        // The long biome name drops from the default scale of 6 to 3 to fit the 427-wide screen,
        // while the dimension name keeps its own 4.0.
        String out = Game.play("biome minecraft:old_growth_spruce_taiga", "tick 1");
        assertTrue(line(out, 1, "Old Growth Spruce Taiga").contains("scale 3.0"));
        assertTrue(line(out, 1, "Overworld").contains("scale 4.0"));
    }
}
