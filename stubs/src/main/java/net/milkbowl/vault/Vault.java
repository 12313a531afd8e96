/* Stand-in (stubs/) for Vault, not the real plug-in: only the members the plug-in calls. */
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in named "Vault". On enable it registers a small in-memory economy in the services
 * manager, as an economy plug-in behind Vault would.
 */
public class Vault extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Economy.class, new MemoryEconomy(), this, ServicePriority.Normal);
	}

	/**
	 * Balances by player name, kept while the server runs. A withdrawal larger than the balance
	 * fails and changes nothing.
	 */
	public static class MemoryEconomy implements Economy {

		private final Map<String, Double> accounts = new HashMap<>();

		@Override
		public boolean hasAccount(String playerName) {
			return accounts.containsKey(playerName);
		}

		@Override
		public boolean hasAccount(OfflinePlayer player) {
			return hasAccount(player.getName());
		}

		@Override
		public double getBalance(String playerName) {
			Double balance = accounts.get(playerName);
			return balance == null ? 0 : balance;
		}

		@Override
		public double getBalance(OfflinePlayer player) {
			return getBalance(player.getName());
		}

		@Override
		public EconomyResponse withdrawPlayer(String playerName, double amount) {
			if (amount < 0 || getBalance(playerName) < amount) {
				return new EconomyResponse(0, getBalance(playerName), ResponseType.FAILURE, "Insufficient funds");
			}
			accounts.put(playerName, getBalance(playerName) - amount);
			return new EconomyResponse(amount, getBalance(playerName), ResponseType.SUCCESS, null);
		}

		@Override
		public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
			return withdrawPlayer(player.getName(), amount);
		}

		@Override
		public EconomyResponse depositPlayer(String playerName, double amount) {
			if (amount < 0) {
				return new EconomyResponse(0, getBalance(playerName), ResponseType.FAILURE, "Cannot deposit negative funds");
			}
			accounts.put(playerName, getBalance(playerName) + amount);
			return new EconomyResponse(amount, getBalance(playerName), ResponseType.SUCCESS, null);
		}

		@Override
		public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
			return depositPlayer(player.getName(), amount);
		}

		@Override
		public boolean createPlayerAccount(String playerName) {
			if (hasAccount(playerName)) {
				return false;
			}
			accounts.put(playerName, 0.0);
			return true;
		}

		@Override
		public boolean createPlayerAccount(OfflinePlayer player) {
			return createPlayerAccount(player.getName());
		}
	}
}
