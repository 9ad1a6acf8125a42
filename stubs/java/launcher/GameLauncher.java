// Stand-in for Fabric Loader and the game's launch. It reads the mod's fabric.mod.json, applies its
// mixin configs with the real Mixin library, loads the game and the mod through a class loader that
// hands each class to Mixin's transformer, calls the main then the client entrypoints, and runs the
// game on the actions read from standard input (see README).
package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public final class GameLauncher {
    private static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        launch(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public static void launch(BufferedReader input) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(GameLauncher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = new JsonParser().parse(reader).getAsJsonObject();
        }
        ClassLoader game = new GameClassLoader(transformer(mod));
        String[][] entrypoints = {{"main", "onInitialize"}, {"client", "onInitializeClient"}};
        for (String[] entrypoint : entrypoints) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(entrypoint[0])) {
                Class<?> type = game.loadClass(name.getAsString());
                type.getMethod(entrypoint[1]).invoke(type.getConstructor().newInstance());
            }
        }
        Class<?> minecraft = game.loadClass("net.minecraft.client.Minecraft");
        minecraft.getMethod("run", BufferedReader.class).invoke(minecraft.getMethod("getInstance").invoke(null), input);
    }

    // Mixin allows one transformer in a JVM, so every launch in it shares this one.
    private static synchronized IMixinTransformer transformer(JsonObject mod) throws ReflectiveOperationException {
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((LauncherMixinService) MixinService.getService()).createTransformer();
        }
        return transformer;
    }

    // Defines the game's and the mod's classes itself, from the transformer's output; the rest
    // (the launcher, Mixin and the libraries) comes from the parent.
    private static final class GameClassLoader extends ClassLoader {
        private final IMixinTransformer transformer;

        GameClassLoader(IMixinTransformer transformer) {
            super(GameLauncher.class.getClassLoader());
            this.transformer = transformer;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!name.startsWith("net.") && !name.startsWith("com.mojang.") && !name.startsWith("renmevia.")) return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = transformer.transformClassBytes(name, name, LauncherMixinService.readClass(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        }
    }
}
