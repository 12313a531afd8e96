/*
 * Keeps the plugin's chat messages in Messages.yml in the plugin data folder and fills them with
 * German or English defaults. The main plugin calls getConfiguration once. That call first writes
 * the default config.yml and then checks whether the message file needs defaults; only in that
 * case are all keys rewritten and the file saved. The file and its YAML contents are public fields
 * loaded as soon as a Config is built, so other code reads messages straight from cfg.
 */
package de.lorrirex.roulette.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	Roulette pl;
	
	public Config(Roulette pl) {
		this.pl = pl;
	}
	
	public void getConfiguration() {
		pl.saveDefaultConfig();
		loadMsgCFG();
	}
	
	/**
	 * Field initializers run before the constructor body, so this reads the static
	 * Roulette.getPl() rather than pl; the plugin must set its static instance before building a
	 * Config, which onEnable does. A missing Messages.yml leaves cfg empty.
	 */
	public File file = new File(Roulette.getPl().getDataFolder(), "Messages.yml");
	public YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	private void loadMsgCFG() {
		// Defaults are written when PREFIX is missing, as on a first start, or when the stored
		// language stamp differs from language.lang ignoring case, e.g. stamp "en" with lang "de".
		// A file with PREFIX but no stamp is left alone, and a rewrite overwrites every listed
		// message, edited ones included.
		if(!cfg.contains("PREFIX") || (cfg.contains("zzzCurrentLanguage") && !cfg.getString("zzzCurrentLanguage").equalsIgnoreCase(pl.getConfig().getString("language.lang")))) {
			loadMessages();
			saveCFG();
		}
	}
		
		/**
		 * Only "de", in any case, selects German; any other value, such as "fr", gets English.
		 * Both branches set the same keys, so lookups work whatever the language.
		 */
		private void loadMessages() {
			if(pl.getConfig().getString("language.lang").equalsIgnoreCase("de")) {
			cfg.set("PREFIX", "&7Roulette &6> ");
			cfg.set("NO_Permission", "&cDu hast dafür keine Berechtigung.");
			cfg.set("Action.chooseMove", "&aBitte wähle deine Auswahl.");
			cfg.set("Action.tableIsOccupied", "&cDieser Tisch ist bereits besetzt.");
			cfg.set("set.tableSaved", "&6[table] &aerfolgreich gesetzt.");
			cfg.set("set.tableDeleted", "&6[table] &aerfolgreich gelöscht..");
			cfg.set("set.tableList", "&aAll tables: &6[tables]");
			cfg.set("playerOffline", "&cDieser Spieler ist offline.");
			cfg.set("eco.getMoney", "&6[PLAYER]: &b[MONEY]");
			cfg.set("eco.removeMoney", "&aDu hast &6[PLAYER] &b[MONEY] &aentfernt.");
			cfg.set("eco.giveMoney", "&aDu hast &6[PLAYER] &b[MONEY] &agegeben.");
			cfg.set("eco.setMoney", "&aDu setzt &b[MONEY] &azu &6[PLAYER]");
			cfg.set("hasToBeANumber", "&c[ARGUMENT] muss eine Nummer sein.");
			cfg.set("Action.GameStarts", "&6Spiel startet...");
			cfg.set("Action.alreadyInRound", "[PRE] &cDu bist bereits in einer Runde.");
			cfg.set("Action.notEnoughMoney", "[PRE] &cDu hast nicht so viel Geld. &o([MINMONEY] : [PLAYERMONEY])");
			cfg.set("Action.moneyRemoved", "[PRE] &6[MONEY] &awurde von deinem Konto entfernt.");
			cfg.set("Result.youWin", "[PRE] &aDu hast gewonnen! &6[ADDEDMONEY] wird zu deinem Geldaccount hinzugefügt. ( [DEPLOY] * [MULTIPLIER] )");
			cfg.set("Result.youLoose", "[PRE] &cDu hast verloren. Vielleicht hast du beim nächsten mal mehr Glück!");
			cfg.set("Action.currentMove", "[PRE] &aDeine aktuelle Auswahl: &6[SELECT]");
			cfg.set("set.tableIsCurrentlyUsed", "&6[table] &cwird aktuell benutzt.");
			cfg.set("Table.invalidTable", "[PRE] &cInvalid table!");
			cfg.set("Table.invalidLocation", "[PRE] &cInvalid location.");
			
			// This stamp is what loadMsgCFG compares against language.lang on the next start.
			cfg.set("zzzCurrentLanguage", "de");
			}
			else {
			cfg.set("PREFIX", "&7Roulette &6> ");
			cfg.set("NO_Permission", "&cYou don't have the permission to execute this command.");
			cfg.set("Action.chooseMove", "&aPlease, select your numbers.");
			cfg.set("Action.tableIsOccupied", "&cThis table is already occupied.");
			cfg.set("set.tableSaved", "&6[table] &asuccesfully saved.");
			cfg.set("set.tableDeleted", "&6[table] &asuccesfully deleted.");
			cfg.set("set.tableList", "&aAll tables: &6[tables]");
			cfg.set("playerOffline", "&cThis player is offline.");
			cfg.set("eco.getMoney", "&6[PLAYER]: &b[MONEY]");
			cfg.set("eco.removeMoney", "&aYou removed &6[PLAYER] &b[MONEY]");
			cfg.set("eco.giveMoney", "&aYou gave &6[PLAYER] &b[MONEY]");
			cfg.set("eco.setMoney", "&aYou set &b[MONEY] &ato &6[PLAYER]");
			cfg.set("hasToBeANumber", "&c[ARGUMENT] has to be a number.");
			cfg.set("Action.GameStarts", "[PRE] &6Game starts...");
			cfg.set("Action.alreadyInRound", "[PRE] &cYou are already in a round.");
			cfg.set("Action.notEnoughMoney", "[PRE] &cYou do not have so much money. &o([MINMONEY] : [PLAYERMONEY])");
			cfg.set("Action.moneyRemoved", "[PRE] &6[MONEY] &awas removed from your account.");
			cfg.set("Result.youWin", "[PRE] &aYou win! &6[ADDEDMONEY] will be added to your bank account. ( [DEPLOY] * [MULTIPLIER] )");
			cfg.set("Result.youLoose", "[PRE] &cYou lost. Maybe you have more luck next time!");
			cfg.set("Action.currentMove", "[PRE] &aYour current selection: &6[SELECT]");
			cfg.set("set.tableIsCurrentlyUsed", "&6[table] &cis currently running. Please wait until its done.");
			cfg.set("Table.invalidTable", "[PRE] &cInvalid table!");
			cfg.set("Table.invalidLocation", "[PRE] &cInvalid location.");
			
		
			// Any language value other than "de" or "en", such as "fr", differs from this stamp,
			// so such a setting rewrites the messages on every start.
			cfg.set("zzzCurrentLanguage", "en");
			}
		}
		
		private void saveCFG() {
			try {
				// A failed save is only reported to the console; the messages stay in memory for
				// this run but are not written to disk.
				cfg.save(file);
			} catch (IOException e) {
				Bukkit.getConsoleSender().sendMessage("§4§l[ROULETTE] §cERROR: Could not save Message.yml file.");
			}
		}
		
	
}
