// Stand-in for Minecraft's player: its level, its place and the ticks it has lived.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LocalPlayer {
    public int tickCount;
    private final Level level;

    public LocalPlayer(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public BlockPos blockPosition() {
        return new BlockPos(0, 64, 0);
    }
}
