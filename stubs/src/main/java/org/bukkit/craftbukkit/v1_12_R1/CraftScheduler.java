/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs tasks on the server's ticks. A task scheduled with a delay of d runs on the d-th tick from
 * now, and at the earliest on the next one; a repeating task then runs every period ticks until
 * it is cancelled. Tasks due on the same tick run in the order they were scheduled.
 */
public class CraftScheduler implements BukkitScheduler {

	private final CraftServer server;
	private final Map<Integer, CraftTask> tasks = new TreeMap<>();
	private int currentTick;
	private int nextId;

	public CraftScheduler(CraftServer server) {
		this.server = server;
	}

	private CraftTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		CraftTask task = new CraftTask(++nextId, plugin, runnable, currentTick + Math.max(1, delay), period);
		tasks.put(task.id, task);
		return task;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1).id;
	}

	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		return scheduleSyncDelayedTask(plugin, task, 0L);
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, Math.max(1, period)).id;
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, -1);
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	@Override
	public void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(task -> task.owner == plugin);
	}

	public void tick() {
		currentTick++;
		for (CraftTask task : new ArrayList<>(tasks.values())) {
			if (task.nextRun > currentTick || !tasks.containsKey(task.id)) {
				continue;
			}
			if (task.period < 0) {
				tasks.remove(task.id);
			} else {
				task.nextRun += task.period;
			}
			try {
				task.runnable.run();
			} catch (Throwable t) {
				server.logError("Task #" + task.id + " for " + task.owner.getName() + " generated an exception", t);
			}
		}
	}

	private static final class CraftTask implements BukkitTask {
		final int id;
		final Plugin owner;
		final Runnable runnable;
		final long period;
		long nextRun;

		CraftTask(int id, Plugin owner, Runnable runnable, long nextRun, long period) {
			this.id = id;
			this.owner = owner;
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}

		@Override
		public int getTaskId() {
			return id;
		}
	}
}
