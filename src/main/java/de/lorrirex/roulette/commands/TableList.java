/*
 * Lets a permitted player browse saved tables. With no extra argument it opens a 45-slot inventory
 * of table items and prints all names in chat, and with a name it teleports there. The class also
 * listens for clicks in that inventory, found by its configured title: a left click teleports and
 * a right click dispatches delete and relist commands.
 */
package de.lorrirex.roulette.commands;

import de.lorrirex.roulette.commands.manager.SubCommand;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.ItemBuilder;
import de.lorrirex.roulette.util.LocationsHandler;
import de.lorrirex.roulette.util.Msg;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class TableList extends SubCommand implements Listener {

	Roulette pl;
	public TableList(Roulette pl){
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(p.hasPermission("roulette.set.tablelist")){
			if(args.length==1){
				String[] array = LocationsHandler.getAllTables();
				Inventory inv = Bukkit.createInventory(null, 45, pl.getConfig().getString("inventory.name.tablelist").replace("&", "§"));
				for(int i = 0; i< array.length; i++){
					// Only indices 0 to 43 get an item, so at most 44 tables appear, though the
					// chat message still lists every name.
					if(i<44){
						Location loc = LocationsHandler.getLocation(array[i]);
						// The stack size is the index plus one, so the third table shows as 3
						// items. The display name holds the table name, which the click handler
						// reuses as the lookup key.
						inv.addItem(
								new ItemBuilder(pl.tableBlock).setDisplayName(array[i])
								.setLore("X: "+loc.getBlockX(),"Y: "+loc.getBlockY(),"Z: "+loc.getBlockZ(), "§6Leftclick to teleport", "§cRightclick to delete")
								.setAmount(1+i).build()
								);
					}
				}
				p.openInventory(inv);
				p.sendMessage(Msg.allTables.replace("[tables]", Arrays.toString(LocationsHandler.getAllTables())));
			} else if(args.length==2){
				Location loc = LocationsHandler.getLocation(args[1]);
				if(loc!=null)
					p.teleport(loc);
				else p.sendMessage(Msg.invalidTable);
			} else {
				p.sendMessage("§c§o/roulette list (<tablename>)");
			}
		} else p.sendMessage(Msg.NO_PER);
	}

	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		if(e.getInventory().getName().equalsIgnoreCase(pl.getConfig().getString("inventory.name.tablelist").replace("&", "§"))){
			if(e.getCurrentItem()==null||e.getCurrentItem().getType()==Material.AIR)return;
			// Slot equals raw slot only in the top inventory, so clicks in the player's own
			// inventory stay uncancelled.
			if(e.getSlot()==e.getRawSlot()){
				e.setCancelled(true);
				if(e.getClick()==ClickType.LEFT){
					Location loc = LocationsHandler.getLocation(e.getCurrentItem().getItemMeta().getDisplayName());
					if(loc!=null)
						e.getWhoClicked().teleport(loc.clone().add(0,1,0));
					else e.getWhoClicked().sendMessage(Msg.invalidLocation);
				} else if(e.getClick()==ClickType.RIGHT){
					// Runs as if the clicker typed the command, then the second dispatch rebuilds
					// the list.
					Bukkit.dispatchCommand(e.getWhoClicked(), "roulette deleteTable "+e.getCurrentItem().getItemMeta().getDisplayName());
					Bukkit.dispatchCommand(e.getWhoClicked(), "roulette tableList");
				}
				
			}
			
		}
	}
	
	@Override
	public String name() {
		return pl.getCmdManager().tableList;
	}

	@Override
	public String info() {
		return "Lists every table.";
	}

	String[] array = {"tableList", "list", "table", "tables", "allTable", "listtable", "tlist", "lt"};

	@Override
	public String[] aliases() {
		return array;
	}

}
