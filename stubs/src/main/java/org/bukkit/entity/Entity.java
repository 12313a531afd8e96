/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {

	Location getLocation();

	boolean teleport(Location location);

	World getWorld();

	int getEntityId();

	void remove();

	boolean isDead();

	EntityType getType();

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);

	void setGravity(boolean gravity);

	void setInvulnerable(boolean flag);
}
