// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.world.World;

/** WorldEdit's view of a server world. */
public class BukkitWorld implements World {
    private final org.bukkit.World world;

    public BukkitWorld(org.bukkit.World world) { this.world = world; }

    public org.bukkit.World getWorld() { return world; }
    @Override public String getName() { return world.getName(); }
    @Override public boolean equals(Object o) { return o instanceof BukkitWorld w && w.world.equals(world); }
    @Override public int hashCode() { return world.hashCode(); }
    @Override public String toString() { return "BukkitWorld{" + world.getName() + "}"; }
}
