/* Stand-in (stubs/) for the 1.12.2 server internals (NMS) that util/Hologram uses, not the real server. */
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutEntityDestroy implements Packet<Object> {

	public final int[] ids;

	public PacketPlayOutEntityDestroy(int... ids) {
		this.ids = ids;
	}
}
