/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.scheduler;

public interface BukkitTask {

	int getTaskId();
}
