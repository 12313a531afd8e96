/*
 * Keeps player balances either in an external economy reached through the plugin's getEco() or in
 * a YAML file, choosing between them by the "useVaultEconomy" config flag, which is read again on
 * every call. Each operation has overloads taking a Player, keyed by its name, or a plain name
 * string. In file mode a balance sits under "PlayerMoney.<name>", and each write calls save() at
 * once so the file follows every change. The static fields are set up when the class first loads,
 * so Roulette.getPl() must already return the plugin by then.
 */
package de.lorrirex.roulette.util;

import de.lorrirex.roulette.main.Roulette;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MoneySystem {

	static Roulette pl = Roulette.getPl();
	
	/**
	 * The file sits in a "data" subfolder of the plugin's data folder.
	 */
	static File file = new File(Roulette.getPl().getDataFolder()+"/data","RouletteEconomy.yml");
	/**
	 * Loaded once, when the class initializes; all file-mode reads use this in-memory copy, not
	 * the file on disk.
	 */
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
	
	/**
	 * Returns 0 for a null player, and in file mode also when the player has no entry.
	 */
	public static double getBalance(Player p){
		if(p != null){
			if(pl.getConfig().getBoolean("useVaultEconomy")){
				return pl.getEco().getBalance(p);
			}else{
				if (cfg.contains("PlayerMoney."+p.getName())) {
					return cfg.getDouble("PlayerMoney."+p.getName());
				}
			}
		}
		return 0;
	}
	
	public static double getBalance(String name){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			if(pl.getEco().hasAccount(name)){
				return pl.getEco().getBalance(name);
			}
		}else{
			if (cfg.contains("PlayerMoney."+name)) {
				return cfg.getDouble("PlayerMoney."+name);
			}
		}
		return 0;
	}
	
	/**
	 * The external economy has no direct set here, so it is done by withdrawing the whole current
	 * balance and then depositing the new amount: with a balance of 30, setting 50 withdraws 30
	 * and deposits 50.
	 */
	public static void set(Player p,Double money){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			if(pl.getEco().hasAccount(p)){
				pl.getEco().withdrawPlayer(p, pl.getEco().getBalance(p));
			}
			pl.getEco().depositPlayer(p, money);
		}else{
			cfg.set("PlayerMoney."+p.getName(), money);
			save();
		}
	}
	
	public static void set(String name,Double money){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			if(pl.getEco().hasAccount(name)){
				pl.getEco().withdrawPlayer(name, pl.getEco().getBalance(name));
			}
			pl.getEco().depositPlayer(name, money);
		}else{
			cfg.set("PlayerMoney."+name, money);
			save();
		}
	}
	
	
	/**
	 * In file mode the new value is the current balance plus the amount, with a missing entry
	 * counting as 0: a balance of 10 given 5 stores 15, and a player with no entry given 5 gets a
	 * new entry of 5.
	 */
	public static void give(Player p,Double money){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			pl.getEco().depositPlayer(p, money);
		}else{
			Double m =getBalance(p);
			
			cfg.set("PlayerMoney."+p.getName(), m+money);
			save();
		}
	}
	
	public static void give(Player p,Integer money){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			pl.getEco().depositPlayer(p, money);
		}else{
			Double m = getBalance(p);
			
			cfg.set("PlayerMoney."+p.getName(), m+money);
			save();		
		}
	}
	
	
	public static void give(String name,Double money){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			pl.getEco().depositPlayer(name, money);
		}else{
			Double m =getBalance(name);
			
			cfg.set("PlayerMoney."+name, m+money);
			save();
		}
	}
	
	
	
	
	/**
	 * The external economy is only charged when an account exists. File mode subtracts with no
	 * lower bound, so 10 minus 15 stores -5.
	 */
	public static void remove(Player p,Double money){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			if(pl.getEco().hasAccount(p))
				pl.getEco().withdrawPlayer(p, money);	
		}else{
			Double m =getBalance(p);
			
			cfg.set("PlayerMoney."+p.getName(), m-money);
			save();
		}
	}
	
	public static void remove(Player p,Integer money){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			if(pl.getEco().hasAccount(p))
				pl.getEco().withdrawPlayer(p, money);	
		}else{
			Double m = getBalance(p);
			
			cfg.set("PlayerMoney."+p.getName(), m-money);
			save();		
		}
	}
	
	
	public static void remove(String name,Double money){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			if(pl.getEco().hasAccount(name))
				pl.getEco().withdrawPlayer(name, money);	
		}else{
			Double m =getBalance(name);
			
			cfg.set("PlayerMoney."+name, m-money);
			save();
		}
	}
	
	
	
	
	/**
	 * In file mode an account exists exactly when the "PlayerMoney.<name>" key is present.
	 */
	public static boolean hasAccount(Player p){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			return pl.getEco().hasAccount(p);
		}else{
			if (cfg.contains("PlayerMoney."+p.getName())) {
				return true;
			}
			return false;
		}
	}
	
	public static boolean hasAccount(String name){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			return pl.getEco().hasAccount(name);
		}else{
			if (cfg.contains("PlayerMoney."+name)) {
				return true;
			}
			return false;
		}
	}
	
	/**
	 * In file mode this writes 0.0, replacing any balance already stored under that name.
	 */
	public static void createAccount(Player p){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			pl.getEco().createPlayerAccount(p);
		}else{
			cfg.set("PlayerMoney."+p.getName(), 0.0);
			save();
		}
	}
	
	public static void createAccount(String name){
		if(pl.getConfig().getBoolean("useVaultEconomy")){
			pl.getEco().createPlayerAccount(name);
		}else{
			cfg.set("PlayerMoney."+name, 0.0);
			save();
		}
	}
	
	
	//Für das RouletteEconomy.yml
	private static void save(){
		// A failed write is only reported on the console; the changed value stays in memory and
		// goes to disk with the next successful save.
		try {
			cfg.save(file);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("§c§l[ROULETTE] §cERROR: Could not save RouletteEconomy.yml");
		}
	}
}
