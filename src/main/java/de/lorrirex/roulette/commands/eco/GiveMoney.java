/*
 * Credits money after a permission check. Three arguments credit the named player, two credit the
 * sender, and any other count prints both usage forms. The confirmation repeats the parsed amount,
 * not the resulting balance.
 */
package de.lorrirex.roulette.commands.eco;

import de.lorrirex.roulette.commands.manager.SubCommand;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.MoneySystem;
import de.lorrirex.roulette.util.Msg;

import org.bukkit.entity.Player;

public class GiveMoney extends SubCommand {

	Roulette pl;
	public GiveMoney(Roulette pl){
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(p.hasPermission("roulette.eco.givemoney")){
			if(args.length==3){
				try{
					// A non-numeric amount throws before MoneySystem is called, so no balance
					// changes and the sender is shown the rejected argument.
					Double d = Double.parseDouble(args[2]);
					MoneySystem.give(args[1], d);
					p.sendMessage(Msg.givePlayerMoney.replace("[MONEY]", d+"").replace("[PLAYER]", args[1]));
				} catch(NumberFormatException ex){
					p.sendMessage(Msg.hasToBeANumber.replace("[ARGUMENT]", args[2]));
				}
			} else if(args.length==2){
				try{
					// For example, "/roulette give 50" arrives as {"give","50"} and credits the
					// sender with 50.0, the form Double prints.
					Double d = Double.parseDouble(args[1]);
					MoneySystem.give(p, d);
					p.sendMessage(Msg.givePlayerMoney.replace("[MONEY]", d+"").replace("[PLAYER]", p.getName()));
				} catch(NumberFormatException ex){
					p.sendMessage(Msg.hasToBeANumber.replace("[ARGUMENT]", args[1]));
				}
			} else {
				p.sendMessage("§c§o/roulette give <player> <money>");
				p.sendMessage("§c§o/roulette give <money>");
			}
		
		} else p.sendMessage(Msg.NO_PER);
	}

	@Override
	public String name() {
		return pl.getCmdManager().give;
	}

	@Override
	public String info() {
		return "Give a player money.";
	}
	
	String[] array = {"giveMoney", "give", "g", "givebal", "givebalance"};
	
	@Override
	public String[] aliases() {
		return array;
	}

}
