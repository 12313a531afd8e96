/*
 * Decides whether the player seated at a table won the spin. It turns the ball's location into a
 * pocket number and checks that number against the bet stored per player in the plugin's
 * JoinTableGUI.
 */
package de.lorrirex.roulette.main;

import de.lorrirex.roulette.GUI.JoinTableGUI;
import de.lorrirex.roulette.table.Drehen;
import de.lorrirex.roulette.util.GetColorFromNr;

import org.bukkit.entity.Player;

public class Evaluate {

	static Roulette pl = Roulette.getPl();

	public static boolean evaluatePlayersWin(String table) {
		// Gibt true zurück wenn der Spieler gewonnen hat.

		if(pl.getInTable().containsKey(table)) {
			Player p = pl.getInTable().get(table);
			
			if(Drehen.playerPongLoc.containsKey(p)) {
				
			
			JoinTableGUI gui = pl.getGui();
			
			int winningNR = GetColorFromNr.getNrFromLocation(Drehen.playerPongLoc.get(p));
			
			// PLEIN and the three multi-number bets keep their numbers in per-player GUI fields;
			// every other move carries a fixed list in its enum constant.
			if(gui.move.get(p) == SimpleAktionen.CHEVAL || gui.move.get(p) == SimpleAktionen.TRANSVERSALE_PLEIN || gui.move.get(p) == SimpleAktionen.TRANSVERSALE_SIMPLE || gui.move.get(p) == SimpleAktionen.PLEIN) {
				if(gui.move.get(p) == SimpleAktionen.PLEIN) {
					if(gui.plein.get(p) == winningNR) {
						return true;
					}else {
						return false;
					}
				}else if(gui.move.get(p) == SimpleAktionen.CHEVAL) {
					for (int i = 0; i < gui.chevalHash.get(p).length; i++) {
						if(gui.chevalHash.get(p)[i] == winningNR) {
							return true;
						}
					}
					return false;					
				}else if(gui.move.get(p) == SimpleAktionen.TRANSVERSALE_SIMPLE) {
					for (int i = 0; i < gui.transversaleSimple.get(p).length; i++) {
						if(gui.transversaleSimple.get(p)[i] == winningNR) {
							return true;
						}
					}
					return false;
				}else if(gui.move.get(p) == SimpleAktionen.TRANSVERSALE_PLEIN) {
					for (int i = 0; i < gui.transversalePlein.get(p).length; i++) {
						if(gui.transversalePlein.get(p)[i] == winningNR) {
							return true;
						}
					}
					return false;
				}		
			}else {
				// The list is split on ", ", e.g. "1, 2, 3" gives three entries and a winning 2
				// matches the second.
				String stringArray[] = gui.move.get(p).getPossibilitys().split(", ");
		        
				for (int i = 0; i < stringArray.length; i++) {
				    if(winningNR == Integer.parseInt(stringArray[i])) {
				    	return true;
				    }
				}
				return false;
			}
			}
		}
		// Reached when no player sits at the table or no ball location is stored for them, so
		// missing state counts as a loss.
		return false;
	}
}
