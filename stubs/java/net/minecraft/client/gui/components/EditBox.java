// Stand-in for Minecraft's text field: it keeps its value within its max length, takes typing only
// while focused and editable, draws its value, and is hovered when the last frame drew it visible
// under the mouse.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class EditBox implements Renderable {
    public boolean active = true;
    public boolean visible = true;
    private final Font font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private int maxLength = 32;
    private String value = "";
    private boolean editable = true;
    private boolean focused;
    private boolean hovered;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setValue(value);
    }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Ignored here; the game's field shows or hides its border.
     */
    public void setBordered(boolean bordered) {
    }

    public void setCentered(boolean centered) {
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isHovered() {
        return hovered;
    }

    /**
     * Always appends at the end; the game inserts at the cursor.
     */
    public void charTyped(char character) {
        if (focused && editable) setValue(value + character);
    }

    /**
     * Only Backspace is handled here; the game's field also handles cursor keys, Delete and more.
     */
    public void keyPressed(int key) {
        if (focused && editable && key == 259 && !value.isEmpty()) value = value.substring(0, value.length() - 1); // Backspace
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        hovered = visible && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        if (visible) graphics.text(font, value, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
