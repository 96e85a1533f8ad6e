// Stand-in for WorldGuard used to run the plug-in here.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

/** A box region between two corner points (both included). */
public class ProtectedCuboidRegion extends ProtectedRegion {
    public ProtectedCuboidRegion(String id, BlockVector3 pt1, BlockVector3 pt2) {
        super(id);
        this.min = pt1.getMinimum(pt2);
        this.max = pt1.getMaximum(pt2);
    }
}
