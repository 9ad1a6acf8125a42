/*
 * Builds the mod's settings for two text overlays, biome and dimension. Default TextData values
 * become typed key/value entries on a ModConfigProvider. A SimpleConfig named "hellobiomeconfig"
 * is then requested from that provider, and the values read back are packed into fresh TextData
 * objects stored in ModSetup.biome and ModSetup.dimension. Keys follow the pattern id + "_" +
 * field, so writing and reading only match while both sides spell id and field the same way. All
 * state lives in static fields, and registerConfigs must run before anything reads CONFIG.
 */
package renmevia.hellobiome.config;

import renmevia.hellobiome.ModSetup;
import renmevia.hellobiome.TextData;

import com.mojang.datafixers.util.Pair;

public class ModConfigs {
    /**
     * Null until registerConfigs requests it; the public assignConfigs overload dereferences it,
     * so calling that overload earlier throws NullPointerException.
     */
    public static SimpleConfig CONFIG;
    /**
     * Collects the entries made by createConfigs; registerConfigs replaces it with a new instance
     * on each call, so entries from an earlier call are not carried over.
     */
    public static ModConfigProvider configs;

    /**
     * Fallback values for the biome overlay; its textDataID "biome" also prefixes every biome key
     * registered in createConfigs.
     */
    public static TextData default_biome = new TextData("biome", true, 40f, 50, 24, "centered", 20, 30, 20, 225, false, "", 200, 255, 200, 200, 255, 200, 200, 255, 200, -5, 0, 5, 0, 0, 0, 6.0f);
    /**
     * Same argument layout as default_biome, with id "dimension" and different position and size
     * numbers.
     */
    public static TextData default_dimension = new TextData("dimension", true, 40f, 50, 8, "centered", 20, 30, 20, 225, false, "", 200, 255, 200, 200, 255, 200, 200, 255, 200, -5, 0, 5, -10, 0, -10, 4.0f);

    public static void registerConfigs() {
        // The provider is created and filled before request so that the requested config is built
        // from these entries.
        configs = new ModConfigProvider();
        createConfigs(default_biome, default_dimension);

        CONFIG = SimpleConfig.of("hellobiomeconfig").provider(configs).request();

        // Runs last because reading values goes through CONFIG, which is only assigned by the
        // request above.
        assignConfigs();
    }

    /**
     * Builds the key as textDataID + "_" + secondary_id, so "biome" and "posX" give "biome_posX",
     * and records the runtime class name of the default. Primitives arrive boxed, so an int gives
     * "java.lang.Integer" and a float gives "java.lang.Float"; a null default throws
     * NullPointerException at getClass.
     */
    public static void addKeyValuePair(TextData data, String secondary_id, Object defaultVariable) {
        configs.addKeyValuePair(new Pair<>(data.textDataID + "_" + secondary_id, defaultVariable), defaultVariable.getClass().getName());
    }
    /**
     * Registers one entry per TextData field, 27 per overlay. Key prefixes always come from
     * default_biome and default_dimension while values come from the arguments, so passing other
     * TextData objects changes the defaults but not the key names.
     */
    public static void createConfigs(TextData biomeData, TextData dimensionData) {
        addKeyValuePair(default_biome, "toggle", biomeData.toggle);
        addKeyValuePair(default_biome, "cooldown", biomeData.cooldown);
        addKeyValuePair(default_biome, "posX", biomeData.posX);
        addKeyValuePair(default_biome, "posY", biomeData.posY);
        addKeyValuePair(default_biome, "textAlign", biomeData.textAlign);
        addKeyValuePair(default_biome, "fadeInDuration", biomeData.fadeInDuration);
        addKeyValuePair(default_biome, "normalDuration", biomeData.normalDuration);
        addKeyValuePair(default_biome, "fadeOutDuration", biomeData.fadeOutDuration);
        addKeyValuePair(default_biome, "opacity", biomeData.opacity);
        addKeyValuePair(default_biome, "renderShadow", biomeData.renderShadow);
        addKeyValuePair(default_biome, "blacklist", biomeData.blacklist);
        addKeyValuePair(default_biome, "fadeInRedStart", biomeData.fadeInRedStart);
        addKeyValuePair(default_biome, "normalRedStart", biomeData.normalRedStart);
        addKeyValuePair(default_biome, "fadeOutRedEnd", biomeData.fadeOutRedEnd);
        addKeyValuePair(default_biome, "fadeInGreenStart", biomeData.fadeInGreenStart);
        addKeyValuePair(default_biome, "normalGreenStart", biomeData.normalGreenStart);
        addKeyValuePair(default_biome, "fadeOutGreenEnd", biomeData.fadeOutGreenEnd);
        addKeyValuePair(default_biome, "fadeInBlueStart", biomeData.fadeInBlueStart);
        addKeyValuePair(default_biome, "normalBlueStart", biomeData.normalBlueStart);
        addKeyValuePair(default_biome, "fadeOutBlueEnd", biomeData.fadeOutBlueEnd);
        addKeyValuePair(default_biome, "fadeInMoveDirectionStartPosX", biomeData.fadeInMoveDirectionStartPosX);
        addKeyValuePair(default_biome, "normalMoveDirectionStartPosX", biomeData.normalMoveDirectionStartPosX);
        addKeyValuePair(default_biome, "fadeOutMoveDirectionEndPosX", biomeData.fadeOutMoveDirectionEndPosX);
        addKeyValuePair(default_biome, "fadeInMoveDirectionStartPosY", biomeData.fadeInMoveDirectionStartPosY);
        addKeyValuePair(default_biome, "normalMoveDirectionStartPosY", biomeData.normalMoveDirectionStartPosY);
        addKeyValuePair(default_biome, "fadeOutMoveDirectionEndPosY", biomeData.fadeOutMoveDirectionEndPosY);
        addKeyValuePair(default_biome, "size", biomeData.size);


        addKeyValuePair(default_dimension, "toggle", dimensionData.toggle);
        addKeyValuePair(default_dimension, "cooldown", dimensionData.cooldown);
        addKeyValuePair(default_dimension, "posX", dimensionData.posX);
        addKeyValuePair(default_dimension, "posY", dimensionData.posY);
        addKeyValuePair(default_dimension, "textAlign", dimensionData.textAlign);
        addKeyValuePair(default_dimension, "fadeInDuration", dimensionData.fadeInDuration);
        addKeyValuePair(default_dimension, "normalDuration", dimensionData.normalDuration);
        addKeyValuePair(default_dimension, "fadeOutDuration", dimensionData.fadeOutDuration);
        addKeyValuePair(default_dimension, "opacity", dimensionData.opacity);
        addKeyValuePair(default_dimension, "renderShadow", dimensionData.renderShadow);
        addKeyValuePair(default_dimension, "blacklist", dimensionData.blacklist);
        addKeyValuePair(default_dimension, "fadeInRedStart", dimensionData.fadeInRedStart);
        addKeyValuePair(default_dimension, "normalRedStart", dimensionData.normalRedStart);
        addKeyValuePair(default_dimension, "fadeOutRedEnd", dimensionData.fadeOutRedEnd);
        addKeyValuePair(default_dimension, "fadeInGreenStart", dimensionData.fadeInGreenStart);
        addKeyValuePair(default_dimension, "normalGreenStart", dimensionData.normalGreenStart);
        addKeyValuePair(default_dimension, "fadeOutGreenEnd", dimensionData.fadeOutGreenEnd);
        addKeyValuePair(default_dimension, "fadeInBlueStart", dimensionData.fadeInBlueStart);
        addKeyValuePair(default_dimension, "normalBlueStart", dimensionData.normalBlueStart);
        addKeyValuePair(default_dimension, "fadeOutBlueEnd", dimensionData.fadeOutBlueEnd);
        addKeyValuePair(default_dimension, "fadeInMoveDirectionStartPosX", dimensionData.fadeInMoveDirectionStartPosX);
        addKeyValuePair(default_dimension, "normalMoveDirectionStartPosX", dimensionData.normalMoveDirectionStartPosX);
        addKeyValuePair(default_dimension, "fadeOutMoveDirectionEndPosX", dimensionData.fadeOutMoveDirectionEndPosX);
        addKeyValuePair(default_dimension, "fadeInMoveDirectionStartPosY", dimensionData.fadeInMoveDirectionStartPosY);
        addKeyValuePair(default_dimension, "normalMoveDirectionStartPosY", dimensionData.normalMoveDirectionStartPosY);
        addKeyValuePair(default_dimension, "fadeOutMoveDirectionEndPosY", dimensionData.fadeOutMoveDirectionEndPosY);
        addKeyValuePair(default_dimension, "size", dimensionData.size);
    }

    /**
     * Builds a new TextData with the given id, reading each field through CONFIG.getOrDefault
     * under key id + "_" + field and passing the matching field of defaultData as the second
     * argument. The data parameter is only reassigned locally, so callers must use the return
     * value, as the private overload does. Arguments are positional, so their order has to line up
     * with the TextData constructor, and the key strings must match those written in
     * createConfigs, such as "biome_size".
     */
    public static TextData assignConfigs(String id, TextData data, TextData defaultData) {
        return data = new TextData(
                id,
                CONFIG.getOrDefault(id + "_toggle", defaultData.toggle),
                CONFIG.getOrDefault(id + "_cooldown", defaultData.cooldown),
                CONFIG.getOrDefault(id + "_posX", defaultData.posX),
                CONFIG.getOrDefault(id + "_posY", defaultData.posY),
                CONFIG.getOrDefault(id + "_textAlign" , defaultData.textAlign),
                CONFIG.getOrDefault(id + "_normalDuration", defaultData.normalDuration),
                CONFIG.getOrDefault(id + "_fadeInDuration", defaultData.fadeInDuration),
                CONFIG.getOrDefault(id + "_fadeOutDuration", defaultData.fadeOutDuration),
                CONFIG.getOrDefault(id + "_opacity", defaultData.opacity),
                CONFIG.getOrDefault( id + "_renderShadow", defaultData.renderShadow),
                CONFIG.getOrDefault(id + "_blacklist", defaultData.blacklist),
                CONFIG.getOrDefault(id + "_fadeInRedStart", defaultData.fadeInRedStart),
                CONFIG.getOrDefault(id + "_normalRedStart", defaultData.normalRedStart),
                CONFIG.getOrDefault(id + "_fadeOutRedEnd", defaultData.fadeOutRedEnd),
                CONFIG.getOrDefault(id + "_fadeInGreenStart", defaultData.fadeInGreenStart),
                CONFIG.getOrDefault(id + "_normalGreenStart", defaultData.normalGreenStart),
                CONFIG.getOrDefault(id + "_fadeOutGreenEnd", defaultData.fadeOutGreenEnd),
                CONFIG.getOrDefault(id + "_fadeInBlueStart", defaultData.fadeInBlueStart),
                CONFIG.getOrDefault(id + "_normalBlueStart", defaultData.normalBlueStart),
                CONFIG.getOrDefault(id + "_fadeOutBlueEnd", defaultData.fadeOutBlueEnd),
                CONFIG.getOrDefault(id + "_fadeInMoveDirectionStartPosX", defaultData.fadeInMoveDirectionStartPosX),
                CONFIG.getOrDefault(id + "_normalMoveDirectionStartPosX", defaultData.normalMoveDirectionStartPosX),
                CONFIG.getOrDefault(id + "_fadeOutMoveDirectionEndPosX", defaultData.fadeOutMoveDirectionEndPosX),
                CONFIG.getOrDefault(id + "_fadeInMoveDirectionStartPosY", defaultData.fadeInMoveDirectionStartPosY),
                CONFIG.getOrDefault(id + "_normalMoveDirectionStartPosY", defaultData.normalMoveDirectionStartPosY),
                CONFIG.getOrDefault(id + "_fadeOutMoveDirectionEndPosY", defaultData.fadeOutMoveDirectionEndPosY),
                CONFIG.getOrDefault(id + "_size", defaultData.size)
                );
    }

    /**
     * Replaces ModSetup.biome and ModSetup.dimension with objects built from the config, then
     * prints the size of the provider's list to standard output.
     */
    private static void assignConfigs() {
        ModSetup.biome = assignConfigs("biome", ModSetup.biome, default_biome);
        ModSetup.dimension = assignConfigs("dimension", ModSetup.dimension, default_dimension);
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
