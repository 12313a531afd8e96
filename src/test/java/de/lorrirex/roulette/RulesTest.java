/*
 * Checks the rules under the jobs on one table, "rules", set once before all tests. It covers each
 * bet's win test against every wheel slot, the stake bounds, the bet menu's shifts, the order of
 * game states in a round, and balances on file. Some tests write straight into the plug-in's
 * public maps and undo that in finally, since those maps outlive a test.
 */
package de.lorrirex.roulette;

import static de.lorrirex.roulette.TestServer.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorrirex.roulette.GUI.JoinTableGUI;
import de.lorrirex.roulette.GUI.MoneyGUI;
import de.lorrirex.roulette.main.Evaluate;
import de.lorrirex.roulette.main.SimpleAktionen;
import de.lorrirex.roulette.table.Drehen;
import de.lorrirex.roulette.util.GetColorFromNr;
import de.lorrirex.roulette.util.MoneySystem;

import java.io.File;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntPredicate;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: what each bet wins, the stake's bounds, the bet menu's number
 * shifts, the order of a round's game states and the balances on file.
 */
class RulesTest {

	/**
	 * The 18 red numbers, written out here independently of the lists in SimpleAktionen.
	 */
	private static final List<Integer> RED = Arrays.asList(1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);

	@BeforeAll
	static void rulesTable() {
		table("rules", 60, 0);
	}

	@AfterEach
	void noExceptions() {
		assertNoErrors();
	}

	@Test
	void eachBetWinsOnItsNumbersAndNoOtherZeroIncluded() {
		CraftPlayer p = player("Evaluator");
		JoinTableGUI gui = pl().getGui();
		// The table key "evaluate" exists only in this map and is removed again in finally.
		pl().getInTable().put("evaluate", p);
		// Fixed picks for the four bets that take the player's own numbers; the other bets use
		// their fixed lists.
		gui.plein.put(p, 17);
		gui.chevalHash.put(p, new Integer[] {3, 4});
		gui.transversalePlein.put(p, new Integer[] {7, 8, 9});
		gui.transversaleSimple.put(p, new Integer[] {10, 11, 12, 13, 14, 15});
		// The expected win for each bet, as a test on the drawn number. No predicate accepts 0:
		// for example, 0 % 3 == 1 and 0 % 2 == 1 are both false.
		Map<SimpleAktionen, IntPredicate> wins = new EnumMap<>(SimpleAktionen.class);
		wins.put(SimpleAktionen.PLEIN, n -> n == 17);
		wins.put(SimpleAktionen.CHEVAL, n -> n == 3 || n == 4);
		wins.put(SimpleAktionen.TRANSVERSALE_PLEIN, n -> n >= 7 && n <= 9);
		wins.put(SimpleAktionen.TRANSVERSALE_SIMPLE, n -> n >= 10 && n <= 15);
		wins.put(SimpleAktionen.CARRÉ, n -> n == 1 || n == 2 || n == 4 || n == 5);
		wins.put(SimpleAktionen.FIRST_LINE, n -> n % 3 == 1);
		wins.put(SimpleAktionen.SECOND_LINE, n -> n % 3 == 2);
		wins.put(SimpleAktionen.THIRD_LINE, n -> n > 0 && n % 3 == 0);
		wins.put(SimpleAktionen.RED, RED::contains);
		wins.put(SimpleAktionen.BLACK, n -> n > 0 && !RED.contains(n));
		wins.put(SimpleAktionen.PAIR, n -> n > 0 && n % 2 == 0);
		wins.put(SimpleAktionen.IMPAIR, n -> n % 2 == 1);
		wins.put(SimpleAktionen.MANQUE, n -> n >= 1 && n <= 18);
		wins.put(SimpleAktionen.PASSE, n -> n >= 19);
		try {
			for (int slot = 0; slot < 37; slot++) {
				// The loop slot is the ball's place on the wheel, 0 to 36, and getNrFromLocation
				// turns it into the number that the predicates are given.
				int n = GetColorFromNr.getNrFromLocation(slot);
				Drehen.playerPongLoc.put(p, slot);
				for (SimpleAktionen bet : SimpleAktionen.values()) {
					gui.move.put(p, bet);
					assertEquals(wins.get(bet).test(n), Evaluate.evaluatePlayersWin("evaluate"), bet + " on " + n);
				}
			}
			// The loop never tries a plein on 0, because the plein pick there is 17, so this case
			// checks it separately with the ball at slot 0.
			gui.plein.put(p, 0);
			gui.move.put(p, SimpleAktionen.PLEIN);
			Drehen.playerPongLoc.put(p, 0);
			assertTrue(Evaluate.evaluatePlayersWin("evaluate"));
		} finally {
			pl().getInTable().remove("evaluate");
			Drehen.playerPongLoc.remove(p);
		}
	}

	@Test
	void stakeStaysBetweenTheMinimumAndTheBalance() {
		money("Staker", 500);
		run("Staker click 60 64 0");
		run("Staker slot 15");
		assertEquals(499.0, MoneyGUI.tempMoneySet.get(player("Staker")));
		run("Staker slot 1");
		assertEquals(500.0, MoneyGUI.tempMoneySet.get(player("Staker")));
		assertTrue(seen("Staker").contains("§cYou do not have so much money. §o(10 : 500.0)"));
		run("Staker slot 10");
		run("Staker slot 6");
		assertEquals(11.0, MoneyGUI.tempMoneySet.get(player("Staker")));

		// With the balance at 5, slot 17 keeps the stake menu open; with 500, the same click opens
		// the bet menu.
		money("Staker", 5);
		run("Staker slot 17");
		assertEquals("§6Roulette: stake", menu("Staker").getTitle());
		money("Staker", 500);
		run("Staker slot 17");
		assertEquals("§6Roulette: bet", menu("Staker").getTitle());
	}

	@Test
	void betMenuShiftsStayWithinOneToThirtySix() {
		money("Shifter", 100);
		run("Shifter click 60 64 0");
		run("Shifter slot 17");
		CraftPlayer p = player("Shifter");
		JoinTableGUI gui = pl().getGui();
		// Going back to the stake menu before a pick leaves no bet chosen, so move is null.
		run("Shifter slot 16");
		run("Shifter slot 52");
		assertEquals("§6Roulette: stake", menu("Shifter").getTitle());
		assertNull(gui.move.get(p));
		run("Shifter slot 17");

		// Plein traced: four clicks on slot 7 reach 36, one on slot 26 gives 35, and four on slot
		// 25 end at 0. Each of these clicks also makes PLEIN the chosen bet.
		click("Shifter", "7", 4);
		assertEquals(36, (int) gui.plein.get(p));
		click("Shifter", "26", 1);
		assertEquals(35, (int) gui.plein.get(p));
		click("Shifter", "25", 4);
		assertEquals(0, (int) gui.plein.get(p));
		assertEquals(SimpleAktionen.PLEIN, gui.move.get(p));
		assertTrue(seen("Shifter").endsWith("§aYour current selection: §6Plein"));

		// Transversale simple moves three numbers per click: a right click resets it to 1–6 and
		// one click shifts it to 4–9. Eleven more clicks stop at 31–36 instead of running past 36.
		click("Shifter", "13 right", 1);
		assertArrayEquals(new Integer[] {1, 2, 3, 4, 5, 6}, gui.transversaleSimple.get(p));
		click("Shifter", "13", 1);
		assertArrayEquals(new Integer[] {4, 5, 6, 7, 8, 9}, gui.transversaleSimple.get(p));
		click("Shifter", "13", 11);
		assertArrayEquals(new Integer[] {31, 32, 33, 34, 35, 36}, gui.transversaleSimple.get(p));
		assertEquals(SimpleAktionen.TRANSVERSALE_SIMPLE, gui.move.get(p));

		// Twelve clicks on transversale plein reach 34–36, and thirteen right clicks bring it back
		// down to 1–3.
		click("Shifter", "14", 12);
		assertArrayEquals(new Integer[] {34, 35, 36}, gui.transversalePlein.get(p));
		click("Shifter", "14 right", 13);
		assertArrayEquals(new Integer[] {1, 2, 3}, gui.transversalePlein.get(p));
		assertEquals(SimpleAktionen.TRANSVERSALE_PLEIN, gui.move.get(p));

		// Eighteen clicks on cheval reach 35–36, and eighteen right clicks return it to 1–2.
		click("Shifter", "22", 18);
		assertArrayEquals(new Integer[] {35, 36}, gui.chevalHash.get(p));
		click("Shifter", "22 right", 18);
		assertArrayEquals(new Integer[] {1, 2}, gui.chevalHash.get(p));
		assertEquals(SimpleAktionen.CHEVAL, gui.move.get(p));
	}

	/**
	 * Clicks the same slot that many times; the slot text may end in " right" for a right click.
	 */
	private static void click(String name, String slot, int times) {
		for (int i = 0; i < times; i++) {
			run(name + " slot " + slot);
		}
	}

	/**
	 * Bet slot 45 loses with the ball on slot 0. The states come in this order, and "none" means
	 * the table had no game state left.
	 */
	@Test
	void aRoundGoesFromStartingToIngameToEnding() {
		money("Player", 100);
		join("Player", 60, 0, 45);
		assertEquals(Arrays.asList("StartingState", "IngameState", "EndingState", "none"), spin("Player", "rules", 0));
		assertTrue(seen("Player").contains("§cYou lost."));
	}

	/**
	 * Balances are stored as doubles and may drop below zero: 3 − 5 gives −2.0. Giving to an
	 * unknown name creates its entry, and a name with no entry reads as 0.0.
	 */
	@Test
	void balancesOnFileAreDoublesThatMayGoBelowZero() {
		money("Saver", 3);
		run("Admin /roulette remove Saver 5");
		run("Admin /roulette give Newcomer 5");
		YamlConfiguration file = YamlConfiguration.loadConfiguration(new File(DATA, "data/RouletteEconomy.yml"));
		assertEquals(-2.0, file.get("PlayerMoney.Saver"));
		assertEquals(5.0, file.get("PlayerMoney.Newcomer"));
		assertEquals(0.0, MoneySystem.getBalance("Nobody"));
	}
}
