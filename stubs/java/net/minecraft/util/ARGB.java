// Stand-in for Minecraft's colour packing: alpha, red, green and blue, 8 bits each.
package net.minecraft.util;

public final class ARGB {
    public static int color(int alpha, int red, int green, int blue) {
        return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
    }

    public static int color(float alpha, int rgb) {
        return color((int) (alpha * 255), rgb >> 16, rgb >> 8, rgb);
    }
}
