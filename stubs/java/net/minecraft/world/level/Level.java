// Stand-in for Minecraft's level: one biome everywhere, and its dimension.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class Level {
    public String biome;
    private final ResourceKey<Level> dimension;

    public Level(String dimension, String biome) {
        this.dimension = new ResourceKey<>(Identifier.parse(dimension));
        this.biome = biome;
    }

    /**
     * The position is ignored, unlike Minecraft, which reads the biome there; the holder keeps the
     * name held at this call.
     */
    public Holder<Biome> getBiome(BlockPos pos) {
        String name = biome;
        return () -> name;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }
}
