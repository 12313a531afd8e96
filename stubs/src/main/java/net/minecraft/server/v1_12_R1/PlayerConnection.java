/* Stand-in (stubs/) for the 1.12.2 server internals (NMS) that util/Hologram uses, not the real server. */
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * One player's connection. It keeps what the player was sent: the spawned entities still shown,
 * so the hologram lines the player sees can be read, and tells each change to its listener.
 */
public class PlayerConnection {

	private final Map<Integer, String> shown = new LinkedHashMap<>();
	private final Consumer<String> listener;

	public PlayerConnection(Consumer<String> listener) {
		this.listener = listener;
	}

	public void sendPacket(Packet<?> packet) {
		if (packet instanceof PacketPlayOutSpawnEntityLiving) {
			PacketPlayOutSpawnEntityLiving spawn = (PacketPlayOutSpawnEntityLiving) packet;
			shown.put(spawn.id, spawn.customName);
			listener.accept("hologram + " + spawn.customName);
		} else if (packet instanceof PacketPlayOutEntityDestroy) {
			for (int id : ((PacketPlayOutEntityDestroy) packet).ids) {
				String name = shown.remove(id);
				if (name != null) {
					listener.accept("hologram - " + name);
				}
			}
		}
	}

	/**
	 * The names of the spawned entities the player still sees, in the order they came.
	 */
	public List<String> getShownNames() {
		return new ArrayList<>(shown.values());
	}
}
