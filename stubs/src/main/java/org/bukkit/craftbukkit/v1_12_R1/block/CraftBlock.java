/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one. */
package org.bukkit.craftbukkit.v1_12_R1.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

public class CraftBlock implements Block {

	private final CraftWorld world;
	private final int x;
	private final int y;
	private final int z;

	public CraftBlock(CraftWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public Material getType() {
		return world.getBlockType(x, y, z);
	}

	@Override
	public void setType(Material type) {
		// Only records the new type; the real server also applies block physics and updates
		// neighbouring blocks.
		world.setBlockType(x, y, z, type);
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
