/*
 * Builds and opens a two-row inventory in which a player sets the stake for a roulette bet. The
 * stake lives in the shared static map tempMoneySet; on first open it is seeded with the player's
 * full balance from MoneySystem and is kept across later opens. The top row offers plus steps, the
 * bottom row minus steps, each showing the current stake, while slot 9 shows the live balance,
 * which can differ from the stake.
 */
package de.lorrirex.roulette.GUI;

import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.ItemBuilder;
import de.lorrirex.roulette.util.MoneySystem;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MoneyGUI {

    static Roulette pl = Roulette.getPl();
    static String plusCfg = pl.getConfig().getString("inventory.plus").replace("&", "§");
    static String minusCfg = pl.getConfig().getString("inventory.minus").replace("&", "§");

    /**
     * Static and keyed by Player so JoinTableGUI can read the same stake when computing the
     * winning line; an entry must exist before that screen shows an ACCEPT item.
     */
    public static HashMap<Player, Double> tempMoneySet = new HashMap<>();

    public static void openMoneyInv(Player p)
    {

        // Seeding only when absent keeps a stake the player already adjusted instead of resetting
        // it to the balance on every open.
        if (!tempMoneySet.containsKey(p)) tempMoneySet.put(p, MoneySystem.getBalance(p));

        Double playerAmount = tempMoneySet.get(p);


        // 9*2 gives slots 0 to 17: the first row holds the stake and the plus steps, the second
        // the balance, the minus steps and the continue item.
        Inventory inv = Bukkit.createInventory(null, 9*2 , pl.getConfig().getString("inventory.name.money").replace("&", "§"));

        // The first lore line is the step size, from "100 k" at slot 1 down to "1" at slot 6, and
        // the third shows the stake with a gold colour code.
        inv.setItem(1, new ItemBuilder(Material.STRING).setDisplayName(plusCfg).setLore("100 k", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(2, new ItemBuilder(Material.STRING).setDisplayName(plusCfg).setLore("10 k", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(3, new ItemBuilder(Material.STRING).setDisplayName(plusCfg).setLore("1000", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(4, new ItemBuilder(Material.STRING).setDisplayName(plusCfg).setLore("100", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(5, new ItemBuilder(Material.STRING).setDisplayName(plusCfg).setLore("10", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(6, new ItemBuilder(Material.STRING).setDisplayName(plusCfg).setLore("1", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());

        inv.setItem(0, new ItemBuilder(Material.GOLD_INGOT).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).setDisplayName("§6Take in: " + playerAmount).build());

        // Unlike the other items this queries MoneySystem again rather than using the stored
        // stake, so it shows the balance at the moment of opening.
        inv.setItem(9, new ItemBuilder(Material.ANVIL).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).setDisplayName("§6Your money: " + MoneySystem.getBalance(p)).build());

        inv.setItem(10, new ItemBuilder(Material.CLAY_BALL).setDisplayName(minusCfg).setLore("100 k", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(11, new ItemBuilder(Material.CLAY_BALL).setDisplayName(minusCfg).setLore("10 k", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(12, new ItemBuilder(Material.CLAY_BALL).setDisplayName(minusCfg).setLore("1000", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(13, new ItemBuilder(Material.CLAY_BALL).setDisplayName(minusCfg).setLore("100", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(14, new ItemBuilder(Material.CLAY_BALL).setDisplayName(minusCfg).setLore("10", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());
        inv.setItem(15, new ItemBuilder(Material.CLAY_BALL).setDisplayName(minusCfg).setLore("1", " ", "§6" + playerAmount).addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());

        // The lore is the stake turned into text by concatenation, e.g. 2500.0 becomes "2500.0".
        inv.setItem(17, new ItemBuilder(Material.STICK).setDisplayName("§aMove on!").setLore(playerAmount + "").addEnchantment(Enchantment.FIRE_ASPECT, 55, false).build());

        p.openInventory(inv);
    }
}
