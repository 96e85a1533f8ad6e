// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score;

import com.solviren.score.splugin.SPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;

public final class SCore {

    public static SPlugin plugin;
    public static SchedulerHook schedulerHook;
    public static boolean hasWorldEdit;
    public static boolean hasWorldGuard;

    public static void hook(SPlugin splugin) {
        plugin = splugin;
        schedulerHook = new SchedulerHook();
        boolean server = Bukkit.getServer() != null;
        hasWorldEdit = server && Bukkit.getPluginManager().getPlugin("WorldEdit") != null;
        hasWorldGuard = server && Bukkit.getPluginManager().getPlugin("WorldGuard") != null;
    }

    /** For a game version such as 1.21.1-R0.1-SNAPSHOT. */
    public static boolean is1v20v1Plus() {
        try {
            String[] parts = (Bukkit.getBukkitVersion().split("-")[0] + ".0.0").split("\\.");
            int major = Integer.parseInt(parts[0]);
            int minor = Integer.parseInt(parts[1]);
            return major > 1 || major == 1 && (minor > 20 || minor == 20 && Integer.parseInt(parts[2]) >= 1);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isFolia() {
        try {
            Class.forName("io.papermc.paper.threadedregions.RegionizedServer");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** An entity task runs only while its entity is valid, else the retired task. */
    public static class SchedulerHook {

        public void runTask(Runnable runnable, long delay) {
            Bukkit.getScheduler().runTaskLater(SCore.plugin, runnable, delay);
        }

        public void runEntityTask(Runnable runnable, Runnable retired, Entity entity, long delay) {
            Bukkit.getScheduler().runTaskLater(SCore.plugin, () -> runForEntity(runnable, retired, entity), delay);
        }

        public void runEntityTaskAsap(Runnable runnable, Runnable retired, Entity entity) {
            runEntityTask(runnable, retired, entity, 0L);
        }

        public void runAsyncRepeatingTask(Runnable runnable, long delay, long period) {
            Bukkit.getScheduler().runTaskTimerAsynchronously(SCore.plugin, runnable, delay, period);
        }

        private static void runForEntity(Runnable runnable, Runnable retired, Entity entity) {
            if (entity != null && entity.isValid()) runnable.run();
            else if (retired != null) retired.run();
        }
    }
}
