// Stand-in for Minecraft's client, the host program. The world is one player in a level with a
// biome and a dimension; run() reads the player's actions, one a line (see README), and plays them
// one client tick and one frame at a time. A frame prints each text drawn (see GuiGraphicsExtractor).
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

import java.io.BufferedReader;
import java.io.IOException;

public class Minecraft {
    // An 854x480 window at GUI scale 2.
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui(this);
    public final Font font = new Font();
    public LocalPlayer player = new LocalPlayer(new Level("minecraft:overworld", "minecraft:plains"));
    private int mouseX;
    private int mouseY;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void run(BufferedReader input) throws IOException {
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            Screen screen = gui.screen();
            switch (words[0]) {
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        tick();
                        frame();
                    }
                }
                case "biome" -> player.level().biome = words[1];
                case "dimension" -> {
                    // A new level comes with a new player, shown behind a loading screen for a frame.
                    player = new LocalPlayer(new Level(words[1], player.level().biome));
                    gui.setScreen(new LevelLoadingScreen());
                    frame();
                    gui.setScreen(null);
                }
                case "key" -> {
                    int key = Integer.parseInt(words[1]);
                    if (screen != null) {
                        screen.keyPressed(key);
                    } else {
                        if (key == 290) gui.hud.isHidden = !gui.hud.isHidden; // F1
                        KeyMapping.set(key, true);
                    }
                }
                case "click" -> {
                    mouseX = Integer.parseInt(words[1]);
                    mouseY = Integer.parseInt(words[2]);
                    frame(); // the pointer moves there first
                    if (screen != null) screen.mouseClicked(new MouseButtonEvent(mouseX, mouseY, 0), false);
                }
                case "type" -> {
                    if (screen != null) line.trim().substring(4).trim().chars().forEach(c -> screen.charTyped((char) c));
                }
                case "" -> { }
                default -> System.out.println("unknown action: " + line);
            }
        }
    }

    // Keys pressed since the last tick are held down through it.
    private void tick() {
        player.tickCount++;
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
        KeyMapping.releaseAll();
    }

    private void frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(WIDTH, HEIGHT, "tick " + player.tickCount);
        gui.hud.extractRenderState(graphics, () -> 1f); // one tick passes between frames
        if (gui.screen() != null) gui.screen().extractRenderState(graphics, mouseX, mouseY, 1f);
    }
}
