// Stand-in for Minecraft's chat component.
package net.minecraft.network.chat;

public interface Component extends FormattedText {
    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }
}
