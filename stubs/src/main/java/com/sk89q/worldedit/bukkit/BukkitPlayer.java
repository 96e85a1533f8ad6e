// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.session.SessionOwner;
import com.sk89q.worldedit.world.World;
import java.util.UUID;
import org.bukkit.entity.Player;

/** WorldEdit's view of a server player. */
public class BukkitPlayer implements SessionOwner {
    private final Player player;

    public BukkitPlayer(Player player) { this.player = player; }

    public Player getPlayer() { return player; }
    @Override public UUID getUniqueId() { return player.getUniqueId(); }
    @Override public String getName() { return player.getName(); }
    public World getWorld() { return BukkitAdapter.adapt(player.getWorld()); }
    public void printInfo(String message) { player.sendMessage(message); }
    public void printError(String message) { player.sendMessage(message); }
}
