/* Stand-in (stubs/) for the 1.12.2 server internals (NMS) that util/Hologram uses, not the real server. */
package net.minecraft.server.v1_12_R1;

public class EntityPlayer extends EntityLiving {

	public PlayerConnection playerConnection;

	public EntityPlayer(World world, PlayerConnection playerConnection) {
		super(world);
		this.playerConnection = playerConnection;
	}
}
