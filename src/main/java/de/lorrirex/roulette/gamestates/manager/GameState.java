/*
 * Base for table states that are started and stopped by table name; the constants index the
 * manager's state array in round order.
 */
package de.lorrirex.roulette.gamestates.manager;

public abstract class GameState {

	public abstract void start(String table);
	public abstract void stop(String table);
	
	public static final int STARTING_STATE = 0;
	public static final int INGAME_STATE = 1;
	public static final int ENDING_STATE = 2;
}
