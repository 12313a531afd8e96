/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.enchantments;

public abstract class Enchantment {

	public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT", 2) {
	};

	private final String name;
	private final int maxLevel;

	protected Enchantment(String name, int maxLevel) {
		this.name = name;
		this.maxLevel = maxLevel;
	}

	public String getName() {
		return name;
	}

	public int getStartLevel() {
		return 1;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
