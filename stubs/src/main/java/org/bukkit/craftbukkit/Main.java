/* Stand-in host (stubs/) for a Spigot 1.12.2 server, not the real one: its launcher. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;

/**
 * Starts the server in the current folder with each jar in plugins/, then runs 20 ticks a second on
 * the main thread. Console lines are read on another thread and run at the next tick.
 */
public class Main {

	public static void main(String[] args) throws InterruptedException {
		CraftServer server = new CraftServer(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		List<Plugin> loaded = new ArrayList<>();
		if (jars != null) {
			// Jars load and enable in file-name order here, whereas Bukkit orders them by the
			// dependencies their plugin.yml declares.
			Arrays.sort(jars);
			for (File jar : jars) {
				try {
					loaded.add(server.loadPlugin(jar));
				} catch (Exception e) {
					server.logError("Could not load " + jar, e);
				}
			}
		}
		for (Plugin plugin : loaded) {
			server.enablePlugin(plugin);
		}
		server.log("Done. Console: stop | op NAME | deop NAME | tp NAME X Y Z | entities"
				+ " | NAME /command | NAME click X Y Z | NAME clickentity ID | NAME slot N [right]");

		ConcurrentLinkedQueue<String> lines = new ConcurrentLinkedQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (IOException e) {
				server.logError("Console closed", e);
			}
		}, "Console reader");
		reader.setDaemon(true);
		reader.start();

		while (true) {
			long next = System.nanoTime() + 50000000L;
			for (String line; (line = lines.poll()) != null;) {
				if (!handle(server, line)) {
					server.shutdown();
					return;
				}
			}
			server.tick();
			long wait = next - System.nanoTime();
			if (wait > 0) {
				Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
			}
		}
	}

	/**
	 * Runs one console line; false for "stop".
	 */
	public static boolean handle(CraftServer server, String line) {
		String[] words = line.trim().split(" +");
		CraftWorld world = server.getWorld();
		try {
			switch (words[0]) {
			case "":
				return true;
			case "stop":
				server.log("Stopping the server");
				return false;
			case "op":
			case "deop":
				server.player(words[1]).setOp(words[0].equals("op"));
				server.log("Made " + words[1] + (words[0].equals("op") ? " a server operator" : " no longer a server operator"));
				return true;
			case "tp":
				server.player(words[1]).teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				return true;
			case "entities":
				for (Entity entity : world.getEntities()) {
					if (entity instanceof ArmorStand) {
						Location loc = entity.getLocation();
						server.log(String.format(Locale.ROOT, "%d %s %.2f %.2f %.2f", entity.getEntityId(), entity.getCustomName(), loc.getX(), loc.getY(), loc.getZ()));
					}
				}
				return true;
			default:
				playerLine(server, world, words, line.trim());
				return true;
			}
		} catch (RuntimeException e) {
			server.log("Unknown or incomplete line: " + line + " (" + e + ")");
			return true;
		}
	}

	private static void playerLine(CraftServer server, CraftWorld world, String[] words, String line) {
		if (words.length < 2) {
			throw new IllegalArgumentException("no action");
		}
		if (words[1].startsWith("/")) {
			String command = line.substring(words[0].length()).trim();
			CraftPlayer player = server.player(words[0]);
			server.log(words[0] + " issued server command: " + command);
			// A Spigot server fires PlayerCommandPreprocessEvent before it runs a player's
			// command; here the line goes straight to dispatchCommand.
			server.dispatchCommand(player, command.substring(1));
		} else if (words[1].equals("click")) {
			int x = Integer.parseInt(words[2]);
			int y = Integer.parseInt(words[3]);
			int z = Integer.parseInt(words[4]);
			server.callEvent(new PlayerInteractEvent(server.player(words[0]), Action.RIGHT_CLICK_BLOCK, world.getBlockAt(x, y, z)));
		} else if (words[1].equals("clickentity")) {
			Entity entity = world.getEntity(Integer.parseInt(words[2]));
			if (entity == null) {
				server.log("No entity " + words[2]);
			} else {
				server.callEvent(new PlayerInteractAtEntityEvent(server.player(words[0]), entity));
			}
		} else if (words[1].equals("slot")) {
			int slot = Integer.parseInt(words[2]);
			boolean right = words.length > 3 && words[3].equals("right");
			InventoryView view = server.player(words[0]).getOpenInventory();
			if (view == null) {
				server.log(words[0] + " has no menu open");
			} else {
				server.callEvent(new InventoryClickEvent(view, slot, right ? ClickType.RIGHT : ClickType.LEFT, right ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL));
			}
		} else {
			throw new IllegalArgumentException("unknown action " + words[1]);
		}
	}
}
