/*
 * Builds and opens a 54-slot bet selection inventory for one player, showing each roulette bet
 * type from SimpleAktionen with its multiplier and numbers. Per-player choices are kept in the
 * instance maps below, keyed by the Player object, and are seeded with defaults the first time
 * openInv runs for that player, so reopening shows the earlier choices. Slot 53 holds an ACCEPT
 * item only once a bet type is stored in move, and its winning line reads the stake from
 * MoneyGUI.tempMoneySet, so the money inventory must have been opened for that player first.
 */
package de.lorrirex.roulette.GUI;

import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.main.SimpleAktionen;
import de.lorrirex.roulette.util.ItemBuilder;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class JoinTableGUI {


    /**
     * Read once when the class loads, together with the two display strings below, so later
     * changes to the config file are not seen by these static fields.
     */
    static Roulette pl = Roulette.getPl();
    /**
     * Bet type the player has currently picked; null means nothing is picked yet and slot 53 stays
     * empty.
     */
    public HashMap<Player, SimpleAktionen> move = new HashMap<>();
    public HashMap<Player, Integer> plein = new HashMap<>();
    /**
     * Number groups for the bet types whose numbers the player picks, kept as arrays so they can
     * be printed with Arrays.toString.
     */
    public HashMap<Player, Integer[]> transversaleSimple = new HashMap<>();
    public HashMap<Player, Integer[]> transversalePlein = new HashMap<>();
    public HashMap<Player, Integer[]> chevalHash = new HashMap<>();
    /**
     * The ampersand-to-section-sign replace turns config colour codes into the form the client
     * renders, e.g. "&aPlus" becomes "§aPlus".
     */
    static String plusCfg = pl.getConfig().getString("inventory.plus").replace("&", "§");
    static String minusCfg = pl.getConfig().getString("inventory.minus").replace("&", "§");

    public void openInv(Player p)
    {
        // Defaults are written only when the key is absent, so values set by earlier interaction
        // survive each reopen; storing null in move still makes containsKey true, so this put runs
        // only once per player.
        if (!plein.containsKey(p)) plein.put(p, 0);
        if (!move.containsKey(p)) move.put(p, null);
        if (!transversaleSimple.containsKey(p)) transversaleSimple.put(p, new Integer[]{1,2,3,4,5,6});
        if (!transversalePlein.containsKey(p)) transversalePlein.put(p, new Integer[]{1,2,3});
        if (!chevalHash.containsKey(p)) chevalHash.put(p, new Integer[]{1, 2});

        // 6*9 gives the 54 slots 0 to 53, so 53 is the last slot, used for the ACCEPT item.
        Inventory inv = Bukkit.createInventory(null, 6*9, pl.getConfig().getString("inventory.name.NRselection").replace("&", "§"));

        // The two top-right items carry step labels of +10 and +1 in their first lore line, and
        // each shows the current plein number so the player sees the value being changed.
        inv.setItem(7, new ItemBuilder(Material.STRING).setDisplayName(plusCfg).setLore("+10", "§6Multiplier: " + SimpleAktionen.PLEIN.getMultiplier(), "§bCurrent Number: " + plein.get(p)).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(8, new ItemBuilder(Material.STRING).setDisplayName(plusCfg).setLore("+1", "§6Multiplier: " + SimpleAktionen.PLEIN.getMultiplier(), "§bCurrent Number: " + plein.get(p)).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());

        // Slots 25 and 26 mirror the plus items with the minus display name, on the row below the
        // plein anvil at 16.
        inv.setItem(25, new ItemBuilder(Material.CLAY_BALL).setDisplayName(minusCfg).setLore("+10", "§6Multiplier: " + SimpleAktionen.PLEIN.getMultiplier(), "§bCurrent Number: " + plein.get(p)).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(26, new ItemBuilder(Material.CLAY_BALL).setDisplayName(minusCfg).setLore("+1", "§6Multiplier: " + SimpleAktionen.PLEIN.getMultiplier(), "§bCurrent Number: " + plein.get(p)).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());

        inv.setItem(16, new ItemBuilder(Material.ANVIL).setDisplayName(SimpleAktionen.PLEIN.getName()).setLore("§6Multiplier: " + SimpleAktionen.PLEIN.getMultiplier(), "Current Number: " + plein.get(p)).build());

        inv.setItem(36, new ItemBuilder(Material.STONE).setLore("§6Multiplier: " + SimpleAktionen.PASSE.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.PASSE.getPossibilitys()).setDisplayName(SimpleAktionen.PASSE.getName()).build());
        inv.setItem(37, new ItemBuilder(Material.STEP).setLore("§6Multiplier: " + SimpleAktionen.MANQUE.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.MANQUE.getPossibilitys()).setDisplayName(SimpleAktionen.MANQUE.getName()).build());
        inv.setItem(45, new ItemBuilder(Material.IRON_INGOT).setLore("§6Multiplier: " + SimpleAktionen.PAIR.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.PAIR.getPossibilitys()).setDisplayName(SimpleAktionen.PAIR.getName()).build());
        inv.setItem(46, new ItemBuilder(Material.GOLD_INGOT).setLore("§6Multiplier: " + SimpleAktionen.IMPAIR.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.IMPAIR.getPossibilitys()).setDisplayName(SimpleAktionen.IMPAIR.getName()).build());
        inv.setItem(18, new ItemBuilder(Material.IRON_BARDING).setLore("§6Multiplier: " + SimpleAktionen.FIRST_LINE.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.FIRST_LINE.getPossibilitys()).setDisplayName(SimpleAktionen.FIRST_LINE.getName()).build());
        inv.setItem(19, new ItemBuilder(Material.GOLD_BARDING).setLore("§6Multiplier: " + SimpleAktionen.SECOND_LINE.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.SECOND_LINE.getPossibilitys()).setDisplayName(SimpleAktionen.SECOND_LINE.getName()).build());
        inv.setItem(20, new ItemBuilder(Material.DIAMOND_BARDING).setLore("§6Multiplier: " + SimpleAktionen.THIRD_LINE.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.THIRD_LINE.getPossibilitys()).setDisplayName(SimpleAktionen.THIRD_LINE.getName()).build());

        inv.setItem(0, new ItemBuilder(Material.COAL_BLOCK).setLore("§6Multiplier: " + SimpleAktionen.BLACK.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.BLACK.getPossibilitys()).setDisplayName(SimpleAktionen.BLACK.getName()).build());
        inv.setItem(1, new ItemBuilder(Material.REDSTONE_BLOCK).setLore("§6Multiplier: " + SimpleAktionen.RED.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.RED.getPossibilitys()).setDisplayName(SimpleAktionen.RED.getName()).build());

        // Stripping the brackets from Arrays.toString leaves a plain list, e.g. {1,2,3,4,5,6} is
        // shown as "1, 2, 3, 4, 5, 6".
        inv.setItem(13, new ItemBuilder(Material.COBBLESTONE).setLore("§6Multiplier: " + SimpleAktionen.TRANSVERSALE_SIMPLE.getMultiplier(), "Press right or left click to change your method:", "§6"+Arrays.toString(transversaleSimple.get(p)).replace("[","").replace("]","")).setDisplayName(SimpleAktionen.TRANSVERSALE_SIMPLE.getName()).build());
        inv.setItem(14, new ItemBuilder(Material.WOOD).setLore("§6Multiplier: " + SimpleAktionen.TRANSVERSALE_PLEIN.getMultiplier(), "Press right or left click to change your method:", "§6" + Arrays.toString(transversalePlein.get(p)).replace("[","").replace("]","")).setDisplayName(SimpleAktionen.TRANSVERSALE_PLEIN.getName()).build());
        inv.setItem(22, new ItemBuilder(Material.IRON_BLOCK).setLore("§6Multiplier: " + SimpleAktionen.CHEVAL.getMultiplier(), "Press right or left click to change your method:", "§6" + Arrays.toString(chevalHash.get(p)).replace("[","").replace("]","")).setDisplayName(SimpleAktionen.CHEVAL.getName()).build());
        inv.setItem(48, new ItemBuilder(Material.EMERALD).setLore("§6Multiplier: " + SimpleAktionen.CARRÉ.getMultiplier(), "§bPossible numbers: §6" + SimpleAktionen.CARRÉ.getPossibilitys()).setDisplayName(SimpleAktionen.CARRÉ.getName()).build());

        inv.setItem(52, new ItemBuilder(Material.SIGN).setDisplayName("§bGo back").setLore("Opens the " + pl.getConfig().getString("inventory.name.money").replace("&", "§") + " inventory.").build());

        // Without a chosen bet type there is no ACCEPT item, since its lore needs the type's name
        // and multiplier.
        if (move.get(p) != null)
        {
            // These four types use numbers stored per player, so their lore shows the player's
            // chosen values; every other type falls through to its fixed getPossibilitys list.
            if (move.get(p) == SimpleAktionen.CHEVAL || move.get(p) == SimpleAktionen.TRANSVERSALE_PLEIN || move.get(p) == SimpleAktionen.TRANSVERSALE_SIMPLE || move.get(p) == SimpleAktionen.PLEIN)
            {

                if (move.get(p) == SimpleAktionen.PLEIN)
                {
                    // The winning line multiplies the stored stake by the multiplier, e.g. a stake
                    // of 100.0 and a multiplier of 2 reads "Winning: 200.0"; if tempMoneySet has
                    // no entry for p the Double unboxes from null and throws.
                    inv.setItem(53, new ItemBuilder(Material.STICK).setLore("§6§l"  + move.get(p).getName(), "§6Current multiplier: §6" + move.get(p).getMultiplier(), "§bNumber: §6" + plein.get(p), "Winning: " + MoneyGUI.tempMoneySet.get(p) * move.get(p).getMultiplier()).setDisplayName("§aACCEPT").build());
                }
                else if (move.get(p) == SimpleAktionen.CHEVAL)
                {
                    // Unlike slot 22, the brackets are kept here, so the lore reads like "[1, 2]".
                    inv.setItem(53, new ItemBuilder(Material.STICK).setLore("§6§l" + move.get(p).getName(), "§6Current multiplier: §6" + move.get(p).getMultiplier(), "§bNumbers: §6" + Arrays.toString(chevalHash.get(p)), "Winning: " + MoneyGUI.tempMoneySet.get(p) * move.get(p).getMultiplier()).setDisplayName("§aACCEPT").build());
                }
                else if (move.get(p) == SimpleAktionen.TRANSVERSALE_SIMPLE)
                {
                    inv.setItem(53, new ItemBuilder(Material.STICK).setLore("§6§l" + move.get(p).getName(), "§6Current multiplier: §6" + move.get(p).getMultiplier(), "§bNumbers: §6" + Arrays.toString(transversaleSimple.get(p)), "Winning: " + MoneyGUI.tempMoneySet.get(p) * move.get(p).getMultiplier()).setDisplayName("§aACCEPT").build());
                }
                else if (move.get(p) == SimpleAktionen.TRANSVERSALE_PLEIN)
                {
                    inv.setItem(53, new ItemBuilder(Material.STICK).setLore("§6§l" + move.get(p).getName(), "§6Current multiplier: §6" + move.get(p).getMultiplier(), "§bNumbers: §6" + Arrays.toString(transversalePlein.get(p)), "Winning: " + MoneyGUI.tempMoneySet.get(p) * move.get(p).getMultiplier()).setDisplayName("§aACCEPT").build());
                }
            }
            else
            {

                // Bet types with a fixed number set show getPossibilitys instead of a per-player
                // array.
                inv.setItem(53, new ItemBuilder(Material.STICK).setLore("§6§l" + move.get(p).getName(), "§6Current multiplier: §6" + move.get(p).getMultiplier(), "§bPossible numbers: §6" + move.get(p).getPossibilitys(), "Winning: " + MoneyGUI.tempMoneySet.get(p) * move.get(p).getMultiplier()).setDisplayName("§aACCEPT").build());
            }
        }
        // All slots are filled before opening, so the player never sees a half-built inventory.
        p.openInventory(inv);
    }
}
