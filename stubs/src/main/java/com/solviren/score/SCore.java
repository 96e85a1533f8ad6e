// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score;

import com.solviren.score.splugin.SPlugin;

import org.bukkit.Bukkit;

/** The core library's state: the hooked plug-in, its scheduler hook, and what the server offers. */
public final class SCore {

    public static SPlugin plugin;
    public static SchedulerHook schedulerHook;
    public static boolean hasWorldEdit;
    public static boolean hasWorldGuard;

    private static Boolean folia;

    private SCore() {
    }

    /** Called by SPlugin's constructor: the plug-ins it looks for must be known to the server by then. */
    public static void hook(SPlugin splugin) {
        plugin = splugin;
        schedulerHook = new SchedulerHook();
        boolean server = Bukkit.getServer() != null;
        hasWorldEdit = server && Bukkit.getPluginManager().getPlugin("WorldEdit") != null;
        hasWorldGuard = server && Bukkit.getPluginManager().getPlugin("WorldGuard") != null;
    }

    /** True when the server's game version (e.g. 1.21.1-R0.1-SNAPSHOT) is 1.20.1 or later. */
    public static boolean is1v20v1Plus() {
        if (Bukkit.getServer() == null) return false;
        String version = Bukkit.getBukkitVersion();
        if (version == null) return false;
        String[] parts = version.split("-")[0].split("\\.");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            int patch = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
            if (major != 1) return major > 1;
            return minor > 20 || (minor == 20 && patch >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True on a server with region threads (Folia), known by its RegionizedServer class. */
    public static boolean isFolia() {
        if (folia == null) {
            try {
                Class.forName("io.papermc.paper.threadedregions.RegionizedServer");
                folia = true;
            } catch (ClassNotFoundException e) {
                folia = false;
            }
        }
        return folia;
    }
}
