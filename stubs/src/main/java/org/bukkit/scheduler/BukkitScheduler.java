// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/**
 * Tasks run only when ticks are run ({@link #tick()}); a delay of 0 means the next tick and
 * "asynchronous" tasks run on ticks too, in task-id order, so runs are deterministic.
 */
public class BukkitScheduler {
    private final Server server;
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    public BukkitScheduler(Server server) { this.server = server; }

    private final class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final boolean sync;
        final long period;
        long nextRun;
        boolean cancelled;

        Task(Plugin owner, Runnable runnable, boolean sync, long delay, long period) {
            this.id = nextId++;
            this.owner = owner;
            this.runnable = runnable;
            this.sync = sync;
            this.period = period;
            this.nextRun = currentTick + Math.max(1, delay);
        }

        @Override public int getTaskId() { return id; }
        @Override public Plugin getOwner() { return owner; }
        @Override public boolean isSync() { return sync; }
        @Override public boolean isCancelled() { return cancelled; }
        @Override public void cancel() { cancelled = true; tasks.remove(this); }
    }

    private BukkitTask schedule(Plugin plugin, Runnable task, boolean sync, long delay, long period) {
        if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
        if (task == null) throw new IllegalArgumentException("Task cannot be null");
        if (!plugin.isEnabled()) throw new IllegalStateException("Plugin attempted to register task while disabled");
        long p = period == 0 ? 1 : period < -1 ? -1 : period;
        Task t = new Task(plugin, task, sync, delay, p);
        if (task instanceof BukkitRunnable br && br.task == null) br.task = t;
        tasks.add(t);
        return t;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(plugin, task, true, 0, -1); }
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return schedule(plugin, task, false, 0, -1); }
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, true, delay, -1); }
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, false, delay, -1); }
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return schedule(plugin, task, true, delay, period); }
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) { return schedule(plugin, task, false, delay, period); }

    public void cancelTask(int taskId) {
        for (Task t : new ArrayList<>(tasks)) if (t.id == taskId) t.cancel();
    }

    public void cancelTasks(Plugin plugin) {
        for (Task t : new ArrayList<>(tasks)) if (t.owner == plugin) t.cancel();
    }

    public boolean isQueued(int taskId) {
        for (Task t : tasks) if (t.id == taskId) return true;
        return false;
    }

    public List<BukkitTask> getPendingTasks() { return new ArrayList<>(tasks); }

    /** Stand-in: the number of ticks run so far. */
    public long getCurrentTick() { return currentTick; }

    /** Stand-in: runs one tick: every task due now, repeating ones rescheduled by their period. */
    public void tick() {
        currentTick++;
        List<Task> due = new ArrayList<>();
        for (Task t : tasks) if (t.nextRun <= currentTick) due.add(t);
        due.sort(Comparator.comparingInt(t -> t.id));
        for (Task t : due) {
            if (t.cancelled) continue;
            if (t.period > 0) t.nextRun = currentTick + t.period;
            else tasks.remove(t);
            try {
                t.runnable.run();
            } catch (Throwable ex) {
                server.getLogger().log(Level.WARNING, "Task #" + t.id + " for " + t.owner.getDescription().getFullName() + " generated an exception", ex);
            }
        }
    }

    /** Stand-in: runs n ticks. */
    public void tick(int n) { for (int i = 0; i < n; i++) tick(); }
}
