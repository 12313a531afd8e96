/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one. */
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A player. What the player would see goes to the server's log behind "[NAME] ": each message,
 * each menu opened (title, then each filled slot), each hologram line sent or taken away, and
 * each move.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {

	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle;
	private final List<String> messages = new ArrayList<>();
	private boolean op;
	private InventoryView view;

	public CraftPlayer(CraftServer server, CraftWorld world, String name) {
		super(world, world.newEntityId(), world.getSpawnLocation());
		this.server = server;
		this.name = name;
		this.handle = new EntityPlayer(world.getHandle(), new PlayerConnection(this::show));
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public EntityType getType() {
		return EntityType.PLAYER;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}

	@Override
	public void setOp(boolean value) {
		op = value;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		show(message);
	}

	/**
	 * Every message this player was sent.
	 */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public boolean teleport(Location location) {
		super.teleport(location);
		show(String.format(Locale.ROOT, "moved to %.2f %.2f %.2f", location.getX(), location.getY(), location.getZ()));
		return true;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(inventory, this);
		show("menu " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				show("  " + slot + ": " + item.getType() + " x" + item.getAmount()
						+ (meta.getDisplayName() != null ? " " + meta.getDisplayName() : "")
						+ (meta.getLore() != null ? " " + meta.getLore() : ""));
			}
		}
		return view;
	}

	@Override
	public void closeInventory() {
		if (view != null) {
			view = null;
			show("menu closed");
		}
	}

	/**
	 * The menu open before the player, or null.
	 */
	@Override
	public InventoryView getOpenInventory() {
		return view;
	}

	private void show(String line) {
		server.log("[" + name + "] " + line);
	}
}
