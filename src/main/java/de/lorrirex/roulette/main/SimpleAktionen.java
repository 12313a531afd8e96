package de.lorrirex.roulette.main;

/**
 * The bets of the number-selection menu. getPossibilitys() gives the numbers a bet covers, joined
 * by ", "; plein, cheval and the transversales take the player's picks from JoinTableGUI instead,
 * so theirs are the menu's first picks. A win pays the stake times getMultiplier().
 */
public enum SimpleAktionen {

	PLEIN("Plein", 36, "0"),
	CHEVAL("Cheval", 18, "1, 2"),
	TRANSVERSALE_PLEIN("Transversale plein", 12, "1, 2, 3"),
	CARRÉ("Carré", 9, "1, 2, 4, 5"),
	TRANSVERSALE_SIMPLE("Transversale simple", 6, "1, 2, 3, 4, 5, 6"),
	FIRST_LINE("First line", 3, "1, 4, 7, 10, 13, 16, 19, 22, 25, 28, 31, 34"),
	SECOND_LINE("Second line", 3, "2, 5, 8, 11, 14, 17, 20, 23, 26, 29, 32, 35"),
	THIRD_LINE("Third line", 3, "3, 6, 9, 12, 15, 18, 21, 24, 27, 30, 33, 36"),
	RED("Red", 2, "1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36"),
	BLACK("Black", 2, "2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35"),
	PAIR("Pair", 2, "2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36"),
	IMPAIR("Impair", 2, "1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 27, 29, 31, 33, 35"),
	MANQUE("Manque", 2, "1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18"),
	PASSE("Passe", 2, "19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36");

	private String name;
	private int multiplier;
	private String possibilitys;

	SimpleAktionen(String name, int multiplier, String possibilitys) {
		this.name = name;
		this.multiplier = multiplier;
		this.possibilitys = possibilitys;
	}

	public String getName() {
		return name;
	}

	public int getMultiplier() {
		return multiplier;
	}

	public String getPossibilitys() {
		return possibilitys;
	}
}
