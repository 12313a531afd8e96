/*
 * Deducts money after a permission check. Three arguments target the named player, two target the
 * sender, and any other count prints usage. The confirmation reports the parsed amount rather than
 * the balance that remains.
 */
package de.lorrirex.roulette.commands.eco;

import de.lorrirex.roulette.commands.manager.SubCommand;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.MoneySystem;
import de.lorrirex.roulette.util.Msg;

import org.bukkit.entity.Player;

public class RemoveMoney extends SubCommand {

	Roulette pl;
	public RemoveMoney(Roulette pl){
		this.pl = pl;
	}
	
	@Override
	public void onCommand(Player p, String[] args) {
		if(p.hasPermission("roulette.eco.removemoney")){
			if(args.length==3){
				try{
					// Parsing happens before the removal, so an amount like "ten" leaves balances
					// untouched and only sends the hasToBeANumber message.
					Double d = Double.parseDouble(args[2]);
					MoneySystem.remove(args[1], d);
					p.sendMessage(Msg.removePlayerMoney.replace("[MONEY]", d+"").replace("[PLAYER]", args[1]));
				} catch(NumberFormatException ex){
					p.sendMessage(Msg.hasToBeANumber.replace("[ARGUMENT]", args[2]));
				}
			} else if(args.length==2){
				try{
					// For example, "/roulette remove 5" arrives as {"remove","5"}, so the amount
					// is args[1] and the sender is charged 5.0.
					Double d = Double.parseDouble(args[1]);
					MoneySystem.remove(p, d);
					p.sendMessage(Msg.removePlayerMoney.replace("[MONEY]", d+"").replace("[PLAYER]", p.getName()));
				} catch(NumberFormatException ex){
					p.sendMessage(Msg.hasToBeANumber.replace("[ARGUMENT]", args[1]));
				}
			} else {
				p.sendMessage("§c§o/roulette remove <player> <money>");
				p.sendMessage("§c§o/roulette remove <money>");
			}
		} else p.sendMessage(Msg.NO_PER);
	}

	@Override
	public String name() {
		return pl.getCmdManager().remove;
	}

	@Override
	public String info() {
		return "Remove player money.";
	}
	
	String[] array = {"removeMoney", "remove", "re", "removebal", "removebalance"};
	
	@Override
	public String[] aliases() {
		return array;
	}

}
