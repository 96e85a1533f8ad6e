// Stand-in for the maker's core library (com.solviren.score), written from this project's callers.
package com.solviren.score;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;

/**
 * Runs tasks on the server's scheduler for the hooked plug-in. An entity task runs only while its
 * entity is still valid; otherwise the retired task (when given) runs instead.
 */
public class SchedulerHook {

    public void runTask(Runnable runnable, long delay) {
        Bukkit.getScheduler().runTaskLater(SCore.plugin, runnable, delay);
    }

    public void runEntityTask(Runnable runnable, Runnable retired, Entity entity, long delay) {
        Bukkit.getScheduler().runTaskLater(SCore.plugin, () -> runForEntity(runnable, retired, entity), delay);
    }

    /** On the next tick (this server has no region threads to run it on at once). */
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
