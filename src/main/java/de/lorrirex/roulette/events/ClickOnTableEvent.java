/*
 * Opens the money GUI when a player right-clicks a table, either on its table block or on one of
 * its armor stands. Both handlers find the table name and require three things: no current game
 * state for that table, the player not already in a table, and a balance of at least
 * game.minimumMoney. They then open MoneyGUI and record the table in table_playerclicked.
 * Otherwise they tell the player why they were refused.
 */
package de.lorrirex.roulette.events;

import de.lorrirex.roulette.GUI.MoneyGUI;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.LocationsHandler;
import de.lorrirex.roulette.util.MoneySystem;
import de.lorrirex.roulette.util.Msg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class ClickOnTableEvent implements Listener{
	
	Roulette pl;
	public ClickOnTableEvent(Roulette pl){
	this.pl = pl;
	}
	
	/**
	 * Shared statically so that later steps can read which table a player chose; a new click
	 * overwrites the player's earlier entry, and nothing here removes entries.
	 */
	public static HashMap<Player, String> table_playerclicked = new HashMap<>();
	
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == pl.tableBlock){
			Location loc = e.getClickedBlock().getLocation();
			Player p = e.getPlayer();
			if(LocationsHandler.isATable(loc)){
				// Cancelled before the checks, so a registered table block never runs its normal
				// interaction, even when the player is refused.
				e.setCancelled(true);
				String table = LocationsHandler.getTableFromLocation(loc);
				// A null game state means no round is active on this table; an empty table name is
				// skipped without a message.
				if(!table.equals("") && pl.getGameStateManager().getCurrentGameState(table) == null){
					if(!pl.getInTable().containsValue(p)){
						if(pl.getConfig().getInt("game.minimumMoney") <= MoneySystem.getBalance(p)){
							// MoneyGUI is built lazily on the first click, detected by
							// tempMoneySet still being null.
							if(MoneyGUI.tempMoneySet == null)new MoneyGUI();
							MoneyGUI.openMoneyInv(p);
							table_playerclicked.put(p, table);
						} else {
							// For example, with minimumMoney 100 and a balance of 40, [MINMONEY]
							// becomes 100 and [PLAYERMONEY] becomes 40.
							p.sendMessage(Msg.notEnoughMoney.replace("[MINMONEY]", pl.getConfig().getInt("game.minimumMoney") + "").replace("[PLAYERMONEY]", MoneySystem.getBalance(p) + ""));
						}
					} else {
						p.sendMessage(Msg.alreadyInround);
					}
				}
			}
		}
	}
	
	
	@EventHandler
	public void onEntityInteract(PlayerInteractAtEntityEvent e){
		if(e.getRightClicked().getType() == EntityType.ARMOR_STAND){
			String table = null;
			if(!pl.getArmorStands().isEmpty()){
				// Scans every table's stand list, so if a stand were in two lists, the last one
				// iterated would decide the table.
				for(Map.Entry<String, ArrayList<ArmorStand>> entry : pl.getArmorStands().entrySet()){
					if(entry.getValue().contains(e.getRightClicked()))table=entry.getKey();
				}
			}
			
			if(table != null){
				Location loc = LocationsHandler.getLocation(table);
				Player p = e.getPlayer();				
			
				// The stored location must still be registered as a table before the click counts.
				if(LocationsHandler.isATable(loc)){
					e.setCancelled(true);
					
						if(!table.equals("") && pl.getGameStateManager().getCurrentGameState(table) == null){
							if(!pl.getInTable().containsValue(p)){
								if(pl.getConfig().getInt("game.minimumMoney") <= MoneySystem.getBalance(p)){
									if(MoneyGUI.tempMoneySet == null)new MoneyGUI();
									MoneyGUI.openMoneyInv(p);
									table_playerclicked.put(p, table);
								} else {
									p.sendMessage(Msg.notEnoughMoney.replace("[MINMONEY]", pl.getConfig().getInt("game.minimumMoney") + "").replace("[PLAYERMONEY]", MoneySystem.getBalance(p) + ""));
								}
							} else {
								p.sendMessage(Msg.alreadyInround);
							}
						}
					
				}
			}
			
		}
	}
}
