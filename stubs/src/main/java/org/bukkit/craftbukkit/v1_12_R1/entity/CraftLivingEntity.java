/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one. */
package org.bukkit.craftbukkit.v1_12_R1.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.LivingEntity;

/**
 * An entity with an id, a position and a name. What only changes how a client draws or moves it
 * (gravity, AI, visibility and the like) has nothing to act on here and is not kept.
 */
public abstract class CraftLivingEntity implements LivingEntity {

	protected final CraftWorld world;
	private final int id;
	private Location location;
	private String customName;
	private boolean dead;

	protected CraftLivingEntity(CraftWorld world, int id, Location location) {
		this.world = world;
		this.id = id;
		this.location = location.clone();
	}

	/**
	 * A new Location each call.
	 */
	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public int getEntityId() {
		return id;
	}

	@Override
	public void remove() {
		dead = true;
		world.removeEntity(this);
	}

	@Override
	public boolean isDead() {
		return dead;
	}

	@Override
	public String getCustomName() {
		return customName;
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void setCustomNameVisible(boolean flag) {
	}

	@Override
	public void setGravity(boolean gravity) {
	}

	@Override
	public void setInvulnerable(boolean flag) {
	}

	@Override
	public void setCanPickupItems(boolean pickup) {
	}

	@Override
	public void setCollidable(boolean collidable) {
	}

	@Override
	public void setAI(boolean ai) {
	}

	@Override
	public void setRemoveWhenFarAway(boolean remove) {
	}

	/**
	 * Entities other than players read no messages.
	 */
	@Override
	public void sendMessage(String message) {
	}

	@Override
	public String getName() {
		return customName != null ? customName : getType().name();
	}

	/**
	 * The plug-in declares no permission; an undeclared one is granted to ops only.
	 */
	@Override
	public boolean hasPermission(String name) {
		return isOp();
	}

	@Override
	public boolean isOp() {
		return false;
	}

	@Override
	public void setOp(boolean value) {
	}
}
