/*
 * Handles clicks in the roulette bet-selection inventory, recognised by the configured title, and
 * edits the per-player selection state held by the plugin's shared JoinTableGUI. Number icons move
 * the chosen straight-up number or number block, and fixed icons set the bet type in the gui's
 * move map. After each handled click the inventory is redrawn. The stick tries to seat the player
 * at the table they clicked earlier, using the stake from MoneyGUI, and the sign opens the stake
 * inventory. The currently selected bet is then echoed in chat.
 */
package de.lorrirex.roulette.events.gui;

import de.lorrirex.roulette.GUI.JoinTableGUI;
import de.lorrirex.roulette.GUI.MoneyGUI;
import de.lorrirex.roulette.events.ClickOnTableEvent;
import de.lorrirex.roulette.gamestates.manager.GameState;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.main.SimpleAktionen;
import de.lorrirex.roulette.util.MoneySystem;
import de.lorrirex.roulette.util.Msg;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

public class JoinTableEvent implements Listener {

	/**
	 * Plugin instance that supplies the config, the shared JoinTableGUI, the game-state manager
	 * and the table occupancy map.
	 */
	Roulette pl;

	public JoinTableEvent(Roulette pl) {
		this.pl = pl;
	}

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// The title is matched against the config value with & turned into § colour codes,
		// compared case-insensitively; clicks in any other inventory are ignored.
		if (e.getInventory().getName().equalsIgnoreCase(pl.getConfig().getString("inventory.name.NRselection").replace("&", "§"))) {

			// Clicks on empty slots return before anything is cancelled, so they are left
			// unchanged.
			if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
				return;
			}

			// Bukkit numbers the top inventory's raw slots first, so slot equals raw slot only
			// inside the selection inventory itself; clicks in the player's own inventory below
			// are not handled.
			if (e.getSlot() == e.getRawSlot()) {
				Player p = (Player) e.getWhoClicked();

				JoinTableGUI gui = pl.getGui();

				// Cancelling keeps the icon from being picked up; the branches below only edit the
				// per-player selection maps.
				e.setCancelled(true);

				// String icons raise the straight-up number, slot 7 by 10 and slot 8 by 1, capped
				// at 36: 30 + 10 = 40 becomes 36.
				if (e.getCurrentItem().getType() == Material.STRING) {
					if (e.getSlot() == 7)
						gui.plein.put(p,gui.plein.get(p) + 10);
					else if (e.getSlot() == 8)
						gui.plein.put(p,gui.plein.get(p) + 1);
					if (gui.plein.get(p) > 36)
						gui.plein.put(p,36);
					gui.move.put(p, SimpleAktionen.PLEIN);

				} else if (e.getCurrentItem().getType() == Material.CLAY_BALL) {
					// Clay balls in slots 25 and 26 lower it by 10 or 1, floored at 0 so zero
					// stays selectable.
					if (e.getSlot() == 25)
						gui.plein.put(p,gui.plein.get(p) - 10);
					else if (e.getSlot() == 26)
						gui.plein.put(p,gui.plein.get(p) - 1);
					if (gui.plein.get(p) < 0)
						gui.plein.put(p,0);
					gui.move.put(p, SimpleAktionen.PLEIN);

				} else if (e.getCurrentItem().getType() == Material.COBBLESTONE) {
					// The six-number block moves one row of three per click, down on PICKUP_HALF
					// and up on PICKUP_ALL; overshooting snaps to the edge row, e.g. 1-6 moved
					// down gives -2..3, so it resets to 1-6.
					if (e.getAction() == InventoryAction.PICKUP_HALF) {
						Integer[] array = gui.transversaleSimple.get(p);
						array[0] = array[0] - 3;
						array[1] = array[1] - 3;
						array[2] = array[2] - 3;
						array[3] = array[3] - 3;
						array[4] = array[4] - 3;
						array[5] = array[5] - 3;
						if (array[0] < 1) {
							array[0] = 1;
							array[1] = 2;
							array[2] = 3;
							array[3] = 4;
							array[4] = 5;
							array[5] = 6;
						}
						gui.transversaleSimple.put(p,array);
						gui.move.put(p, SimpleAktionen.TRANSVERSALE_SIMPLE);
					} else if (e.getAction() == InventoryAction.PICKUP_ALL) {
						Integer[] array = gui.transversaleSimple.get(p);
						array[0] = array[0] + 3;
						array[1] = array[1] + 3;
						array[2] = array[2] + 3;
						array[3] = array[3] + 3;
						array[4] = array[4] + 3;
						array[5] = array[5] + 3;
						// Example: 31-36 moved up gives 34..39; 39 > 36 restores 31-36.
						if (array[5] > 36) {
							array[0] = 31;
							array[1] = 32;
							array[2] = 33;
							array[3] = 34;
							array[4] = 35;
							array[5] = 36;
						}
						gui.transversaleSimple.put(p,array);
						gui.move.put(p, SimpleAktionen.TRANSVERSALE_SIMPLE);
					}

				} else if (e.getCurrentItem().getType() == Material.WOOD) {
					// Same row step for the three-number bet, kept between rows 1-3 and 34-36.
					if (e.getAction() == InventoryAction.PICKUP_HALF) {
						Integer[] array = gui.transversalePlein.get(p);
						array[0] = array[0] - 3;
						array[1] = array[1] - 3;
						array[2] = array[2] - 3;
						if (array[0] < 1) {
							array[0] = 1;
							array[1] = 2;
							array[2] = 3;
						}
						gui.transversalePlein.put(p,array);
						gui.move.put(p, SimpleAktionen.TRANSVERSALE_PLEIN);
					} else if (e.getAction() == InventoryAction.PICKUP_ALL) {
						Integer[] array = gui.transversalePlein.get(p);
						array[0] = array[0] + 3;
						array[1] = array[1] + 3;
						array[2] = array[2] + 3;
						if (array[2] > 36) {
							array[0] = 34;
							array[1] = 35;
							array[2] = 36;
						}
						gui.transversalePlein.put(p,array);
						gui.move.put(p, SimpleAktionen.TRANSVERSALE_PLEIN);
					}

				} else if (e.getCurrentItem().getType() == Material.IRON_BLOCK) {
					// The two-number bet steps by 2, kept between 1-2 and 35-36; here the array is
					// changed in place and not put back into the map.
					if (e.getAction() == InventoryAction.PICKUP_ALL) {
						Integer[] array = gui.chevalHash.get(p);
						array[0] = array[0] + 2;
						array[1] = array[1] + 2;
						if (array[1] > 36) {
							array[0] = 35;
							array[1] = 36;
						}
						gui.move.put(p, SimpleAktionen.CHEVAL);
					} else if (e.getAction() == InventoryAction.PICKUP_HALF) {
						Integer[] array = gui.chevalHash.get(p);
						array[0] = array[0] - 2;
						array[1] = array[1] - 2;
						if (array[0] < 1) {
							array[0] = 1;
							array[1] = 2;
						}
						gui.move.put(p, SimpleAktionen.CHEVAL);
					}

				} else if (e.getCurrentItem().getType() == Material.STONE) {
					// Fixed bets carry no numbers, so the click only records which one is
					// selected.
					gui.move.put(p, SimpleAktionen.PASSE);

				} else if (e.getCurrentItem().getType() == Material.STEP) {
					gui.move.put(p, SimpleAktionen.MANQUE);

				} else if (e.getCurrentItem().getType() == Material.IRON_INGOT) {
					gui.move.put(p, SimpleAktionen.PAIR);

				} else if (e.getCurrentItem().getType() == Material.GOLD_INGOT) {
					gui.move.put(p, SimpleAktionen.IMPAIR);

				} else if (e.getCurrentItem().getType() == Material.IRON_BARDING) {
					gui.move.put(p, SimpleAktionen.FIRST_LINE);

				} else if (e.getCurrentItem().getType() == Material.GOLD_BARDING) {
					gui.move.put(p, SimpleAktionen.SECOND_LINE);

				} else if (e.getCurrentItem().getType() == Material.DIAMOND_BARDING) {
					gui.move.put(p, SimpleAktionen.THIRD_LINE);

				} else if (e.getCurrentItem().getType() == Material.COAL_BLOCK) {
					gui.move.put(p, SimpleAktionen.BLACK);

				} else if (e.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
					gui.move.put(p, SimpleAktionen.RED);

				} else if (e.getCurrentItem().getType() == Material.EMERALD) {
					gui.move.put(p, SimpleAktionen.CARRÉ);
				}

				// The inventory is redrawn after every click so the new numbers show; on the stick
				// path it may be closed again right after.
				gui.openInv(p);

				// The stick joins the table only if it has no game state yet, the stake is within
				// the balance, and the stake is at least the configured minimum. Joining puts the
				// game into STARTING_STATE.
				if (e.getCurrentItem().getType() == Material.STICK) {
					// The table name was stored when the player clicked a table before opening
					// this inventory.
					String table = ClickOnTableEvent.table_playerclicked.get(p);
					if (pl.getGameStateManager().getCurrentGameState(table) == null) {
						// The stake is the amount chosen in the money inventory, checked against
						// the live balance.
						if (MoneySystem.getBalance(p) >= MoneyGUI.tempMoneySet.get(p) && pl.getConfig().getInt("game.minimumMoney") <= MoneyGUI.tempMoneySet.get(p)) {
							p.closeInventory();
							pl.getInTable().put(table, p);
							pl.getGameStateManager().setGameState(GameState.STARTING_STATE, table);
						} else {
							p.sendMessage(Msg.notEnoughMoney.replace("[MINMONEY]", pl.getConfig().getInt("game.minimumMoney") + "").replace("[PLAYERMONEY]", MoneySystem.getBalance(p) + ""));
						}
					} else {
						p.sendMessage(Msg.occupied);
						p.closeInventory();
					}

				} else {

					// The sign switches to the money inventory so the stake can be changed.
					if (e.getCurrentItem().getType() == Material.SIGN) {
						MoneyGUI.openMoneyInv(p);
					}

				}

				
				// Runs after every handled click, stick included, so the player sees the selected
				// bet once one has been chosen.
				if(gui.move.get(p) != null){
					p.sendMessage(Msg.currentMove.replace("[SELECT]", gui.move.get(p).getName()));
				}
				

			}

		}

	}

}
