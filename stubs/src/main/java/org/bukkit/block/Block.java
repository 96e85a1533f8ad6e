// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** A block position of a world; its type is read from and written to the world. */
public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public Material getType() { return world.getTypeAt(x, y, z); }

    public void setType(Material type) {
        if (!type.isBlock()) throw new IllegalArgumentException("Material must be a block: " + type);
        world.setTypeAt(x, y, z, type);
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Location getLocation() { return new Location(world, x, y, z); }
}
