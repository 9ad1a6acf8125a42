// Stand-in for Minecraft's GUI: the HUD and the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    public final Hud hud = new Hud();
    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Fixed sizes here; the game uses the window's scaled size.
        if (screen != null) screen.init(minecraft, Minecraft.WIDTH, Minecraft.HEIGHT);
    }
}
