/*
 * Exposes a screen's list of renderable widgets to outside code.
 */
package renmevia.hellobiome.interfaces;

import java.util.List;

import net.minecraft.client.gui.components.Renderable;

public interface IScreen {
    List<Renderable> renderables();
}
