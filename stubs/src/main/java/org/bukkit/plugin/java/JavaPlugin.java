/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plug-in's main class. The host calls init before onEnable; the data folder is
 * plugins/&lt;name&gt; and its config.yml is the plug-in's configuration.
 */
public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private File configFile;
	private ClassLoader classLoader;
	private FileConfiguration newConfig;
	private boolean isEnabled;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader classLoader) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.configFile = new File(dataFolder, "config.yml");
		this.classLoader = classLoader;
	}

	public final Server getServer() {
		return server;
	}

	@Override
	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	@Override
	public final String getName() {
		return description.getName();
	}

	public FileConfiguration getConfig() {
		if (newConfig == null) {
			reloadConfig();
		}
		return newConfig;
	}

	public void reloadConfig() {
		newConfig = YamlConfiguration.loadConfiguration(configFile);
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException ex) {
			System.err.println("Could not save config to " + configFile + ": " + ex);
		}
	}

	/**
	 * Copies the jar's config.yml into the data folder when there is none yet.
	 */
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		try (InputStream in = classLoader.getResourceAsStream("config.yml")) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
			}
			dataFolder.mkdirs();
			Files.copy(in, configFile.toPath());
		} catch (IOException ex) {
			System.err.println("Could not save config.yml to " + configFile + ": " + ex);
		}
	}

	public PluginCommand getCommand(String name) {
		PluginCommand command = server.getPluginCommand(name);
		return command != null && command.getPlugin() == this ? command : null;
	}

	@Override
	public final boolean isEnabled() {
		return isEnabled;
	}

	/**
	 * The flag changes first, then onEnable or onDisable runs.
	 */
	public final void setEnabled(boolean enabled) {
		if (isEnabled != enabled) {
			isEnabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
