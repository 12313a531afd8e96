/*
 * Static lookups for the roulette wheel. getNrFromLocation turns a slot index around the ring into
 * the number that sits there, and getColorCode turns that number into a Minecraft section-sign
 * color prefix for stand names.
 */
package de.lorrirex.roulette.util;

public class GetColorFromNr {

    /**
     * Returns the dark green code for 0, dark red for the eighteen red numbers of the standard
     * wheel, and black for any other value, including numbers outside 0–36.
     */
    public static String getColorCode(Integer nr) {
        switch (nr) {
            case 0:
                return "§2";
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 12:
            case 14:
            case 16:
            case 18:
            case 19:
            case 21:
            case 23:
            case 25:
            case 27:
            case 30:
            case 32:
            case 34:
            case 36:
                return "§4";
            default:
                return "§0";
        }
    }

    /**
     * Maps slot indexes 0 to 36 to the single-zero wheel order starting 0, 32, 15, 19, so
     * neighbouring stands carry neighbouring wheel numbers.
     */
    public static Integer getNrFromLocation(Integer nr) {
        switch (nr) {
            case 0:
                // 00 is an octal int literal, which is zero.
                return 00;
            case 1:
                return 32;
            case 2:
                return 15;
            case 3:
                return 19;
            case 4:
                return 4;
            case 5:
                return 21;
            case 6:
                return 2;
            case 7:
                return 25;
            case 8:
                return 17;
            case 9:
                return 34;
            case 10:
                return 6;
            case 11:
                return 27;
            case 12:
                return 13;
            case 13:
                return 36;
            case 14:
                return 11;
            case 15:
                return 30;
            case 16:
                return 8;
            case 17:
                return 23;
            case 18:
                return 10;
            case 19:
                return 5;
            case 20:
                return 24;
            case 21:
                return 16;
            case 22:
                return 33;
            case 23:
                return 1;
            case 24:
                return 20;
            case 25:
                return 14;
            case 26:
                return 31;
            case 27:
                return 9;
            case 28:
                return 22;
            case 29:
                return 18;
            case 30:
                return 29;
            case 31:
                return 7;
            case 32:
                return 28;
            case 33:
                return 12;
            case 34:
                return 35;
            case 35:
                return 3;
            case 36:
                return 26;

        }
        // Any index outside 0–36 gives null.
        return null;
    }
}
