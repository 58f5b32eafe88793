package org.bukkit.scheduler;

import org.bukkit.ConsoleServer;

// Stands in for the Bukkit API
public abstract class BukkitRunnable implements Runnable {
	public long nextTick, period;

	// Runs first once delay ticks have passed, then every period ticks
	public void runTaskTimerAsynchronously(Object plugin, long delay, long period) {
		this.nextTick = ConsoleServer.ticks + delay;
		this.period = period;
		ConsoleServer.tasks.add(this);
	}

	// Runs once, on the next tick
	public void runTask(Object plugin) {
		runTaskTimerAsynchronously(plugin, 1, 0);
	}
}
