/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one. */
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

/**
 * Its looks (visible, small, base plate, arms) are a client's matter and are not kept.
 */
public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {

	public CraftArmorStand(CraftWorld world, int id, Location location) {
		super(world, id, location);
	}

	@Override
	public EntityType getType() {
		return EntityType.ARMOR_STAND;
	}

	@Override
	public void setVisible(boolean visible) {
	}

	@Override
	public void setSmall(boolean small) {
	}

	@Override
	public void setBasePlate(boolean basePlate) {
	}

	@Override
	public void setArms(boolean arms) {
	}
}
