// Stand-in for Minecraft's HUD. It draws none of the game's own elements; mixins add theirs.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class Hud {
    public boolean isHidden;

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
    }
}
