/* Stand-in (stubs/) for the Spigot 1.12.2 API, not the real server: only the members the plug-in calls. */
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {

	void setVisible(boolean visible);

	void setSmall(boolean small);

	void setBasePlate(boolean basePlate);

	void setArms(boolean arms);
}
