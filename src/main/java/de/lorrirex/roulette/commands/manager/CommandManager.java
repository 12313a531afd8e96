/*
 * Routes the roulette command to registered SubCommand objects. setup must run first: it makes
 * this class the executor of the plugin's "roulette" command and fills the subcommand list.
 * onCommand turns away senders that are not players. It shows a help banner when no argument is
 * given or nothing matches. Otherwise it passes the full argument array, with the subcommand name
 * at index 0, to the match and catches any exception, so the player gets an error message and the
 * console gets the stack trace and a notice.
 */
package de.lorrirex.roulette.commands.manager;

import de.lorrirex.roulette.commands.Help;
import de.lorrirex.roulette.commands.TableList;
import de.lorrirex.roulette.commands.eco.GetMoney;
import de.lorrirex.roulette.commands.eco.GiveMoney;
import de.lorrirex.roulette.commands.eco.RemoveMoney;
import de.lorrirex.roulette.commands.eco.SetMoney;
import de.lorrirex.roulette.commands.set.DeleteTable;
import de.lorrirex.roulette.commands.set.SetTable;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.Msg;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor{
	
	
	Roulette pl;
	public CommandManager(Roulette plugin){
		this.pl = plugin;
	}
	
	/**
	 * get searches this list in insertion order, so if two subcommands share a name or alias, the
	 * one added first in setup wins.
	 */
	private ArrayList<SubCommand> commands= new ArrayList<SubCommand>();
	
	private String rouletteCMD = "roulette";

	/**
	 * Public so that subcommands can return these from name(); matching ignores case, so
	 * "tablelist" also matches "tableList".
	 */
	public String setTable = "setTable";
	public String deleteTable = "deleteTable";
	public String tableList = "tablelist";
	public String help = "help";

	
	public String get = "get";
	public String set = "set";
	public String give = "give";
	public String remove = "remove";
	
	public void setup(){
		pl.getCommand(rouletteCMD).setExecutor(this);
		
		commands.add(new Help(pl));	
		commands.add(new SetTable(pl));
		commands.add(new DeleteTable(pl));
		commands.add(new TableList(pl));
		//COIN
		commands.add(new GetMoney(pl));
		commands.add(new RemoveMoney(pl));
		commands.add(new SetMoney(pl));
		commands.add(new GiveMoney(pl));
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("This command is only for players!");
			return true;
		}
		Player p = (Player)sender;
		
		if(cmd.getName().equalsIgnoreCase(rouletteCMD)){
			if(args.length == 0){
				sendHelp(p,cmd);
				return true;
			}
			SubCommand target = get(args[0]);
			
			if(target == null){
				sendHelp(p,cmd);
				return true;
			}
			try {
				target.onCommand(p, args);
			}catch(Exception e) {
				p.sendMessage("§cSry... There was an error.");
					e.printStackTrace();
				Bukkit.getConsoleSender().sendMessage("§4§l[POKER] §cAn error has occurred while executing a command!");
			}
			// Returning true on every path keeps Bukkit from printing the usage text from the
			// plugin description, since help is sent here instead.
			return true;
			
		}
		
		
		
		
		return true;
	}
	
	/**
	 * Checks each subcommand's name and then its aliases, ignoring case, and returns null when
	 * nothing matches; for example "DEL" finds DeleteTable through its alias "del".
	 */
	private SubCommand get(String name){
		Iterator<SubCommand> subCommands = commands.iterator();

		while(subCommands.hasNext()){
			SubCommand sc = subCommands.next();
			if(sc.name().equalsIgnoreCase(name)){
				return sc;
			}
			for(String s : sc.aliases()){
				if(name.equalsIgnoreCase(s)){
					return sc;
				}
				
			}
		}
		return null;
	}
	private void sendHelp(Player p, Command cmd){
		p.sendMessage("§3---------- §lRoulette §3----------- \n" + Msg.PREFIX + "§aName: §6"
				+ pl.getName() + "\n" + Msg.PREFIX + "§aVersion: §6"
				+ pl.getDescription().getVersion() + "\n" + Msg.PREFIX
				+ "§aAuthor: §6Alex Sample \n" + Msg.PREFIX + "§3§ofor help: §o/"
				+ rouletteCMD + " help");
	}

}
