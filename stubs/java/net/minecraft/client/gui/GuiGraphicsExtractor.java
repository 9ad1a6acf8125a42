// Stand-in for Minecraft's renderer: fills draw nothing, and each text is printed with its position
// and scale after the pose, its ARGB colour and its shadow.
package net.minecraft.client.gui;

import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import java.util.Locale;

public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final int width;
    private final int height;
    private final String frame;

    public GuiGraphicsExtractor(int width, int height, String frame) {
        this.width = width;
        this.height = height;
        this.frame = frame;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
    }

    public void text(Font font, String text, int x, int y, int color) {
        text(font, new FormattedCharSequence(text), x, y, color, true);
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        // Only the pose's m00 is printed as the scale, the x scale while the pose has no rotation;
        // Minecraft queues text for drawing instead.
        System.out.printf(Locale.ROOT, "%s: \"%s\" at %.1f,%.1f scale %.1f colour #%08X%s%n", frame, text.text(), at.x, at.y, pose.m00(), color, shadow ? " shadow" : "");
    }
}
