// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.world.World;

/** WorldEdit's view of a server world. */
public record BukkitWorld(org.bukkit.World getWorld) implements World {
    @Override public String getName() { return getWorld.getName(); }
}
