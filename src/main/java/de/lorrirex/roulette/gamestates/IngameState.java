/*
 * Starts the wheel spin for a table through one Drehen instance that all tables share; stop does
 * nothing, so leaving this state needs no cleanup here.
 */
package de.lorrirex.roulette.gamestates;

import de.lorrirex.roulette.gamestates.manager.GameState;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.table.Drehen;

public class IngameState extends GameState {
	Roulette pl;
	
	public IngameState(Roulette pl) {
		this.pl = pl;
	}
	
	Drehen drehen = new Drehen();
	@Override
	public void start(String table) {
		//Drehen 
		drehen.spinThisShit(table);
	}
	
	@Override
	public void stop(String table) {
	}

}
