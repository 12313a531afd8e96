/* Stand-in (stubs/) for Vault, not the real plug-in: only the members the plug-in calls. */
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

	boolean hasAccount(String playerName);

	boolean hasAccount(OfflinePlayer player);

	double getBalance(String playerName);

	double getBalance(OfflinePlayer player);

	EconomyResponse withdrawPlayer(String playerName, double amount);

	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

	EconomyResponse depositPlayer(String playerName, double amount);

	EconomyResponse depositPlayer(OfflinePlayer player, double amount);

	boolean createPlayerAccount(String playerName);

	boolean createPlayerAccount(OfflinePlayer player);
}
