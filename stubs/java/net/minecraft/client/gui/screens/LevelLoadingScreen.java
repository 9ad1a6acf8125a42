// Stand-in for Minecraft's screen shown while a level loads.
package net.minecraft.client.gui.screens;

public class LevelLoadingScreen extends Screen {
    public LevelLoadingScreen() {
        super(null);
    }
}
