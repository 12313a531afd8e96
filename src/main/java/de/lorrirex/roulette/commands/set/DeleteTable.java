/*
 * Deletes a named table on request. It needs the roulette.set.deleteTable permission and exactly
 * one table name after the subcommand. It refuses while the table's armor stands are marked
 * running in Drehen.isRunning. Otherwise it clears the table block, deletes the stored location,
 * removes each armor stand from the world and drops the table from the plugin's armor-stand map.
 */
package de.lorrirex.roulette.commands.set;

import de.lorrirex.roulette.commands.manager.SubCommand;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.table.Drehen;
import de.lorrirex.roulette.util.LocationsHandler;
import de.lorrirex.roulette.util.Msg;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class DeleteTable extends SubCommand{

	Roulette pl;
	
	public DeleteTable(Roulette pl){
		this.pl = pl;
	}
	@Override
	public void onCommand(Player p, String[] args) {
		if(p.hasPermission("roulette.set.deleteTable")){
			if(args.length == 2){
				String table = args[1];
				if(pl.getArmorStands().containsKey(table)){
					ArrayList<ArmorStand> list = pl.getArmorStands().get(table);
					// The armor-stand list itself is the key in isRunning, so a table counts as
					// idle when it has no entry or its entry is false.
					if(!Drehen.isRunning.containsKey(list) || (Drehen.isRunning.containsKey(list) && Drehen.isRunning.get(list) == false)){
						// The block is cleared before LocationsHandler.deleteTable because
						// getLocation looks up the stored entry that deleteTable removes.
						LocationsHandler.getLocation(table).getBlock().setType(Material.AIR);
						LocationsHandler.deleteTable(table);
						p.sendMessage(Msg.tableDeleted.replace("[table]", table));
						
						for(ArmorStand stand : list){
							stand.remove();
						}
						// Dropping the map entry after despawning stops armor-stand click lookups
						// in ClickOnTableEvent from still finding this table.
						pl.getArmorStands().remove(table);
							
						
					}else {
						p.sendMessage(Msg.tableIsCurrentlyRunning.replace("[table]", table));
					}
				} else {
					if(args.length == 1){
						p.sendMessage("§c§o/roulette delTable <table>");
						Bukkit.dispatchCommand(p, "roulette tableList");
					} else {
						p.sendMessage(Msg.invalidTable);
					}
				}
			}else{
				p.sendMessage("§c§o/roulette delTable <table>");
			}
			
		}else {
			p.sendMessage(Msg.NO_PER);
		}
	}

	@Override
	public String name() {
		return pl.getCmdManager().deleteTable;
	}

	@Override
	public String info() {
		return "Delete a table.";
	}
	String[] array = {"delTable","del","delete","tabledelete","dableDel"};
	@Override
	public String[] aliases() {
		return array;
	}

}
