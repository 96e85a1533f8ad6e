// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.scheduler;

/** A task given to the scheduler (the project only hands these to BukkitScheduler). */
public abstract class BukkitRunnable implements Runnable {
}
