/*
 * Registers four listener objects with Bukkit's plugin manager when constructed, each built with
 * the plugin and owned by it; creating a second instance registers a second set.
 */
package de.lorrirex.roulette.events.manager;

import de.lorrirex.roulette.commands.TableList;
import de.lorrirex.roulette.events.ClickOnTableEvent;
import de.lorrirex.roulette.events.gui.JoinTableEvent;
import de.lorrirex.roulette.events.gui.MoneyGUIEvent;
import de.lorrirex.roulette.main.Roulette;

import org.bukkit.plugin.PluginManager;

public class EventManager {

	public EventManager(Roulette pl) {
		PluginManager pm = pl.getServer().getPluginManager();
		pm.registerEvents(new ClickOnTableEvent(pl), pl);
		pm.registerEvents(new JoinTableEvent(pl), pl);
		pm.registerEvents(new MoneyGUIEvent(pl), pl);
		pm.registerEvents(new TableList(pl), pl);		
	}
}
