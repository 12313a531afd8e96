/*
 * Reads the plugin's chat message texts from pl.getCfg().cfg once, when the class initializes, and
 * keeps them as constants. Each text has '&' turned into '§' color codes and its "[PRE]"
 * placeholder replaced by PREFIX. Because the fields are static final, configuration changes made
 * after that point do not reach these constants.
 */
package de.lorrirex.roulette.util;

import de.lorrirex.roulette.main.Roulette;

public class Msg {

	static Roulette pl = Roulette.getPl();
	
	/**
	 * Declared first because the initializers below read it, and static fields are initialized in
	 * declaration order.
	 */
	public static final String PREFIX = pl.getCfg().cfg.getString("PREFIX").replace("&", "§");
	/**
	 * "[PRE] " with its trailing space is replaced before bare "[PRE]", so the space after the
	 * placeholder is dropped: "[PRE] &cNo" becomes "[PRE] §cNo" and then PREFIX + "§cNo". The
	 * second replace handles placeholders written without a space.
	 */
	public static final String NO_PER = pl.getCfg().cfg.getString("NO_Permission").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String chooseMove =  pl.getCfg().cfg.getString("Action.chooseMove").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String occupied = pl.getCfg().cfg.getString("Action.tableIsOccupied").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String tableSaved = pl.getCfg().cfg.getString("set.tableSaved").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String tableDeleted = pl.getCfg().cfg.getString("set.tableDeleted").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String allTables = pl.getCfg().cfg.getString("set.tableList").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String PlayerOffline =  pl.getCfg().cfg.getString("playerOffline").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String getPlayerMoney =  pl.getCfg().cfg.getString("eco.getMoney").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String removePlayerMoney =  pl.getCfg().cfg.getString("eco.removeMoney").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String givePlayerMoney =  pl.getCfg().cfg.getString("eco.giveMoney").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String setPlayerMoney =  pl.getCfg().cfg.getString("eco.setMoney").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String hasToBeANumber = pl.getCfg().cfg.getString("hasToBeANumber").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	
	/**
	 * Texts for joining a round and paying the stake, read from the "Action." section.
	 */
	public static final String gameStarts =  pl.getCfg().cfg.getString("Action.GameStarts").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String alreadyInround = pl.getCfg().cfg.getString("Action.alreadyInRound").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String notEnoughMoney = pl.getCfg().cfg.getString("Action.notEnoughMoney").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String moneyRemoved = pl.getCfg().cfg.getString("Action.moneyRemoved").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	
	/**
	 * Round outcome texts, read from the "Result." section.
	 */
	public static final String youWin = pl.getCfg().cfg.getString("Result.youWin").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String youLoose = pl.getCfg().cfg.getString("Result.youLoose").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	
	public static final String currentMove = pl.getCfg().cfg.getString("Action.currentMove").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	
	/**
	 * Reads the "set.tableIsCurrentlyUsed" key, whose name differs from the field's name.
	 */
	public static final String tableIsCurrentlyRunning = pl.getCfg().cfg.getString("set.tableIsCurrentlyUsed").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	
	/**
	 * Table validation texts, read from the "Table." section.
	 */
	public static final String invalidTable = pl.getCfg().cfg.getString("Table.invalidTable").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	public static final String invalidLocation = pl.getCfg().cfg.getString("Table.invalidLocation").replace("&", "§").replace("[PRE] ", PREFIX).replace("[PRE]", PREFIX);
	
}
