// Stand-in for the Bukkit API: a scheduler driven by ticks (20 a second) that pass only when the console or a
// test advances them. A task runs at the first tick on or after it is due (delay 0 means the next tick);
// "asynchronous" tasks run on the ticking thread too, in the same order, so every run is deterministic.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.plugin.Plugin;

/**
 * Bukkit declares BukkitScheduler as an interface, but here it is a concrete class whose tasks run
 * only inside tick, in scheduling order; a repeating task gets its next due tick after each run.
 */
public class BukkitScheduler {
    private final CraftServer server;
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    public BukkitScheduler(CraftServer server) {
        this.server = server;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(plugin, task, 0, 0, true); }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(plugin, task, delay, 0, true); }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period), true);
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) { return schedule(plugin, task, 0, 0, false); }

    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0, false);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period), false);
    }

    public synchronized void cancelTask(int taskId) {
        tasks.stream().filter(t -> t.id == taskId).forEach(Task::cancel);
    }

    public synchronized void cancelTasks(Plugin plugin) {
        tasks.stream().filter(t -> t.owner == plugin).forEach(Task::cancel);
    }

    public synchronized long getCurrentTick() { return currentTick; }

    private synchronized Task schedule(Plugin plugin, Runnable runnable, long delay, long period, boolean sync) {
        Task task = new Task(nextId++, plugin, runnable, currentTick + Math.max(1, delay), period, sync);
        // Bukkit throws IllegalPluginAccessException when a disabled plug-in schedules a task;
        // this stub logs the attempt and returns the task already cancelled, without adding it to
        // tasks.
        if (!plugin.isEnabled()) {
            server.print("ERROR " + plugin.getName() + " tried to schedule a task while disabled");
            task.cancelled = true;
        } else {
            tasks.add(task);
        }
        return task;
    }

    /** Advances n ticks; at each, runs the tasks due then, in the order they were scheduled. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            List<Task> due;
            synchronized (this) {
                currentTick++;
                tasks.removeIf(t -> t.cancelled);
                due = tasks.stream().filter(t -> t.due <= currentTick).toList();
            }
            for (Task task : due) {
                if (task.cancelled) continue;
                try {
                    task.runnable.run();
                } catch (Throwable t) {
                    server.error("Task #" + task.id + " for " + task.owner.getDescription().getFullName() + " generated an exception", t);
                }
                synchronized (this) {
                    if (task.period > 0) task.due = currentTick + task.period;
                    else task.cancelled = true;
                }
            }
        }
    }

    private static final class Task implements BukkitTask {
        private final int id;
        private final Plugin owner;
        private final Runnable runnable;
        private final long period;
        private final boolean sync;
        private long due;
        private volatile boolean cancelled;

        private Task(int id, Plugin owner, Runnable runnable, long due, long period, boolean sync) {
            this.id = id;
            this.owner = owner;
            this.runnable = runnable;
            this.due = due;
            this.period = period;
            this.sync = sync;
        }

        @Override
        public int getTaskId() { return id; }

        @Override
        public Plugin getOwner() { return owner; }

        @Override
        public boolean isSync() { return sync; }

        @Override
        public boolean isCancelled() { return cancelled; }

        @Override
        public void cancel() { cancelled = true; }
    }
}
