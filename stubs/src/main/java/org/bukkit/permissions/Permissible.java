/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.permissions;

public interface Permissible extends ServerOperator {

	boolean hasPermission(String name);
}
