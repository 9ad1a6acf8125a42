package renmevia.hellobiome;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import launcher.GameLauncher;

/**
 * Runs the stand-in game as the README's start command does, and gives what it printed.
 */
final class Game {
    static final Path CONFIG = Path.of("config", "hellobiomeconfig.properties");

    /**
     * Puts these lines in the config file, or removes the file for null.
     */
    static void config(String... lines) throws Exception {
        Files.deleteIfExists(CONFIG);
        if (lines != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, String.join("\n", lines));
        }
    }

    static String play(String... actions) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            GameLauncher.launch(new BufferedReader(new StringReader(String.join("\n", actions))));
        } finally {
            System.setOut(stdout);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * The printed line of this text at this tick, or an empty one.
     */
    static String line(String printed, int tick, String text) {
        return printed.lines().filter(line -> line.startsWith("tick " + tick + ": \"" + text + "\"")).findFirst().orElse("");
    }
}
