// Stand-in for WorldGuard used to run the plug-in here.
package com.sk89q.worldguard.protection.util;

import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public final class WorldEditRegionConverter {
    private WorldEditRegionConverter() {}

    /** The WorldEdit region of the same points (without a world, as in WorldGuard). */
    public static Region convertToRegion(ProtectedRegion region) {
        // Only cuboids convert in this stub; WorldGuard also converts polygonal regions.
        if (region instanceof ProtectedCuboidRegion) return new CuboidRegion(region.getMinimumPoint(), region.getMaximumPoint());
        throw new IllegalArgumentException("Only cuboid regions can be converted here: " + region.getId());
    }
}
