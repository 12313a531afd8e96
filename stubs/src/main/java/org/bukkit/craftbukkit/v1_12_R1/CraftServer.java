/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.Vault;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server: loads plug-ins from their plugin.yml, runs their commands, events, services and
 * scheduled tasks, holds the one world "world" and the players, and writes what happens to its
 * log. Vault is always there. An exception from a plug-in is logged and the server goes on.
 */
public class CraftServer implements Server, PluginManager, ServicesManager {

	private final File folder;
	private final PrintStream out;
	private final List<String> log = new ArrayList<>();
	private final CraftWorld world = new CraftWorld("world");
	private final CraftScheduler scheduler = new CraftScheduler(this);
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final ConsoleCommandSender console = new Console();

	public CraftServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		Vault vault = new Vault();
		// Vault is built in here, whereas on a Spigot server it is an ordinary jar in plugins/.
		register(vault, new PluginDescriptionFile("Vault", "1.7.3", Vault.class.getName()), Vault.class.getClassLoader());
		enablePlugin(vault);
	}

	/**
	 * Loads the plug-in whose plugin.yml the class loader holds; its data folder is
	 * plugins/&lt;name&gt;.
	 */
	public Plugin loadPlugin(ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IllegalArgumentException("Jar does not contain plugin.yml");
			}
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		return register(plugin, description, loader);
	}

	public Plugin loadPlugin(File jar) throws Exception {
		// Each jar gets its own URLClassLoader under the server's loader, so plug-ins cannot load
		// each other's classes; Bukkit's plug-in class loaders allow this.
		return loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
	}

	private Plugin register(JavaPlugin plugin, PluginDescriptionFile description, ClassLoader loader) {
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), loader);
		for (String name : description.getCommands().keySet()) {
			// Only the command's own name is registered, and a later plug-in's command with the
			// same name replaces an earlier one; Bukkit also registers aliases and the
			// pluginname:command form, and keeps the first plug-in's command under the bare name.
			commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
		}
		plugins.put(description.getName(), plugin);
		return plugin;
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public void enablePlugin(Plugin plugin) {
		log("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		try {
			((JavaPlugin) plugin).setEnabled(true);
		} catch (Throwable t) {
			logError("Error occurred while enabling " + plugin.getName(), t);
		}
	}

	/**
	 * onDisable runs, then the plug-in's tasks, listeners and services are dropped.
	 */
	@Override
	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) {
			return;
		}
		log("[" + plugin.getName() + "] Disabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
		try {
			((JavaPlugin) plugin).setEnabled(false);
		} catch (Throwable t) {
			logError("Error occurred while disabling " + plugin.getName(), t);
		}
		scheduler.cancelTasks(plugin);
		handlers.removeIf(handler -> handler.plugin == plugin);
		services.values().removeIf(provider -> provider.getPlugin() == plugin);
	}

	/**
	 * Disables the plug-ins, the last loaded first.
	 */
	public void shutdown() {
		List<Plugin> list = new ArrayList<>(plugins.values());
		Collections.reverse(list);
		for (Plugin plugin : list) {
			disablePlugin(plugin);
		}
		log("Server stopped.");
	}

	public void tick() {
		scheduler.tick();
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			// Only methods declared on the listener's own class count here, and priority and
			// ignoreCancelled are not read; Bukkit also registers inherited public handlers and
			// calls handlers in order of priority.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				method.setAccessible(true);
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/**
	 * Each handler registered for exactly this event's class gets it, in the order registered.
	 */
	@Override
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method.getParameterTypes()[0] != event.getClass()) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				logError("Could not pass event " + event.getEventName() + " to " + handler.plugin.getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * The first word names the command, in any case; the words after it are its arguments.
	 */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		PluginCommand command = getPluginCommand(parts[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (Throwable t) {
			logError("Unhandled exception executing command '" + parts[0] + "' in plugin " + command.getPlugin().getName(), t);
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			return false;
		}
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
		// Each service holds one provider, and the last one registered wins whatever its priority;
		// Bukkit keeps all providers, and getRegistration returns the one with the highest
		// priority.
		services.put(service, new RegisteredServiceProvider<T>(service, provider, priority, plugin));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	/**
	 * The player of that name; one named for the first time joins, not op, at the world's spawn.
	 */
	public CraftPlayer player(String name) {
		CraftPlayer player = players.get(name);
		if (player == null) {
			player = new CraftPlayer(this, world, name);
			players.put(name, player);
			log(name + " joined the game");
		}
		return player;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(new ArrayList<>(players.values()));
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is dropped here, whereas on Bukkit the inventory's getHolder returns it.
		return new CraftInventory(size, title);
	}

	@Override
	public World getWorld(String name) {
		// World names must match exactly here, whereas Bukkit looks worlds up case-insensitively.
		return world.getName().equals(name) ? world : null;
	}

	public CraftWorld getWorld() {
		return world;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public synchronized void log(String line) {
		out.println(line);
		log.add(line);
	}

	public void logError(String message, Throwable t) {
		StringWriter trace = new StringWriter();
		t.printStackTrace(new PrintWriter(trace));
		log(message + "\n" + trace);
	}

	/**
	 * Every line the server has logged so far.
	 */
	public synchronized List<String> getLog() {
		return new ArrayList<>(log);
	}

	private static final class Handler {
		final Plugin plugin;
		final Listener listener;
		final Method method;

		Handler(Plugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	private final class Console implements ConsoleCommandSender {

		@Override
		public void sendMessage(String message) {
			log(message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public boolean isOp() {
			return true;
		}

		@Override
		public void setOp(boolean value) {
			throw new UnsupportedOperationException("Cannot change operator status of server console");
		}
	}
}
