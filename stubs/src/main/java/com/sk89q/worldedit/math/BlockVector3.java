// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.math;

/** An immutable block position. */
public final class BlockVector3 implements Comparable<BlockVector3> {
    public static final BlockVector3 ZERO = new BlockVector3(0, 0, 0);
    private final int x, y, z;

    private BlockVector3(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public static BlockVector3 at(int x, int y, int z) { return new BlockVector3(x, y, z); }
    public static BlockVector3 at(double x, double y, double z) { return at((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public int x() { return x; }
    public int y() { return y; }
    public int z() { return z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public int getBlockX() { return x; }
    public int getBlockY() { return y; }
    public int getBlockZ() { return z; }
    public BlockVector3 add(int dx, int dy, int dz) { return at(x + dx, y + dy, z + dz); }
    public BlockVector3 add(BlockVector3 o) { return add(o.x, o.y, o.z); }
    public BlockVector3 subtract(BlockVector3 o) { return at(x - o.x, y - o.y, z - o.z); }
    public BlockVector3 getMinimum(BlockVector3 o) { return at(Math.min(x, o.x), Math.min(y, o.y), Math.min(z, o.z)); }
    public BlockVector3 getMaximum(BlockVector3 o) { return at(Math.max(x, o.x), Math.max(y, o.y), Math.max(z, o.z)); }
    public boolean containedWithin(BlockVector3 min, BlockVector3 max) {
        return x >= min.x && x <= max.x && y >= min.y && y <= max.y && z >= min.z && z <= max.z;
    }

    @Override public int compareTo(BlockVector3 o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override public boolean equals(Object o) { return o instanceof BlockVector3 v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return (x ^ (z << 12)) ^ (y << 24); }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
