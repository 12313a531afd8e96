/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A click in the menu a player has open. Raw slots below the top inventory's size are that
 * inventory's slots; the ones after it lie in the player's own inventory, which holds nothing here.
 */
public class InventoryClickEvent extends Event implements Cancellable {

	private final InventoryView view;
	private final int rawSlot;
	private final ClickType click;
	private final InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click, InventoryAction action) {
		this.view = view;
		this.rawSlot = rawSlot;
		this.click = click;
		this.action = action;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public int getSlot() {
		int size = view.getTopInventory().getSize();
		return rawSlot < size ? rawSlot : rawSlot - size;
	}

	public ItemStack getCurrentItem() {
		return rawSlot < view.getTopInventory().getSize() ? view.getTopInventory().getItem(rawSlot) : null;
	}

	public ClickType getClick() {
		return click;
	}

	public InventoryAction getAction() {
		return action;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
