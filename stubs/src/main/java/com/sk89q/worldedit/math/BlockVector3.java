// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.math;

/** An immutable block position. */
public record BlockVector3(int x, int y, int z) {
    public static BlockVector3 at(int x, int y, int z) { return new BlockVector3(x, y, z); }

    public int getBlockX() { return x; }
    public int getBlockY() { return y; }
    public int getBlockZ() { return z; }
    public BlockVector3 getMinimum(BlockVector3 o) { return at(Math.min(x, o.x), Math.min(y, o.y), Math.min(z, o.z)); }
    public BlockVector3 getMaximum(BlockVector3 o) { return at(Math.max(x, o.x), Math.max(y, o.y), Math.max(z, o.z)); }

    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
