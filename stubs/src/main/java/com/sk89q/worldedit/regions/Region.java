// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;

/** A set of block points; iterating it visits each point. */
public interface Region extends Iterable<BlockVector3> {
    BlockVector3 getMinimumPoint();
    BlockVector3 getMaximumPoint();
    long getVolume();
    World getWorld();
}
