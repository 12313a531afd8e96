/*
 * Main plugin class. On enable it stores itself in a static field and builds the message config,
 * the command and game-state managers, the GUI and the shared maps. It then hooks up Vault economy
 * when configured and spawns saved tables on the first tick. Other classes reach this shared state
 * through the static getPl() and its getters. On disable it removes spawned armor stands and hides
 * the starting hologram.
 */
package de.lorrirex.roulette.main;

import de.lorrirex.roulette.GUI.JoinTableGUI;
import de.lorrirex.roulette.commands.manager.CommandManager;
import de.lorrirex.roulette.events.manager.EventManager;
import de.lorrirex.roulette.gamestates.StartingState;
import de.lorrirex.roulette.gamestates.manager.GameStateManager;
import de.lorrirex.roulette.table.Drehen;
import de.lorrirex.roulette.table.spawnTables;
import de.lorrirex.roulette.util.LocationsHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Roulette extends JavaPlugin {

	private static Roulette pl;
	private CommandManager cmdManager;
	private GameStateManager gameStateManager;
	private JoinTableGUI gui;
	Config cfg;

	private Economy eco;
	
	/**
	 * Table name to the single player currently at that table; Evaluate reads the player from
	 * here.
	 */
	private HashMap<String, Player> inTable;
	
	/**
	 * Armor stands spawned per table name, kept so onDisable can remove them.
	 */
	private HashMap<String, ArrayList<ArmorStand>> armorStands;
	
	public Material tableBlock = Material.GOLD_BLOCK;
	
	@Override
	public void onEnable() {
		// Set first, because Config's field initializers read getPl() while init() builds the
		// Config.
		pl = this;

		init();
		
		checkVault();

		// Load available tables.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			@Override
			public void run() {
				Bukkit.getConsoleSender()
						.sendMessage("§4§l[ROULETTE] §aLoading available tables...");
				// This runs in a task scheduled with no delay, which Bukkit executes on the main
				// thread once the server ticks, creating one spawnTables per saved table.
				for (String tables : LocationsHandler.getAllTables()) {
					new spawnTables(pl, tables);
				}
			}
		});

		Bukkit.getConsoleSender().sendMessage("§4§l[ROULETTE] §aPlugin started.");
	}

	private void checkVault() {
		// setupEconomy is evaluated first, so eco may be set even when useVaultEconomy is false.
		if(setupEconomy() && getConfig().getBoolean("useVaultEconomy")) {
            Bukkit.getConsoleSender().sendMessage("§4§l[ROULETTE] §a-  Vault-bridge loaded.");
        }else {
        	if(getConfig().getBoolean("useVaultEconomy")) Bukkit.getConsoleSender().sendMessage("§4§l[ROULETTE] §cRoulette could not find the Vault plugin.");
            Bukkit.getConsoleSender().sendMessage("§4§l[ROULETTE] §7Roulette economy-system started.");
        	if(getConfig().getBoolean("useVaultEconomy")) {
        		// The flag is turned off and saved, so later starts use the built-in economy
        		// without trying Vault again.
        		getConfig().set("useVaultEconomy", false);
        		saveConfig();
        	}
        }
	}
	
	@Override
	public void onDisable() {
		// Delete all armor-stands.
		
		if(armorStands != null && !armorStands.isEmpty()) {
			// The null check covers a disable in which init() never created the map.
			for(Map.Entry<String, ArrayList<ArmorStand>> stands : armorStands.entrySet()) {
				for(ArmorStand armorStand : stands.getValue()) {
					armorStand.remove();
				}
			}
		}
		
		if(Drehen.playerStandHash != null && !Drehen.playerStandHash.isEmpty()) {
			for(Map.Entry<Player, ArmorStand> stand : Drehen.playerStandHash.entrySet()) {
				stand.getValue().remove();
			}
		}
		
		
		// Disable hologram.
		if(StartingState.holo != null) StartingState.holo.hideAll();
	}

	// Setup VaultAPI
    private boolean setupEconomy() {
        // Returns true only when the Vault plugin is present and an Economy registration exists
        // with a non-null provider.
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        eco = rsp.getProvider();
        if(eco != null) {
        	return true;
        }
        return false;
    }

	private void init() {
		cfg = new Config(this);
		cfg.getConfiguration();

		cmdManager = new CommandManager(this);
		gameStateManager = new GameStateManager(this);
		gui = new JoinTableGUI();
		inTable = new HashMap<>();
		
		armorStands = new HashMap<>();

		cmdManager.setup();

		new EventManager(this);
	}

	public Economy getEco() {
		return eco;
	}

	public Config getCfg() {
		return cfg;
	}

	public HashMap<String, ArrayList<ArmorStand>> getArmorStands() {
		return armorStands;
	}

	public HashMap<String, Player> getInTable() {
		return inTable;
	}

	public GameStateManager getGameStateManager() {
		return gameStateManager;
	}

	public JoinTableGUI getGui() {
		return gui;
	}

	public CommandManager getCmdManager() {
		return cmdManager;
	}

	public static Roulette getPl() {
		return pl;
	}

}
