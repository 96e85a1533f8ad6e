// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.safeopen;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.entity.Player;

public final class SafeOpen {

    /** Online, in the same world and within 10 blocks. */
    public static boolean verifSafeOpen(UUID playerId, Location location) {
        Player player = Bukkit.getPlayer(playerId);
        if (player == null || !player.isOnline() || location == null || location.getWorld() == null) return false;
        Location at = player.getLocation();
        return location.getWorld().equals(at.getWorld()) && at.distanceSquared(location) <= 10 * 10;
    }
}
