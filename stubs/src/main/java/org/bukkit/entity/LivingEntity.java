/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.entity;

public interface LivingEntity extends Entity {

	void setCanPickupItems(boolean pickup);

	void setCollidable(boolean collidable);

	void setAI(boolean ai);

	void setRemoveWhenFarAway(boolean remove);
}
