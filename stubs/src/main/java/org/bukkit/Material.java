/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit;

public enum Material {
	AIR, STONE, COBBLESTONE, WOOD, GOLD_BLOCK, IRON_BLOCK, COAL_BLOCK, REDSTONE_BLOCK, STEP, ANVIL, SIGN,
	STRING, CLAY_BALL, STICK, IRON_INGOT, GOLD_INGOT, EMERALD, IRON_BARDING, GOLD_BARDING, DIAMOND_BARDING
}
