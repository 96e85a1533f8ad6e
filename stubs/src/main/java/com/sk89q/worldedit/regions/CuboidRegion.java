// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The box between two corner points (both included); iterates x fastest, then z, then y. */
public class CuboidRegion implements Region {
    private final World world;
    private final BlockVector3 min, max;

    public CuboidRegion(BlockVector3 pos1, BlockVector3 pos2) { this(null, pos1, pos2); }

    public CuboidRegion(World world, BlockVector3 pos1, BlockVector3 pos2) {
        this.world = world;
        this.min = pos1.getMinimum(pos2);
        this.max = pos1.getMaximum(pos2);
    }

    @Override public BlockVector3 getMinimumPoint() { return min; }
    @Override public BlockVector3 getMaximumPoint() { return max; }
    @Override public World getWorld() { return world; }

    @Override
    public long getVolume() {
        return (long) (max.getBlockX() - min.getBlockX() + 1) * (max.getBlockY() - min.getBlockY() + 1) * (max.getBlockZ() - min.getBlockZ() + 1);
    }

    @Override
    public Iterator<BlockVector3> iterator() {
        // This stub builds a list of every point before iterating, so memory grows with the
        // volume; WorldEdit's cuboid iterator produces points one at a time instead.
        List<BlockVector3> points = new ArrayList<>();
        for (int y = min.getBlockY(); y <= max.getBlockY(); y++)
            for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++)
                for (int x = min.getBlockX(); x <= max.getBlockX(); x++) points.add(BlockVector3.at(x, y, z));
        return points.iterator();
    }
}
