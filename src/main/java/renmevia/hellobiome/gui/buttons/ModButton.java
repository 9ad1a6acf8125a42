/*
 * Draws and hit-tests a rectangular button on a Minecraft GUI. The data method sets text,
 * geometry, colors and a callback. The render method paints bevelled layers plus a selection or
 * hover overlay, and clicked fires OnPress on a left click inside the bounds. All fields are
 * public and mutable, so both methods use whatever the fields hold at call time.
 */
package renmevia.hellobiome.gui.buttons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.ARGB;

public class ModButton {
    public String text;

    public int textColor;
    public int x, y, width, height, borderSize, hoverColor;
    public boolean changeColorOnHover = false;
    public boolean canBeClicked = false;
    public OnPress onPress;
    public boolean visible = true;
    public boolean selected = false;
    /**
     * Alpha from 0 to 255 applied to the four bevel layers and the selection overlay; hoverColor
     * and textColor are used as given.
     */
    public int opacity = 255;

    public void data(String text, int textColor, int x, int y, int width, int height, int borderSize, int hoverColor, boolean changeColorOnHover, boolean canBeClicked, OnPress onPress) {
        this.text = text;
        this.textColor = textColor;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.borderSize = borderSize;
        this.hoverColor = hoverColor;

        this.changeColorOnHover = changeColorOnHover;
        this.canBeClicked = canBeClicked;
        this.onPress = onPress;
    }

    public void render(GuiGraphicsExtractor gui, int mouseX, int mouseY) {
        if (visible) {
            Font font = Minecraft.getInstance().font;

            // black outline, white top-left highlight, dark bottom-right shadow, grey face
            gui.fill(x, y, x + width, y + height, ARGB.color(opacity, 0, 0 ,0));
            // Layers overlap: with x=10, width=50 and borderSize=2, white spans 11 to 57 and dark
            // spans 13 to 59, so the face at 13 to 57 leaves a white strip top-left and a dark
            // strip bottom-right.
            gui.fill(x + 1, y + 1, x + width - 1 - borderSize, y + height - 1 - borderSize, ARGB.color(opacity, 255, 255, 255));
            gui.fill(x + 1 + borderSize, y + 1 + borderSize, x + width - 1, y + height - 1, ARGB.color(opacity, 85, 85, 85));
            gui.fill(x + 1 + borderSize, y + 1 + borderSize, x + width - 1 - borderSize, y + height - 1 - borderSize, ARGB.color(opacity, 198, 198, 198));

            if (selected) {
                // Half-alpha black over the face; opacity 255 gives (int)127.5 = 127. Selection
                // takes precedence over hover.
                gui.fill(x + 1 + borderSize, y + 1 + borderSize, x + width - 1, y + height - 1, ARGB.color((int) (opacity * 0.5f) , 0 , 0 ,0));
            } else if (changeColorOnHover && isMouseOverArea(mouseX, mouseY, x, y, width, height)) {
                gui.fill(x + 1 + borderSize, y + 1 + borderSize, x + width - 1, y + height - 1, hoverColor);
            }

            // text must be non-null here, since isBlank on null throws.
            if (!text.isBlank()) {
                gui.centeredText(font, text, x + width / 2, y + 3, textColor);
            }

        }
    }

    public boolean clicked(double mouseX, double mouseY, int mouseButton) {
        // Only mouse button 0 counts, and onPress must be set whenever canBeClicked is true.
        if (canBeClicked && mouseButton == 0 && visible && isMouseOverArea(mouseX, mouseY, x, y, width, height)) {
            onPress.onPress(this);
            return true;
        }
        return false;
    }

    public static boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY) {
        // Half-open bounds: with posX=10 and sizeX=50, only x from 10 up to but not including 60
        // counts.
        return mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY;
    }

    public interface OnPress {
        void onPress(ModButton button);
    }

}
