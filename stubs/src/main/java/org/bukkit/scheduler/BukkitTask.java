// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.scheduler;

/**
 * Lacks Bukkit's getOwner, isSync and isCancelled.
 */
public interface BukkitTask {
    int getTaskId();
    void cancel();
}
