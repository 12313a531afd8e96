/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one. */
package org.bukkit.craftbukkit.v1_12_R1.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemMeta implements ItemMeta {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/**
	 * A level outside the enchantment's range is refused unless the restriction is ignored.
	 */
	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) {
			return false;
		}
		enchantments.put(ench, level);
		// Returns true even when the same level was already set, unlike the server's meta, which
		// returns false when the enchantment is unchanged.
		return true;
	}

	@Override
	public CraftItemMeta clone() {
		try {
			CraftItemMeta copy = (CraftItemMeta) super.clone();
			copy.setLore(lore);
			copy.enchantments = new LinkedHashMap<>(enchantments);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}
}
