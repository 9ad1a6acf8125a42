// Stand-in for Minecraft's formatted text: here, plain text.
package net.minecraft.network.chat;

@FunctionalInterface
public interface FormattedText {
    String getString();

    static FormattedText of(String text) {
        return () -> text;
    }
}
