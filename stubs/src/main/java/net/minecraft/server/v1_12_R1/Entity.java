/* Stand-in (stubs/) for the 1.12.2 server internals (NMS) that util/Hologram uses, not the real server. */
package net.minecraft.server.v1_12_R1;

/**
 * An entity the server knows; ids come from one counter, as in the game. What only changes how a
 * client draws it (name shown, invisible, gravity) is not kept.
 */
public abstract class Entity {

	private static int entityCount;

	private final int id = ++entityCount;
	public World world;
	public double locX;
	public double locY;
	public double locZ;
	private String customName = "";

	public Entity(World world) {
		this.world = world;
	}

	public int getId() {
		return id;
	}

	/**
	 * Entities are equal by id, and hash by it.
	 */
	@Override
	public boolean equals(Object object) {
		return object instanceof Entity && ((Entity) object).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	public void setPosition(double x, double y, double z) {
		locX = x;
		locY = y;
		locZ = z;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean flag) {
	}

	public void setInvisible(boolean flag) {
	}

	public void setNoGravity(boolean flag) {
	}
}
