// Stand-in for Minecraft's screen: its widgets, the focus a click gives, keys and typing handed to
// the focused text field, and Esc closing it.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class Screen {
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<Renderable> renderables = new ArrayList<>();

    /**
     * The title is dropped here; the game's screen keeps it for getTitle.
     */
    protected Screen(Component title) {
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Renderable> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        for (Renderable renderable : renderables) renderable.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    /**
     * The event's position and button are ignored and the last frame's hover is used; the game
     * tests the click's coordinates.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        editBoxes().forEach(box -> box.setFocused(box.isHovered()));
        return editBoxes().anyMatch(EditBox::isHovered);
    }

    public void keyPressed(int key) {
        if (key == 256) onClose(); // Esc
        else editBoxes().forEach(box -> box.keyPressed(key));
    }

    public void charTyped(char character) {
        editBoxes().forEach(box -> box.charTyped(character));
    }

    public void onClose() {
        minecraft.gui.setScreen(null);
    }

    private Stream<EditBox> editBoxes() {
        return renderables.stream().filter(EditBox.class::isInstance).map(EditBox.class::cast);
    }
}
