// Stand-in for the Bukkit API: runs tasks once the host has advanced the server by enough ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long currentTick;

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
	}

	/** Advances the server by one tick and runs the tasks that are due. */
	public void tick() {
		currentTick++;
		List<Runnable> due = new ArrayList<Runnable>();
		for (Iterator<Map.Entry<Runnable, Long>> it = tasks.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Runnable, Long> task = it.next();
			if (task.getValue() <= currentTick) {
				due.add(task.getKey());
				it.remove();
			}
		}
		for (Runnable task : due) {
			task.run();
		}
	}
}
