// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score.utils.safeopen;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public final class SafeOpen {

    private static final double MAX_DISTANCE = 10;

    private SafeOpen() {
    }

    /** True when that player is online, in the location's world and within 10 blocks of it. */
    public static boolean verifSafeOpen(UUID playerId, Location location) {
        Player player = Bukkit.getPlayer(playerId);
        if (player == null || !player.isOnline() || location == null || location.getWorld() == null) return false;
        Location at = player.getLocation();
        if (!location.getWorld().equals(at.getWorld())) return false;
        return at.distanceSquared(location) <= MAX_DISTANCE * MAX_DISTANCE;
    }
}
