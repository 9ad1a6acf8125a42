// Stand-in for Minecraft's text in display order.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
