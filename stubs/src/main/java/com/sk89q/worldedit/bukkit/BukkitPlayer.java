// Stand-in for WorldEdit used to run the plug-in here.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.session.SessionOwner;
import java.util.UUID;
import org.bukkit.entity.Player;

/** WorldEdit's view of a server player. */
public record BukkitPlayer(Player getPlayer) implements SessionOwner {
    @Override public UUID getUniqueId() { return getPlayer.getUniqueId(); }
}
