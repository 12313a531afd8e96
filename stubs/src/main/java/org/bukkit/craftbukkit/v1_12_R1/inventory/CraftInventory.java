/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one. */
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {

	private final ItemStack[] items;
	private final String title;

	public CraftInventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/**
	 * Each item goes into the first empty slot; what finds none is returned by its argument index.
	 */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < stacks.length; i++) {
			int slot = 0;
			while (slot < items.length && items[slot] != null) {
				slot++;
			}
			if (slot < items.length) {
				items[slot] = stacks[i];
			} else {
				leftover.put(i, stacks[i]);
			}
		}
		return leftover;
	}
}
