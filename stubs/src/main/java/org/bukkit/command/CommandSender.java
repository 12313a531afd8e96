/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {

	void sendMessage(String message);

	String getName();
}
