/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * A world of blocks by block coordinates, all AIR until set, and of the armor stands spawned in
 * it. Its spawn is 0 64 0.
 */
public class CraftWorld implements World {

	private final String name;
	private final WorldServer handle = new WorldServer();
	private final Map<String, Material> blocks = new HashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private int lastEntityId;

	public CraftWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public WorldServer getHandle() {
		return handle;
	}

	@Override
	public Block getBlockAt(int x, int y, int z) {
		return new CraftBlock(this, x, y, z);
	}

	@Override
	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public Material getBlockType(int x, int y, int z) {
		Material type = blocks.get(key(x, y, z));
		return type == null ? Material.AIR : type;
	}

	public void setBlockType(int x, int y, int z, Material type) {
		if (type == Material.AIR) {
			blocks.remove(key(x, y, z));
		} else {
			blocks.put(key(x, y, z), type);
		}
	}

	private static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		// Only armor stands can be spawned in this stub; any other type throws, whereas the real
		// server spawns every spawnable entity type.
		if (type != EntityType.ARMOR_STAND) {
			throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
		}
		CraftArmorStand stand = new CraftArmorStand(this, newEntityId(), location);
		entities.put(stand.getEntityId(), stand);
		return stand;
	}

	public int newEntityId() {
		return ++lastEntityId;
	}

	/**
	 * The spawned entities still there, players aside.
	 */
	@Override
	public List<Entity> getEntities() {
		return new ArrayList<>(entities.values());
	}

	public Entity getEntity(int id) {
		return entities.get(id);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity.getEntityId());
	}

	@Override
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}
}
