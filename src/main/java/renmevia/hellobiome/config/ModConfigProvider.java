package renmevia.hellobiome.config;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

/**
 * Collects the config keys with their default values, and writes them as the default content of
 * the config file: a comment with the value's type, then key=value.
 */
public class ModConfigProvider {
    private final List<Pair<String, ?>> configsList = new ArrayList<>();
    private final StringBuilder content = new StringBuilder();

    public void addKeyValuePair(Pair<String, ?> keyValuePair, String type) {
        configsList.add(keyValuePair);
        content.append("# ").append(type).append('\n').append(keyValuePair.getFirst()).append('=').append(keyValuePair.getSecond()).append('\n');
    }

    public List<Pair<String, ?>> getConfigsList() {
        return configsList;
    }

    public String getContent() {
        return content.toString();
    }
}
