// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/** Converts between server and WorldEdit objects. */
public final class BukkitAdapter {
    private BukkitAdapter() {}

    public static BukkitPlayer adapt(Player player) { return new BukkitPlayer(player); }
    public static World adapt(org.bukkit.World world) { return new BukkitWorld(world); }

    public static org.bukkit.World adapt(World world) {
        if (world instanceof BukkitWorld bw) return bw.getWorld();
        org.bukkit.World match = Bukkit.getServer().getWorld(world.getName());
        if (match == null) throw new IllegalArgumentException("Can't find a Bukkit world for " + world.getName());
        return match;
    }

    public static BlockVector3 asBlockVector(Location location) {
        return BlockVector3.at(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }
}
