/*
 * Drives the settings screen with key presses, clicks at the coordinates listed above and typed
 * text. Each test checks the printed widgets, the live overlay and the saved config. Before
 * typing, a box is cleared with one key 259 per character of its current text: three for "4.0",
 * four for "40.0".
 */
package renmevia.hellobiome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static renmevia.hellobiome.Game.line;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * On the 427 by 240 screen: the page button at 200,10, the toggle at 230,30, the cooldown box at
 * 240,45, Pos X at 240,57, Text-Align at 240,80, Render Shadow at 230,106, the size box at 240,134,
 * and the Normal and Fade-Out tabs at 200,146 and 260,146.
 */
class SettingsScreenTest {
    private static final String QUICK = "biome_cooldown=0\ndimension_cooldown=0\nbiome_fadeInDuration=1\ndimension_fadeInDuration=1";

    @Test
    void holdingTheSettingsKeyOpensTheScreen() throws Exception {
        Game.config(QUICK);
        // Key 71 opens nothing. Key 72 is held through one tick, and the screen first draws on
        // tick 2.
        String out = Game.play("key 71", "tick 1", "key 72", "tick 1");
        assertTrue(line(out, 1, "Toggle").isEmpty());
        assertEquals("tick 2: \"Biome\" at 198.0,8.0 scale 1.0 colour #FF32FA32 shadow", line(out, 2, "Biome"));
    }

    @Test
    void escClosesTheScreenAndItOpensAgainOnTheLastPageAndPhase() throws Exception {
        Game.config(QUICK);
        // Switching to the Dimension page and the Fade-Out tab, then closing with key 256, must
        // bring both back when the screen opens again.
        String out = Game.play("key 72", "tick 1", "click 200 10", "click 260 146", "key 256", "tick 1", "key 72", "tick 1");
        assertTrue(line(out, 2, "Toggle").isEmpty());
        assertFalse(line(out, 3, "Dimension").isEmpty());
        assertFalse(line(out, 3, "Move Direction End Pos X").isEmpty());
    }

    @Test
    void editsAndButtonsGoLiveAtOnce() throws Exception {
        Game.config(QUICK);
        // Three presses clear the dimension size "4.0" before "2.5" is typed.
        String out = Game.play("key 72", "tick 1", "click 200 10", "click 240 134", "key 259", "key 259", "key 259", "type 2.5", "tick 2",
                "click 230 106", "tick 1", "click 230 30", "tick 1");
        assertTrue(line(out, 1, "Overworld").contains("scale 4.0"));
        // By tick 3, the Overworld overlay already uses the typed 2.5 scale.
        assertEquals("tick 3: \"Overworld\" at 145.0,7.5 scale 2.5 colour #E1FFFFFF", line(out, 3, "Overworld"));
        assertTrue(line(out, 4, "Overworld").endsWith(" shadow"));
        // The Dimension page's toggle hides only the dimension name: its button reads Off and
        // Plains is still drawn.
        assertTrue(line(out, 5, "Overworld").isEmpty());
        assertFalse(line(out, 5, "Off").isEmpty());
        assertFalse(line(out, 5, "Plains").isEmpty());
    }

    @Test
    void closingAfterAnEditSavesAndTheNextStartLoadsIt() throws Exception {
        Game.config((String[]) null);
        // Four presses clear "40.0", and typing "5" is saved as the float "5.0".
        Game.play("key 72", "tick 1", "click 240 45", "key 259", "key 259", "key 259", "key 259", "type 5", "tick 1", "key 256");
        assertTrue(Files.readAllLines(Game.CONFIG).contains("biome_cooldown=5.0"));
        assertTrue(Game.play("key 72", "tick 1").contains("tick 1: \"5.0\" at 227.0,43.0"));
    }

    @Test
    void textThatDoesNotParseIsIgnoredAndNothingIsWrittenWithoutAnEdit() throws Exception {
        Game.config("# kept", QUICK);
        // Two presses clear Pos X's "50". Neither "x1" nor "1.5" parses as an int, so Plains stays
        // at 102.0 throughout.
        String out = Game.play("key 72", "tick 2", "click 240 57", "key 259", "key 259", "type x1", "tick 1",
                "key 259", "key 259", "type 1.5", "tick 1", "key 256");
        assertTrue(line(out, 2, "Plains").contains(" at 102.0,"));
        assertTrue(line(out, 3, "Plains").contains(" at 102.0,"));
        assertTrue(line(out, 4, "Plains").contains(" at 102.0,"));
        // Without a valid edit, closing leaves the file byte for byte as written, "# kept" line
        // included.
        assertEquals("# kept\n" + QUICK, Files.readString(Game.CONFIG));
    }

    @Test
    void pageSwitchKeepsTheChosenPhase() throws Exception {
        Game.config(QUICK, "dimension_normalRedStart=123");
        // The Normal tab chosen on the Biome page is still selected on the Dimension page, so its
        // 123 red start is drawn at 227,171.
        String out = Game.play("key 72", "tick 1", "click 200 146", "click 200 10", "tick 1");
        assertTrue(line(out, 2, "123").contains(" at 227.0,171.0 "));
    }

    @Test
    void textAlignCyclesFromCenteredToRightToLeft() throws Exception {
        Game.config(QUICK);
        // The first click sets right, which puts Plains at 210.0, the same as in OverlayTest's
        // alignment check.
        String out = Game.play("key 72", "tick 1", "click 240 80", "tick 1", "click 240 80", "tick 1", "click 240 80", "tick 1");
        assertTrue(line(out, 2, "Plains").contains(" at 210.0,"));
        assertFalse(line(out, 2, "right").isEmpty());
        assertFalse(line(out, 3, "left").isEmpty());
        assertFalse(line(out, 4, "centered").isEmpty());
    }

    @Test
    void bothSizesSurviveASaveAndANewStart() throws Exception {
        Game.config(QUICK);
        // Each page's size box, "6.0" and "4.0", is cleared and retyped before a single close
        // saves both.
        Game.play("key 72", "tick 1", "click 240 134", "key 259", "key 259", "key 259", "type 3", "click 200 10",
                "click 240 134", "key 259", "key 259", "key 259", "type 2", "tick 1", "key 256");
        String out = Game.play("tick 1");
        assertTrue(line(out, 1, "Plains").contains("scale 3.0"));
        assertTrue(line(out, 1, "Overworld").contains("scale 2.0"));
    }
}
