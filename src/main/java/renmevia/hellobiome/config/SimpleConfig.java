/*
 * Loads a key=value properties file from the loader's config directory, and writes it first from a
 * ModConfigProvider's default content when it does not exist yet. SimpleConfig.of(name) starts a
 * ConfigRequest, provider(...) sets the defaults, and request() builds the instance. request()
 * needs a provider whenever the file is missing, because the constructor reads its content. The
 * constructor parses the file once into a string map, the typed getOrDefault overloads read that
 * map, and delete() removes the file.
 */
package renmevia.hellobiome.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.loader.api.FabricLoader;

/**
 * A plain key=value file in the loader's config directory, named after the request. A missing file
 * is first written from the provider's content. Lines starting with # are comments.
 */
public class SimpleConfig {
    private final Path file;
    private final Map<String, String> values = new HashMap<>();

    public static ConfigRequest of(String name) {
        return new ConfigRequest(name);
    }

    private SimpleConfig(Path file, ModConfigProvider provider) {
        this.file = file;
        try {
            if (Files.notExists(file)) {
                // For the file config/name.properties, the parent created here is config.
                Files.createDirectories(file.getParent());
                Files.writeString(file, provider.getContent());
            }
            // Only a # in the first column marks a comment. A line with no '=' or with '=' first
            // is skipped. Keys and values are trimmed, so " biome_posX = 10 " gives biome_posX →
            // "10". A key that repeats keeps its last value.
            for (String line : Files.readAllLines(file)) {
                int equals = line.indexOf('=');
                if (!line.startsWith("#") && equals > 0) values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The stored value parsed to the default's type, or the default when the key is missing or its
     * value does not parse.
     */
    public boolean getOrDefault(String key, boolean defaultValue) {
        String value = values.get(key);
        // Only true or false, in any case, is accepted: "TRUE" gives true, while "1", "off" or a
        // missing key give the default.
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value) ? Boolean.parseBoolean(value) : defaultValue;
    }

    public int getOrDefault(String key, int defaultValue) {
        // For a value such as "top" or "24.0", Integer.valueOf throws NumberFormatException, so
        // the default is returned.
        return parse(key, Integer::valueOf, defaultValue);
    }

    public float getOrDefault(String key, float defaultValue) {
        return parse(key, Float::valueOf, defaultValue);
    }

    public String getOrDefault(String key, String defaultValue) {
        // The stored text comes back without any check, so "biome_blacklist=" gives an empty
        // string and not the default.
        return values.getOrDefault(key, defaultValue);
    }

    /**
     * Only NumberFormatException is caught, which covers the int and float parsers used above.
     */
    private <T> T parse(String key, Function<String, T> parser, T defaultValue) {
        String value = values.get(key);
        try {
            return value == null ? defaultValue : parser.apply(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void delete() {
        try {
            Files.deleteIfExists(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class ConfigRequest {
        private final String name;
        private ModConfigProvider provider;

        private ConfigRequest(String name) {
            this.name = name;
        }

        public ConfigRequest provider(ModConfigProvider provider) {
            this.provider = provider;
            return this;
        }

        public SimpleConfig request() {
            return new SimpleConfig(FabricLoader.getInstance().getConfigDir().resolve(name + ".properties"), provider);
        }
    }
}
