package de.lorrirex.roulette;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorrirex.roulette.gamestates.manager.GameState;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.table.Drehen;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.Inventory;

/**
 * One stand-in server with the plug-in loaded from its plugin.yml and enabled, shared by every test
 * of a run: the plug-in's classes read Roulette.getPl() into static fields once. A table "saved" at
 * 100 64 100 is on file before the start. "Admin" is an op.
 */
public final class TestServer {

	public static final File FOLDER = new File("target/test-server");
	public static final File DATA = new File(FOLDER, "plugins/Roulette");
	public static final CraftServer SERVER = start();
	public static ArmorStand ball;
	private static int checkedLog;

	private TestServer() {
	}

	private static CraftServer start() {
		try {
			if (FOLDER.exists()) {
				try (Stream<java.nio.file.Path> files = Files.walk(FOLDER.toPath())) {
					files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
				}
			}
			new File(DATA, "data").mkdirs();
			Files.write(new File(DATA, "data/RouletteTables.yml").toPath(),
					"saved:\n  location:\n    World: world\n    X: 100\n    Y: 64\n    Z: 100\n".getBytes("UTF-8"));
			CraftServer server = new CraftServer(FOLDER, new PrintStream(new OutputStream() {
				@Override
				public void write(int b) {
				}
			}));
			server.enablePlugin(server.loadPlugin(TestServer.class.getClassLoader()));
			server.tick();
			Main.handle(server, "op Admin");
			return server;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static Roulette pl() {
		return Roulette.getPl();
	}

	/**
	 * A console line, as typed into the stand-in server.
	 */
	public static void run(String line) {
		Main.handle(SERVER, line);
	}

	public static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			SERVER.tick();
		}
	}

	public static void ticksUntil(BooleanSupplier done) {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			SERVER.tick();
		}
		assertTrue(done.getAsBoolean(), "not reached in 1000 ticks");
	}

	public static CraftPlayer player(String name) {
		return SERVER.player(name);
	}

	/**
	 * The messages the player was sent since the last call, one a line.
	 */
	public static String seen(String name) {
		List<String> messages = player(name).getMessages();
		String text = String.join("\n", messages);
		messages.clear();
		return text;
	}

	public static Inventory menu(String name) {
		return player(name).getOpenInventory() == null ? null : player(name).getOpenInventory().getTopInventory();
	}

	public static List<String> hologram(String name) {
		return player(name).getHandle().playerConnection.getShownNames();
	}

	/**
	 * Admin stands at x 64 z and sets the table there.
	 */
	public static void table(String table, int x, int z) {
		run("tp Admin " + x + " 64 " + z);
		run("Admin /roulette setTable " + table);
	}

	public static void money(String name, double amount) {
		run("Admin /roulette set " + name + " " + amount);
	}

	/**
	 * The player clicks the table block, moves on with the staged stake, picks the bet in that
	 * slot and accepts.
	 */
	public static void join(String name, int x, int z, int betSlot) {
		run(name + " click " + x + " 64 " + z);
		run(name + " slot 17");
		run(name + " slot " + betSlot);
		run(name + " slot 53");
	}

	/**
	 * Ticks until the table's round is over, with the ball kept on that slot of the wheel. Returns
	 * the game states the table went through; the ball is left in {@link #ball}.
	 */
	public static List<String> spin(String name, String table, int ballSlot) {
		CraftPlayer p = player(name);
		List<String> states = new ArrayList<>();
		for (int i = 0; i < 1000 && !states.contains("none"); i++) {
			GameState state = pl().getGameStateManager().getCurrentGameState(table);
			String stateName = state == null ? "none" : state.getClass().getSimpleName();
			if (states.isEmpty() || !states.get(states.size() - 1).equals(stateName)) {
				states.add(stateName);
			}
			if (Drehen.playerPongLoc.containsKey(p)) {
				Drehen.playerPongLoc.put(p, ballSlot);
				ball = Drehen.playerStandHash.get(p);
			}
			ticks(1);
		}
		return states;
	}

	/**
	 * No exception was logged since the last check.
	 */
	public static void assertNoErrors() {
		List<String> log = SERVER.getLog();
		List<String> errors = log.subList(checkedLog, log.size()).stream().filter(line -> line.contains("Exception")).collect(Collectors.toList());
		checkedLog = log.size();
		assertEquals(new ArrayList<String>(), errors);
	}
}
