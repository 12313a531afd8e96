package de.lorrirex.roulette.gamestates.manager;

import de.lorrirex.roulette.gamestates.EndingState;
import de.lorrirex.roulette.gamestates.IngameState;
import de.lorrirex.roulette.gamestates.StartingState;
import de.lorrirex.roulette.main.Roulette;

import java.util.HashMap;

public class GameStateManager {
	
	Roulette pl;
	/**
	 * Each array slot must hold the state whose ID constant equals its index.
	 */
	public GameStateManager(Roulette pl) {
		this.pl = pl;
		//Add new GameStates

		// in Array speichern
		GameStates[GameState.STARTING_STATE] = new StartingState(pl);
		GameStates[GameState.INGAME_STATE] = new IngameState(pl);
		GameStates[GameState.ENDING_STATE] = new EndingState(pl);
	}


	/*************************GAMESTATES*************************/
	//Array der ID aller gespeicherter GameStates
	private GameState[] GameStates = new GameState[3];
	//Speicher des GameState mit einer ID die mit ihrem Tische verknüpft ist :-)
	private HashMap<String, GameState> currentGameState = new HashMap<String, GameState>();
	//Speicher der ID des GameStates
	private HashMap<String, Integer> currentGameStateID = new HashMap<String, Integer>();
	
	/**
	 * A table without an ID starts at -1, so the first call runs STARTING_STATE; after
	 * ENDING_STATE the next ID would be 3, past the array, until stopCurrentGameState clears the
	 * ID.
	 */
	public void nextGameState(String table) {
		//Hashmap check
		if(!currentGameStateID.containsKey(table)){
			currentGameStateID.put(table, -1);
		}
		int nextID = currentGameStateID.get(table) + 1; 
		setGameState(nextID, table);
	}

	/**
	 * Setzt einen neuen GameState
	 * 
	 * @param GameStateIndex
	 *            GameState
	 * @param table
	 *            der Tisch, für den der State gelten soll
	 */
	public void setGameState(int GameStateIndex, String table) {
		
		// The old state stops before the new one starts, so its cleanup never runs after the new
		// state's setup.
		if (currentGameState.get(table) != null)
			//Lösche den alten GameState
			currentGameState.get(table).stop(table);

		// ID and state are stored before start(), so anything start() calls back into the manager
		// sees the new state.
		currentGameStateID.put(table, GameStateIndex);
		currentGameState.put(table, GameStates[GameStateIndex]); 
		//Starte den neuen GameState
		currentGameState.get(table).start(table);
	}
	
	/**
	 * Verwirft den GameState des Tisches, ohne stop() aufzurufen
	 */
	public void nullerGameState(String table) {
		//Lösche den alten GameState
		if(currentGameState.containsKey(table))
			currentGameState.remove(table);
		//Lösche die alte GameStateID
		if(currentGameStateID.containsKey(table))
			currentGameStateID.remove(table);
	}


	/**
	 * Stoppe den aktuellen GameState
	 * 
	 * @param table
	 *            der Tisch, für den der State gelten soll
	 */
	public void stopCurrentGameState(String table) {
		// stop() runs while the entry is still stored; both maps are then cleared so the next
		// nextGameState begins again at STARTING_STATE.
		if (currentGameState.containsKey(table))
		{
			//Stoppe GameState
			currentGameState.get(table).stop(table);
			//VERWERFE GAMESTATE aus dem Speicher
			currentGameState.remove(table);
		}
		if(currentGameStateID.containsKey(table)){
			currentGameStateID.remove(table);
		}
	}
	

	/**
	 * Hohle den aktuellen GameState
	 * 
	 * @param table
	 *            der Tisch, für den der State gelten soll
	 * @return GameState oder NULL, wenn nix
	 */
	public GameState getCurrentGameState(String table) {
		// Null or unknown tables return null, so callers must check before calling start or stop.
		if (table!=null)
			if (currentGameState.containsKey(table))
				return currentGameState.get(table);
		return null;
	}
	
}
