// Stand-in for Minecraft's frame timing.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {
    float getGameTimeDeltaTicks();
}
