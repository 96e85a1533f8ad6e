// Stand-in for WorldGuard used to run the plug-in here.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;
import java.util.Locale;

/** A named region; ids are kept in lower case. */
public abstract class ProtectedRegion {
    private final String id;
    protected BlockVector3 min, max;

    protected ProtectedRegion(String id) {
        if (!id.matches("[A-Za-z0-9_,'\\-+/]+")) throw new IllegalArgumentException("Invalid region ID: " + id);
        this.id = id.toLowerCase(Locale.ROOT);
    }

    public String getId() { return id; }
    public BlockVector3 getMinimumPoint() { return min; }
    public BlockVector3 getMaximumPoint() { return max; }
}
