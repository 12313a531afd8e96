/*
 * Ends a round for one table. If Evaluate reports a win, the seated player is paid their stake
 * times the bet's multiplier; otherwise they are told what they lost. One second later the state
 * manager stops this state, which calls stop. stop removes the table's armor stands, respawns the
 * table, marks spinning as finished and clears the player's entries from the shared bet and spin
 * maps.
 */
package de.lorrirex.roulette.gamestates;

import de.lorrirex.roulette.GUI.MoneyGUI;
import de.lorrirex.roulette.gamestates.manager.GameState;
import de.lorrirex.roulette.main.Evaluate;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.table.Drehen;
import de.lorrirex.roulette.table.spawnTables;
import de.lorrirex.roulette.util.MoneySystem;
import de.lorrirex.roulette.util.Msg;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class EndingState extends GameState {
	Roulette pl;
	
	public EndingState(Roulette pl) {
		this.pl = pl;
	}	
	
	public void start(String table) {
		//prüfen ob gewinnen (Evaluate)
		if(Evaluate.evaluatePlayersWin(table)){
			Player p = pl.getInTable().get(table);
			int multiplier = pl.getGui().move.get(p).getMultiplier();
			// The stake was already withdrawn in StartingState, so only stake times multiplier is
			// given back; for example, a stake of 10 with multiplier 2 pays 20.
			double deployedMoney=MoneyGUI.tempMoneySet.get(p);
			p.sendMessage(Msg.youWin.replace("[ADDEDMONEY]", ""+
					deployedMoney*(multiplier))
					.replace("[DEPLOY]", deployedMoney+"")
					.replace("[MULTIPLIER]", multiplier+""));
			MoneySystem.give(p, deployedMoney*(multiplier));
			MoneyGUI.tempMoneySet.remove(p);
		}else{
			//sonst Nachricht schicken, kassieren
			if(pl.getInTable().containsKey(table)&&(pl.getInTable().get(table)!=null)){
				Player p = pl.getInTable().get(table);
				p.sendMessage(Msg.youLoose.replace("[LOSTMONEY]", MoneyGUI.tempMoneySet.get(p)+""));
				MoneyGUI.tempMoneySet.remove(p);
			}
		}
		//nach 1 Sekunde beenden
		Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
			@Override
			public void run() {
				//beenden
				pl.getGameStateManager().stopCurrentGameState(table);
			}
		}, 20*1);
		
	}
	
	/**
	 * Reads the player first, because reset removes the table's inTable entry last and the
	 * hologram and map cleanup both need the player.
	 */
	public void stop(String table) {
		//Spieler holen
		Player p = pl.getInTable().get(table);
		//Hologramm löschen
		StartingState.holo.hide(p);
		//ArmorStand auf dem Tisch löschen
		for(ArmorStand stand : Roulette.getPl().getArmorStands().get(table)){
			stand.remove();
		}
		//Hologramm Tisch neu laden und armorstands neu laden
		new spawnTables(pl, table);

		//hashs löschen
		//Halten hashs
		Drehen.isRunning.put(pl.getArmorStands().get(table), false);
		//Restliche Hashs
		reset(p, table);
	}

	/**
	 * Drops the player's entries from each bet and spin map, then frees the table by removing it
	 * from inTable.
	 */
	private void reset(Player p, String table) {
		if (Drehen.playerStandHash.containsKey(p)) {
			// The stored value is a spawned stand, so it is removed from the world before its map
			// entry is dropped.
			Drehen.playerStandHash.get(p).remove();
			Drehen.playerStandHash.remove(p);
		}
		if (Drehen.playerPongLoc.containsKey(p)) {
			Drehen.playerPongLoc.remove(p);
		}
		if (pl.getGui().chevalHash.containsKey(p)) {
			pl.getGui().chevalHash.remove(p);
		}
		if (pl.getGui().transversalePlein.containsKey(p)) {
			pl.getGui().transversalePlein.remove(p);
		}
		if (pl.getGui().transversaleSimple.containsKey(p)) {
			pl.getGui().transversaleSimple.remove(p);
		}
		if (MoneyGUI.tempMoneySet.containsKey(p)) {
			MoneyGUI.tempMoneySet.remove(p);
		}
		if(pl.getGui().move.containsKey(p)){
			pl.getGui().move.remove(p);
		}
		if(pl.getInTable().containsKey(table)){
			pl.getInTable().remove(table);
		}
	}
	
}
