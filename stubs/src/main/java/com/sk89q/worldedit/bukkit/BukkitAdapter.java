// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.world.World;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Converts between server and WorldEdit objects. */
public final class BukkitAdapter {
    private BukkitAdapter() {}

    public static BukkitPlayer adapt(Player player) { return new BukkitPlayer(player); }
    public static World adapt(org.bukkit.World world) { return new BukkitWorld(world); }
    /**
     * An unknown name gives null here; WorldEdit throws instead.
     */
    public static org.bukkit.World adapt(World world) { return world instanceof BukkitWorld bw ? bw.getWorld() : Bukkit.getWorld(world.getName()); }
}
