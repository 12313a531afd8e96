/*
 * Handles clicks in the stake inventory, recognised by its configured title, and edits the
 * per-player stake in MoneyGUI.tempMoneySet. Add and subtract icons change the stake by powers of
 * ten, and each change is clamped between the configured minimum and the player's balance. The
 * inventory is then redrawn. The stick confirms the stake and moves the player on to the
 * bet-selection inventory driven by JoinTableEvent.
 */
package de.lorrirex.roulette.events.gui;

import de.lorrirex.roulette.GUI.MoneyGUI;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.MoneySystem;
import de.lorrirex.roulette.util.Msg;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MoneyGUIEvent implements Listener {

	Roulette pl;

	public MoneyGUIEvent(Roulette pl) {
		this.pl = pl;
	}

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// The cast runs for every inventory click, before the title check.
		Player p = (Player) e.getWhoClicked();
		if (e.getInventory().getName().equalsIgnoreCase(pl.getConfig().getString("inventory.name.money").replace("&", "§"))) {

			if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
				return;
			}

			// Only slots of the top inventory are handled, since slot and raw slot match only
			// there.
			if (e.getSlot() == e.getRawSlot()) {
				e.setCancelled(true);

				// String icons in slots 1 to 6 add 100000, 10000, 1000, 100, 10 and 1.
				if (e.getCurrentItem().getType() == Material.STRING) {
					if (e.getSlot() == 1) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) + 100000);
					} else if (e.getSlot() == 2) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) + 10000);
					} else if (e.getSlot() == 3) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) + 1000);
					} else if (e.getSlot() == 4) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) + 100);
					} else if (e.getSlot() == 5) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) + 10);
					} else if (e.getSlot() == 6) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) + 1);
					}
					// The stake is capped at the balance: with a balance of 500, a stake of 450 +
					// 100 = 550 becomes 500 and the not-enough-money message is sent.
					if (MoneyGUI.tempMoneySet.get(p) > MoneySystem.getBalance(p)) {
						MoneyGUI.tempMoneySet.put(p, MoneySystem.getBalance(p));
						p.sendMessage(Msg.notEnoughMoney.replace("[MINMONEY]", pl.getConfig().getInt("game.minimumMoney") + "").replace("[PLAYERMONEY]", MoneySystem.getBalance(p) + ""));
					}

				} else if (e.getCurrentItem().getType() == Material.CLAY_BALL) {
					// Clay balls in slots 10 to 15 subtract the same amounts.
					if (e.getSlot() == 10) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) - 100000);
					} else if (e.getSlot() == 11) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) - 10000);
					} else if (e.getSlot() == 12) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) - 1000);
					} else if (e.getSlot() == 13) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) - 100);
					} else if (e.getSlot() == 14) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) - 10);
					} else if (e.getSlot() == 15) {
						MoneyGUI.tempMoneySet.put(p, MoneyGUI.tempMoneySet.get(p) - 1);
					}
					// The stake is floored at the configured minimum: with a minimum of 100, a
					// stake of 150 - 100 = 50 becomes 100.
					if (MoneyGUI.tempMoneySet.get(p) <= pl.getConfig().getInt("game.minimumMoney")) {
						MoneyGUI.tempMoneySet.put(p, (double) pl.getConfig().getInt("game.minimumMoney"));
					}

				}

				// The inventory is redrawn so the new stake shows.
				MoneyGUI.openMoneyInv(p);

				// The stick checks the stake again against the current balance and minimum before
				// opening the bet-selection inventory.
				if (e.getCurrentItem().getType() == Material.STICK) {
					if (MoneyGUI.tempMoneySet.get(p) <= MoneySystem.getBalance(p) && pl.getConfig().getInt("game.minimumMoney") <= MoneyGUI.tempMoneySet.get(p)) {
						p.closeInventory();
						pl.getGui().openInv(p);
						p.sendMessage(Msg.chooseMove);
					} else {
						p.sendMessage(Msg.notEnoughMoney.replace("[MINMONEY]", pl.getConfig().getInt("game.minimumMoney") + "").replace("[PLAYERMONEY]", MoneySystem.getBalance(p) + ""));
					}

				}

			}

		}

	}

}
