/*
 * Shows an economy balance to the sender. With two arguments it shows the named player's balance,
 * and with any other count the sender's own.
 */
package de.lorrirex.roulette.commands.eco;

import de.lorrirex.roulette.commands.manager.SubCommand;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.MoneySystem;
import de.lorrirex.roulette.util.Msg;

import org.bukkit.entity.Player;

public class GetMoney extends SubCommand {

	Roulette pl;
	public GetMoney(Roulette pl){
		this.pl = pl;
	}
	@Override
	public void onCommand(Player p, String[] args) {
		if(p.hasPermission("roulette.eco.getmoney")){
			// Here args[0] is the subcommand word, so a length of 2 means a player name follows,
			// which is passed on exactly as typed.
			if(args.length==2){
				p.sendMessage(Msg.getPlayerMoney.replace("[MONEY]", MoneySystem.getBalance(args[1])+"").replace("[PLAYER]", args[1]));
			} else {
			p.sendMessage(Msg.getPlayerMoney.replace("[MONEY]", MoneySystem.getBalance(p)+"").replace("[PLAYER]", p.getName()));
			}
		} else p.sendMessage(Msg.NO_PER);
	}

	@Override
	public String name() {
		return pl.getCmdManager().get;
	}

	@Override
	public String info() {
		return "Get the money of a player.";
	}
	
	String[] array = {"getMoney", "money", "hasMoney", "bal", "balance"};
	
	@Override
	public String[] aliases() {
		return array;
	}

}
