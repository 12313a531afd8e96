/*
 * Sends the invoking player a fixed help listing of the table commands and then the economy
 * commands, framed by blank prefixed lines. It checks no permission and ignores its arguments.
 */
package de.lorrirex.roulette.commands;

import de.lorrirex.roulette.commands.manager.SubCommand;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.Msg;

import org.bukkit.entity.Player;

public class Help extends SubCommand {

	Roulette pl;
	public Help(Roulette pl){
		this.pl = pl;
	}
	@Override
	public void onCommand(Player p, String[] args) {
		// An empty prefixed line sets the listing apart from earlier chat, and the same line
		// closes it at the end.
		p.sendMessage(Msg.PREFIX + "");
		p.sendMessage(Msg.PREFIX + "§7All set-commands:");
		p.sendMessage(Msg.PREFIX + "§c§o/roulette setTable (<tableName>) §3- §6Sets a table");
		p.sendMessage(Msg.PREFIX + "§c§o/roulette delTable (<tableName>) §3- §6Deletes a table");
		p.sendMessage(Msg.PREFIX + "§c§o/roulette listTable §3- §6Shows every table");
		p.sendMessage(Msg.PREFIX + "§7All eco-commands:");
		p.sendMessage(Msg.PREFIX + "§c§o/roulette get (<player>) §3- §6Get the money of a player.");
		p.sendMessage(Msg.PREFIX + "§c§o/roulette give <player> <amount> §3- §6Give a player money.");
		p.sendMessage(Msg.PREFIX + "§c§o/roulette remove <player> <amount> §3- §6Remove a player money.");
		p.sendMessage(Msg.PREFIX + "§c§o/roulette set <player> <amount> §3- §6Set a player money.");
		p.sendMessage(Msg.PREFIX + "");
	}

	@Override
	public String name() {
		// The primary name comes from a field on the command manager, not a literal here.
		return pl.getCmdManager().help;
	}

	@Override
	public String info() {
		return "Shows every command of roulette.";
	}

	/**
	 * These are other words accepted for this subcommand, and the same array instance is returned
	 * on every call.
	 */
	String[] array = {"hilfe", "help", "commands", "command"};
	
	@Override
	public String[] aliases() {
		return array ;
	}

}
