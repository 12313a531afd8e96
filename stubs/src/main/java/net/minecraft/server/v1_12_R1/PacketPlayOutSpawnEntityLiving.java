/* Stand-in (stubs/) for the 1.12.2 server internals (NMS) that util/Hologram uses, not the real server. */
package net.minecraft.server.v1_12_R1;

/**
 * Tells a client that a living entity is there: its id, name and position as they are now.
 */
public class PacketPlayOutSpawnEntityLiving implements Packet<Object> {

	public final int id;
	public final String customName;
	public final double x;
	public final double y;
	public final double z;

	public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
		id = entity.getId();
		customName = entity.getCustomName();
		x = entity.locX;
		y = entity.locY;
		z = entity.locZ;
	}
}
