/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {

	private final Plugin plugin;
	private final T provider;

	public RegisteredServiceProvider(Class<T> service, T provider, ServicePriority priority, Plugin plugin) {
		this.plugin = plugin;
		this.provider = provider;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public T getProvider() {
		return provider;
	}
}
