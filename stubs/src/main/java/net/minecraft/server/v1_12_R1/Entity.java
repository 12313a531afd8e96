/* Stand-in (stubs/) for the 1.12.2 server internals (NMS) that util/Hologram uses, not the real server. */
package net.minecraft.server.v1_12_R1;

/**
 * An entity the server knows; ids come from one counter, as in the game.
 */
public abstract class Entity {

	private static int entityCount;

	private final int id = ++entityCount;
	public World world;
	public double locX;
	public double locY;
	public double locZ;
	private String customName = "";
	private boolean customNameVisible;
	private boolean invisible;
	private boolean noGravity;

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

	public boolean getCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setInvisible(boolean flag) {
		invisible = flag;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean flag) {
		noGravity = flag;
	}
}
