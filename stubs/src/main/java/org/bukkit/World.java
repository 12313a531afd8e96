/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {

	String getName();

	Block getBlockAt(int x, int y, int z);

	Block getBlockAt(Location location);

	Entity spawnEntity(Location location, EntityType type);

	List<Entity> getEntities();

	Location getSpawnLocation();
}
