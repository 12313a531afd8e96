/*
 * Drives each command and click of the plug-in end to end through the one server TestServer
 * shares, then checks files on disk, blocks at y 64, armor stands, menus, messages and balances.
 * Every test runs against the same server and plug-in, so each uses its own table names,
 * coordinates and players. The helpers here read the world and the open menus.
 */
package de.lorrirex.roulette;

import static de.lorrirex.roulette.TestServer.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorrirex.roulette.gamestates.IngameState;
import de.lorrirex.roulette.util.LocationsHandler;
import de.lorrirex.roulette.util.MoneySystem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each job of the plug-in, driven as a player or the console would in the stand-in server.
 */
class JobsTest {

	/**
	 * Runs after every test, so an exception logged since the previous check fails the test that
	 * caused it and not a later one.
	 */
	@AfterEach
	void noExceptions() {
		assertNoErrors();
	}

	/**
	 * Counts every armor stand in the world, so it can show that disabling the plug-in removes the
	 * stands of all tables.
	 */
	private static int standsInWorld() {
		int count = 0;
		for (Entity entity : SERVER.getWorld().getEntities()) {
			count += entity instanceof ArmorStand ? 1 : 0;
		}
		return count;
	}

	/**
	 * Tables always sit at y 64, the height every test teleports to, so only x and z vary.
	 */
	private static Material block(int x, int z) {
		return SERVER.getWorld().getBlockAt(x, 64, z).getType();
	}

	/**
	 * Reads Messages.yml from disk on each call, so it shows the file as it is after the plug-in
	 * was restarted with another language.
	 */
	private static String message(String key) {
		return YamlConfiguration.loadConfiguration(new File(DATA, "Messages.yml")).getString(key);
	}

	/**
	 * Returns the first slot whose item has exactly that display name, or -1 when none has it.
	 * Empty slots are skipped, and an item without a display name never matches because equals is
	 * called on the given name.
	 */
	private static int slotOf(Inventory menu, String name) {
		for (int slot = 0; slot < menu.getSize(); slot++) {
			if (menu.getItem(slot) != null && name.equals(menu.getItem(slot).getItemMeta().getDisplayName())) {
				return slot;
			}
		}
		return -1;
	}

	/**
	 * The table "saved", written to file before the server started, comes back with 37 stands. A
	 * round joined there shows 13 hologram lines after 60 ticks, and disabling the plug-in removes
	 * both the stands and the lines.
	 */
	@Test
	void startWritesTheFilesLoadsTheTablesAndStopClearsTheWorld() {
		assertTrue(new File(DATA, "config.yml").exists());
		assertEquals("&cYou don't have the permission to execute this command.", message("NO_Permission"));
		assertTrue(SERVER.getLog().contains("§4§l[ROULETTE] §aPlugin started."));
		assertEquals(Material.GOLD_BLOCK, block(100, 100));
		assertEquals(37, pl().getArmorStands().get("saved").size());

		money("Stopper", 50);
		join("Stopper", 100, 100, 1);
		ticks(60);
		assertEquals(13, hologram("Stopper").size());
		SERVER.disablePlugin(pl());
		assertEquals(0, standsInWorld());
		assertEquals(0, hologram("Stopper").size());

		// The message file follows language.lang only after the config is saved and the plug-in is
		// enabled again.
		pl().getConfig().set("language.lang", "de");
		pl().saveConfig();
		SERVER.enablePlugin(pl());
		assertEquals("&cDu hast dafür keine Berechtigung.", message("NO_Permission"));
		SERVER.disablePlugin(pl());
		pl().getConfig().set("language.lang", "en");
		pl().saveConfig();
		SERVER.enablePlugin(pl());
		ticks(1);
		assertEquals("&cYou don't have the permission to execute this command.", message("NO_Permission"));
		assertEquals(37, pl().getArmorStands().get("saved").size());
	}

	@Test
	void rouletteAloneShowsTheInfoAndHelpTheUsageList() {
		// Both a bare /roulette and an unknown argument fall back to the info text.
		for (String line : new String[] {"Guest /roulette", "Guest /roulette nonsense"}) {
			run(line);
			String info = seen("Guest");
			assertTrue(info.contains("§aName: §6Roulette") && info.contains("§aVersion: §61.0") && info.contains("§aAuthor: §6"), info);
		}
		// help, HILFE and commands all print the usage list, and the upper-case HILFE shows the
		// argument is matched regardless of case.
		for (String line : new String[] {"Guest /roulette help", "Guest /roulette HILFE", "Guest /roulette commands"}) {
			run(line);
			assertTrue(seen("Guest").contains("§c§o/roulette setTable (<tableName>) §3- §6Sets a table"));
		}
	}

	@Test
	void setTableSavesTheTableAtThePlayersBlockWithItsStands() throws Exception {
		// The player's coordinates are floored to the block: 20.7 becomes 20 and -3.4 becomes -4,
		// not -3, which the stored Z confirms.
		run("tp Admin 20.7 64.2 -3.4");
		run("Admin /roulette setTable t3");
		assertTrue(seen("Admin").contains("§6t3 §asuccesfully saved."));
		YamlConfiguration file = YamlConfiguration.loadConfiguration(new File(DATA, "data/RouletteTables.yml"));
		assertEquals("world 20 64 -4", file.getString("t3.location.World") + " " + file.getInt("t3.location.X") + " "
				+ file.getInt("t3.location.Y") + " " + file.getInt("t3.location.Z"));
		assertEquals(Material.GOLD_BLOCK, block(20, -4));
		Set<String> numbers = new TreeSet<>();
		for (ArmorStand stand : pl().getArmorStands().get("t3")) {
			assertFalse(stand.isDead());
			// Colour codes are stripped so only the number text is compared. The TreeSet drops
			// duplicates, so a size of 37 means 37 distinct names, including 0 and 36.
			numbers.add(stand.getCustomName().replaceAll("§.", ""));
		}
		assertEquals(37, numbers.size());
		assertTrue(numbers.contains("0") && numbers.contains("36"));

		// Without a name, the table is saved under the player's own name, here Setter.
		run("op Setter");
		run("tp Setter 20 64 20");
		run("Setter /roulette setTable");
		assertEquals(20, LocationsHandler.getLocation("Setter").getBlockZ());
	}

	@Test
	void tableListShowsTeleportsAndDeletes() {
		table("t4", 80, 0);
		run("Admin /roulette tablelist");
		assertEquals("§6Roulette: tables", menu("Admin").getTitle());
		assertTrue(seen("Admin").matches("(?s).*All tables: §6\\[.*t4.*\\].*"));

		run("Admin /roulette tablelist t4");
		assertEquals(80.5, player("Admin").getLocation().getX());
		run("Admin /roulette list");
		// A left click on a table's item teleports one block above the table, at y 65. A right
		// click deletes the table and removes its item from the open menu.
		run("Admin slot " + slotOf(menu("Admin"), "t4"));
		assertEquals(65, player("Admin").getLocation().getY());
		run("Admin slot " + slotOf(menu("Admin"), "t4") + " right");
		assertNull(LocationsHandler.getLocation("t4"));
		assertEquals(-1, slotOf(menu("Admin"), "t4"));
		run("Admin /roulette tablelist t4");
		assertTrue(seen("Admin").contains("Invalid table!"));
	}

	@Test
	void deleteTableClearsBlockRecordAndStands() {
		table("t5", 120, 0);
		// The stands are copied first so they can still be checked after deleteTable has run.
		List<ArmorStand> stands = new ArrayList<>(pl().getArmorStands().get("t5"));
		// Clears the earlier messages so only the delete replies are read below.
		seen("Admin");
		run("Admin /roulette deleteTable t5");
		assertTrue(seen("Admin").contains("§6t5 §asuccesfully deleted."));
		assertEquals(Material.AIR, block(120, 0));
		assertNull(LocationsHandler.getLocation("t5"));
		assertTrue(stands.stream().allMatch(ArmorStand::isDead));
		run("Admin /roulette deleteTable t5");
		run("Admin /roulette delTable nosuch");
		// Each failed delete sends exactly one line, and the alias delTable answers just as
		// deleteTable does.
		assertEquals("§7Roulette §6> §cInvalid table!\n§7Roulette §6> §cInvalid table!", seen("Admin"));
	}

	@Test
	void moneyCommandsKeepTheBalances() {
		// Worked through: Admin is set to 100, gets 50 more and loses 30, ending at 120, while
		// Other gets 20 then loses 5, ending at 15.
		run("Admin /roulette set 100");
		run("Admin /roulette give 50");
		run("Admin /roulette remove 30");
		run("Admin /roulette give Other 20");
		run("Admin /roulette remove Other 5");
		run("Admin /roulette get Other");
		run("Admin /roulette get");
		assertEquals(120.0, MoneySystem.getBalance("Admin"));
		String said = seen("Admin");
		assertTrue(said.contains("§6Other: §b15.0") && said.contains("§6Admin: §b120.0"), said);
		run("Admin /roulette set Other 7");
		assertTrue(seen("Admin").contains("§aYou set §b7.0 §ato §6Other"));

		// Together, the non-number amount and the call with too many words print exactly these
		// three lines.
		run("Admin /roulette give lots");
		run("Admin /roulette give a b c");
		assertEquals("§clots has to be a number.\n§c§o/roulette give <player> <money>\n§c§o/roulette give <money>", seen("Admin"));
		// Guest is not an op, so both commands are refused.
		run("Guest /roulette give 1000");
		run("Guest /roulette get");
		assertEquals("§cYou don't have the permission to execute this command.\n§cYou don't have the permission to execute this command.", seen("Guest"));

		// With useVaultEconomy on, give goes to the registered Economy, which ends at 30, and
		// Other's balance in the plug-in stays at the 7 set above.
		Economy eco = SERVER.getServicesManager().getRegistration(Economy.class).getProvider();
		pl().getConfig().set("useVaultEconomy", true);
		// The finally block turns the flag off even if the assertion fails, because the config is
		// shared by every later test.
		try {
			run("Admin /roulette give Other 30");
			assertEquals(30.0, eco.getBalance("Other"));
		} finally {
			pl().getConfig().set("useVaultEconomy", false);
		}
		assertEquals(7.0, MoneySystem.getBalance("Other"));
	}

	/**
	 * Second opens the table menu and moves on but never accepts. Gambler's staged stake starts at
	 * the full 1000 and is charged on accept, which leaves a balance of 0.0.
	 */
	@Test
	void aRoundTakesTheStakeSpinsAndPays() {
		table("t7", 140, 0);
		money("Gambler", 1000);
		money("Second", 100);
		run("Second click 140 64 0");
		run("Second slot 17");
		join("Gambler", 140, 0, 1);
		assertTrue(seen("Gambler").contains("§61000.0 §awas removed from your account."));
		assertEquals(0.0, MoneySystem.getBalance(player("Gambler")));
		ticks(40);
		assertTrue(hologram("Gambler").contains("§4§l§n1§f §02§f §4§l§n3"));

		// Second now tries to accept at the table Gambler has taken and is refused.
		run("Second slot 0");
		run("Second slot 53");
		assertTrue(seen("Second").contains("§cThis table is already occupied."));
		run("Gambler click 100 64 100");
		assertTrue(seen("Gambler").contains("§cYou are already in a round."));
		// Broke has a balance of 0.0, below the 10 shown in the message, so the click is refused.
		run("Broke click 100 64 100");
		assertTrue(seen("Broke").contains("§cYou do not have so much money. §o(10 : 0.0)"));

		// A running table can't be deleted, so the test waits until the table is in IngameState
		// before trying.
		ticksUntil(() -> pl().getGameStateManager().getCurrentGameState("t7") instanceof IngameState);
		run("Admin /roulette deleteTable t7");
		assertTrue(seen("Admin").contains("§6t7 §cis currently running."));
		// With the ball held on slot 23, the ball shows 1, the bet wins, and 2000 is paid on the
		// 1000 stake.
		spin("Gambler", "t7", 23);
		assertEquals("IT IS: §41", ball.getCustomName());
		String said = seen("Gambler");
		assertTrue(said.contains("§6Game starts...") && said.contains("§aYou win! §62000.0 will be added"), said);
		assertEquals(2000.0, MoneySystem.getBalance(player("Gambler")));
		// Once the round is over, the hologram lines are gone and the table is freed from the
		// in-table map.
		assertEquals(0, hologram("Gambler").size());
		assertFalse(pl().getInTable().containsKey("t7"));

		// Clicking one of the table's stands opens the stake menu just as clicking the block does.
		run("Gambler clickentity " + pl().getArmorStands().get("t7").get(5).getEntityId());
		assertEquals("§6Roulette: stake", menu("Gambler").getTitle());
		// The stake again starts at the full 2000, and bet slot 0 loses on the same ball slot, so
		// the balance drops to 0.0.
		run("Gambler slot 17");
		run("Gambler slot 0");
		run("Gambler slot 53");
		spin("Gambler", "t7", 23);
		assertTrue(seen("Gambler").contains("§cYou lost."));
		assertEquals(0.0, MoneySystem.getBalance(player("Gambler")));
		// After the round, the table block is still gold.
		Location free = LocationsHandler.getLocation("t7");
		assertEquals(Material.GOLD_BLOCK, free.getBlock().getType());
	}
}
