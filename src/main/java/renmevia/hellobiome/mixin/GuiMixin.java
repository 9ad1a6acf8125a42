/*
 * Adds a biome and dimension name overlay to the HUD after the HUD's own render-state extraction.
 * It skips the overlay while a level is loading or the HUD is hidden.
 */
package renmevia.hellobiome.mixin;

import renmevia.hellobiome.ClientSetup;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.gui.screens.LevelLoadingScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public class GuiMixin {
    /**
     * Reads the HUD's own hidden flag, so the overlay hides whenever the HUD does.
     */
    @Shadow boolean isHidden;

    /**
     * Injecting at TAIL runs the overlay only after all of the HUD's own extraction has finished
     * for the frame.
     */
    @Inject (at = @At("TAIL"), method = "extractRenderState")
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        // Do NOT render our biome and name on the loading screen
        Minecraft mc = Minecraft.getInstance();
        if (!(mc.gui.screen() instanceof LevelLoadingScreen) && !isHidden) ClientSetup.renderBiomeAndDimensionName(guiGraphics, deltaTracker);
    }
}
