// Stand-in for Minecraft's registry holder: the registered name of what it holds.
package net.minecraft.core;

@FunctionalInterface
public interface Holder<T> {
    String getRegisteredName();
}
