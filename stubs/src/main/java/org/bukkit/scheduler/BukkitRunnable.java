// Stand-in for the Bukkit API: org.bukkit.Server runs the task on its main thread after the current command.
package org.bukkit.scheduler;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * This only queues the task; Server.dispatch runs it after the command rather than a tick
	 * later.
	 */
	public void runTask(Plugin plugin) {
		Server.tasks.add(this);
	}
}
