/*
 * Base for roulette subcommands: CommandManager matches name() or aliases() and calls onCommand
 * with all arguments.
 */
package de.lorrirex.roulette.commands.manager;

import org.bukkit.entity.Player;

public abstract class SubCommand {
	
	public abstract void onCommand(Player p, String[] args);
	
	public abstract String name();
	
	public abstract String info();
	
	public abstract String[] aliases();

}
