/*
 * Mixes IScreen into every Screen, exposing its shadowed renderables field to code outside the
 * class.
 */
package renmevia.hellobiome.mixin;

import renmevia.hellobiome.interfaces.IScreen;

import java.util.List;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin (Screen.class)
public abstract class ScreenMixin implements IScreen {
    @Shadow
    @Final
    List<Renderable> renderables;

    @Override
    public List<Renderable> renderables() {
        // Returns the screen's own list rather than a copy, so changes to it affect the screen.
        return renderables;
    }
}
