// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** The box between two corner points (both included); iterates x fastest, then z, then y. */
public class CuboidRegion implements Region {
    private World world;
    private BlockVector3 pos1, pos2;

    public CuboidRegion(BlockVector3 pos1, BlockVector3 pos2) { this(null, pos1, pos2); }

    public CuboidRegion(World world, BlockVector3 pos1, BlockVector3 pos2) {
        this.world = world;
        this.pos1 = pos1;
        this.pos2 = pos2;
    }

    public BlockVector3 getPos1() { return pos1; }
    public BlockVector3 getPos2() { return pos2; }
    public void setPos1(BlockVector3 pos1) { this.pos1 = pos1; }
    public void setPos2(BlockVector3 pos2) { this.pos2 = pos2; }
    @Override public BlockVector3 getMinimumPoint() { return pos1.getMinimum(pos2); }
    @Override public BlockVector3 getMaximumPoint() { return pos1.getMaximum(pos2); }
    @Override public int getWidth() { return getMaximumPoint().getX() - getMinimumPoint().getX() + 1; }
    @Override public int getHeight() { return getMaximumPoint().getY() - getMinimumPoint().getY() + 1; }
    @Override public int getLength() { return getMaximumPoint().getZ() - getMinimumPoint().getZ() + 1; }
    @Override public long getVolume() { return (long) getWidth() * getHeight() * getLength(); }
    @Override public boolean contains(BlockVector3 p) { return p.containedWithin(getMinimumPoint(), getMaximumPoint()); }
    @Override public World getWorld() { return world; }
    @Override public void setWorld(World world) { this.world = world; }

    @Override
    public Iterator<BlockVector3> iterator() {
        final BlockVector3 min = getMinimumPoint(), max = getMaximumPoint();
        return new Iterator<>() {
            private int nextX = min.getX(), nextY = min.getY(), nextZ = min.getZ();
            private boolean done;

            @Override public boolean hasNext() { return !done; }

            @Override
            public BlockVector3 next() {
                if (done) throw new NoSuchElementException();
                BlockVector3 answer = BlockVector3.at(nextX, nextY, nextZ);
                if (++nextX > max.getX()) {
                    nextX = min.getX();
                    if (++nextZ > max.getZ()) {
                        nextZ = min.getZ();
                        if (++nextY > max.getY()) done = true;
                    }
                }
                return answer;
            }
        };
    }

    @Override public String toString() { return getMinimumPoint() + " - " + getMaximumPoint(); }
}
