/*
 * Opens a round for the seated player. It withdraws their stake and builds a hologram of the wheel
 * numbers, with the numbers they bet on shown bold and underlined. After a delay it switches the
 * table to the in-game state. The bet numbers come from the join GUI's per-player arrays for
 * cheval and transversale bets, from the single plein number, or from the move's own string. The
 * hologram is one static field shared by all tables and created on first use.
 */
package de.lorrirex.roulette.gamestates;

import de.lorrirex.roulette.GUI.JoinTableGUI;
import de.lorrirex.roulette.GUI.MoneyGUI;
import de.lorrirex.roulette.gamestates.manager.GameState;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.main.SimpleAktionen;
import de.lorrirex.roulette.util.GetColorFromNr;
import de.lorrirex.roulette.util.Hologram;
import de.lorrirex.roulette.util.LocationsHandler;
import de.lorrirex.roulette.util.MoneySystem;
import de.lorrirex.roulette.util.Msg;

import java.util.Arrays;

import org.apache.commons.lang.ArrayUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class StartingState extends GameState {

	Roulette pl;
	
	public StartingState(Roulette pl) {
		this.pl = pl;
	}
	
	@Override
	public void start(String table) {
		//Geld abziehen
		Player p = pl.getInTable().get(table);
		p.sendMessage(Msg.moneyRemoved.replace("[MONEY]", MoneyGUI.tempMoneySet.get(p)+""));
		MoneySystem.remove(p, MoneyGUI.tempMoneySet.get(p));
		
		holo(table);
		
		//nach ... Sekunden States wechseln
		Bukkit.getScheduler().runTaskLater(Roulette.getPl(), new Runnable() {
			@Override
			public void run() {
				p.sendMessage(Msg.gameStarts);
				pl.getGameStateManager().setGameState(INGAME_STATE, table);
			}
		}, 20*2+14);
		
	}

	@Override
	public void stop(String table) {
	}

	/**
	 * Shared by every table; created lazily in holo and hidden for the player in EndingState.stop.
	 */
	public static Hologram holo;
	private void holo(String table) {
		//Hologramm erstellen
		if(pl.getInTable().containsKey(table)){
			Player p=pl.getInTable().get(table);
			JoinTableGUI gui = pl.getGui();

			if(gui.move.containsKey(p)){
				
				// Collects the bet's numbers as a comma-and-space list, which is parsed back into
				// integers below. For example, a cheval on 2 and 3 gives "2, 3".
				String zahlen="";
				
				//Welche Zahlen wurde alles gesetzt
				if (gui.move.get(p)==SimpleAktionen.CHEVAL||gui.move.get(p)==SimpleAktionen.TRANSVERSALE_PLEIN||gui.move.get(p)==SimpleAktionen.TRANSVERSALE_SIMPLE|| gui.move.get(p) == SimpleAktionen.PLEIN) {
					if (gui.move.get(p) == SimpleAktionen.PLEIN) {
						zahlen = gui.plein.get(p)+"";
					} else if (gui.move.get(p) == SimpleAktionen.CHEVAL) {
						for (int i = 0; i < gui.chevalHash.get(p).length; i++) {
							if (zahlen.equals("")) {
								zahlen = gui.chevalHash.get(p)[i]+"";
							} else {
								zahlen += ", "+gui.chevalHash.get(p)[i];
							}
						}
					}else if (gui.move.get(p) == SimpleAktionen.TRANSVERSALE_SIMPLE) {
						for (int i = 0; i < gui.transversaleSimple.get(p).length; i++) {
							if (zahlen.equals("")) {
								zahlen = gui.transversaleSimple.get(p)[i]+"";
							} else {
								zahlen += ", "+gui.transversaleSimple.get(p)[i];
							}
						}
					}else if (gui.move.get(p) == SimpleAktionen.TRANSVERSALE_PLEIN) {
						for (int i = 0; i < gui.transversalePlein.get(p).length; i++) {
							
							if (zahlen.equals("")) {
								zahlen = gui.transversalePlein.get(p)[i]+"";
							} else {
								zahlen += ", "+gui.transversalePlein.get(p)[i];
							}
						}
					}
				}else{
					// Other bet types supply their numbers as a string from the move, which must
					// use the same ", " separator to parse.
					zahlen = gui.move.get(p).getPossibilitys();
				}
				
				// 13 rows: row 0 holds zero, and rows 1 to 12 each hold three consecutive numbers,
				// covering 1 to 36.
				String[] list = new String[13];
				String[] players = zahlen.split(", ");
				Integer[] playerPossibles = new Integer[players.length];
				for (int i = 0; i < players.length; i++) {
					playerPossibles[i]=Integer.parseInt(players[i]);
				}
				Arrays.sort(playerPossibles);
				
				//0
				if(ArrayUtils.contains(playerPossibles, 0)){
					list[0] = GetColorFromNr.getColorCode(0) + "§l§n"+0;
				}else {
					list[0] = GetColorFromNr.getColorCode(0) + "" + 0;
				}
				// nr advances by three per row, so row 1 shows 1 2 3 and row 12 shows 34 35 36.
				int nr = 1;
				for(int i = 1; i<list.length; i++){
					int first = nr;
					String firstS = "";
					nr++;
					int scnd = nr;
					String scndS = "";
					nr++;
					int third = nr;
					String thirdS = "";
					nr++;
					
					if(ArrayUtils.contains(playerPossibles, first)){
						// §l§n makes the number bold and underlined, marking it as part of the
						// bet.
						firstS = GetColorFromNr.getColorCode(first) + "§l§n"+first;
					}else {
						firstS = GetColorFromNr.getColorCode(first) + "" + first;
					}
					if(ArrayUtils.contains(playerPossibles, scnd)){
						scndS = GetColorFromNr.getColorCode(scnd) + "§l§n"+scnd;
					}else {
						scndS = GetColorFromNr.getColorCode(scnd) + "" + scnd;
					}
					if(ArrayUtils.contains(playerPossibles, third)){
						thirdS = GetColorFromNr.getColorCode(third) + "§l§n"+third;
					}else {
						thirdS = GetColorFromNr.getColorCode(third) + "" + third;
					}
					
					
					// §f resets the colour to white before each separating space, so the next
					// number's colour code starts cleanly.
					list[i] = 
							firstS
							+ "§f "
							+ scndS
							+ "§f "
							+ thirdS;
				}
				if(holo==null){
					holo = new Hologram(Roulette.getPl());
				}
				// If the table has no stored location, no hologram is shown; the height offset
				// comes from the table.hologramHeight config value.
				if(LocationsHandler.getLocation(table)!=null){
					holo.create(p, list, LocationsHandler.getLocation(table).clone()
							.add(0, pl.getConfig().getDouble("table.hologramHeight"), 0));
					holo.showAllRadius(p, 20); 
				}
				return;
			}
		}
	}



}
