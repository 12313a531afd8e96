/*
 * Saves a table at the player's current location and creates a spawnTables for it. The table takes
 * its name from the argument, or from the player's own name when no argument is given. The
 * configured table block is placed there if missing, and the player gets a confirmation.
 */
package de.lorrirex.roulette.commands.set;

import de.lorrirex.roulette.commands.manager.SubCommand;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.table.spawnTables;
import de.lorrirex.roulette.util.LocationsHandler;
import de.lorrirex.roulette.util.Msg;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SetTable extends SubCommand {
	
	Roulette pl;
	public SetTable(Roulette pl) {
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(p.hasPermission("roulette.set.setTable")){

				// Accepts "setTable" alone or with one name; any more arguments only show the
				// usage line.
				if(args.length != 2 && args.length != 1){
					p.sendMessage("§c§o/roulette setTable (<tableName>)");
				} else {
					// With no name argument, the caller's player name becomes the table name, so
					// each player has one default table slot.
					String table = p.getName();
					if(args.length == 2){
						table = args[1];
					}
					
					Location loc = p.getLocation();
					LocationsHandler.setTable(loc, table);
					new spawnTables(Roulette.getPl(), table);
					// The block is only replaced when it differs from pl.tableBlock, because
					// ClickOnTableEvent only reacts to clicks on that block type.
					if(loc.getBlock().getType() != pl.tableBlock)loc.getBlock().setType(pl.tableBlock);
					p.sendMessage(Msg.tableSaved.replace("[table]", table));												
				}			
		}else p.sendMessage(Msg.NO_PER);		
	}

	@Override
	public String name() {
		return pl.getCmdManager().setTable;
	}

	@Override
	public String info() {
		return "Set a table.";
	}


	String[] array = {"tableset","setting","setup"};
	@Override
	public String[] aliases() {
		return array;
	}
}
