/* Stand-in (stubs/) for the 1.12.2 server internals (NMS) that util/Hologram uses, not the real server. */
package net.minecraft.server.v1_12_R1;

public abstract class EntityLiving extends Entity {

	public EntityLiving(World world) {
		super(world);
	}
}
