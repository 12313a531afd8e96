/*
 * Overwrites a balance with a parsed amount after a permission check. It targets the named player
 * with three arguments or the sender with two, and any other count prints one usage line.
 */
package de.lorrirex.roulette.commands.eco;

import de.lorrirex.roulette.commands.manager.SubCommand;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.MoneySystem;
import de.lorrirex.roulette.util.Msg;

import org.bukkit.entity.Player;

public class SetMoney extends SubCommand {

	Roulette pl;
	public SetMoney(Roulette pl){
		this.pl = pl;
	}
	@Override
	public void onCommand(Player p, String[] args) {
		if(p.hasPermission("roulette.eco.setmoney")){
			if(args.length==3){
				try{
					Double d = Double.parseDouble(args[2]);
					MoneySystem.set(args[1], d);
					// Unlike the two-argument branch, this message reads the balance back after
					// setting it, so it shows what MoneySystem now holds for that name.
					p.sendMessage(Msg.setPlayerMoney.replace("[MONEY]", MoneySystem.getBalance(args[1])+"").replace("[PLAYER]", args[1]));
				} catch(NumberFormatException ex){
					p.sendMessage(Msg.hasToBeANumber.replace("[ARGUMENT]", args[2]));
				}
			} else if(args.length==2){
				try{
					// If parsing fails the set call is skipped, so the sender's balance stays as
					// it was.
					Double d = Double.parseDouble(args[1]);
					MoneySystem.set(p, d);
					p.sendMessage(Msg.setPlayerMoney.replace("[MONEY]", d+"").replace("[PLAYER]", p.getName()));
				} catch(NumberFormatException ex){
					p.sendMessage(Msg.hasToBeANumber.replace("[ARGUMENT]", args[1]));
				}
			} else {
				p.sendMessage("§c§o/roulette set <player> <money> | ...give <money>");
			}
		} else p.sendMessage(Msg.NO_PER);
	}

	@Override
	public String name() {
		return pl.getCmdManager().set;
	}

	@Override
	public String info() {
		return "Set a players money.";
	}
	
	String[] array = {"setMoney", "set", "s", "setbal", "setbalance"};
	
	@Override
	public String[] aliases() {
		return array;
	}

}
