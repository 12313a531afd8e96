/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.command;

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
