// Stand-in for WorldGuard used to run the plug-in here.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;
import java.util.Locale;
import java.util.regex.Pattern;

/** A named region; ids are kept in lower case. */
public abstract class ProtectedRegion implements Comparable<ProtectedRegion> {
    private static final Pattern VALID_ID = Pattern.compile("^[A-Za-z0-9_,'\\-\\+/]+$");
    private final String id;
    protected BlockVector3 min, max;

    protected ProtectedRegion(String id) {
        if (!isValidId(id)) throw new IllegalArgumentException("Invalid region ID: " + id);
        this.id = id.toLowerCase(Locale.ROOT);
    }

    public static boolean isValidId(String id) { return id != null && VALID_ID.matcher(id).matches(); }

    public String getId() { return id; }
    public BlockVector3 getMinimumPoint() { return min; }
    public BlockVector3 getMaximumPoint() { return max; }
    public abstract boolean contains(BlockVector3 point);
    public abstract int volume();

    @Override public int compareTo(ProtectedRegion o) { return id.compareTo(o.id); }
    @Override public boolean equals(Object o) { return o instanceof ProtectedRegion r && r.id.equals(id); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return "ProtectedRegion{id='" + id + "', min=" + min + ", max=" + max + "}"; }
}
