/*
 * Chains display name, lore, enchantment and amount onto one stack. The meta is read once in the
 * constructor, and each setter changes that meta or the stack and returns the same builder.
 * build() then writes the meta back onto the stack.
 */
package de.lorrirex.roulette.util;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the menu items; each setter returns the builder, and build() puts the meta on the item.
 */
public class ItemBuilder {

    private ItemStack item;
    private ItemMeta meta;

    public ItemBuilder(Material material) {
        item = new ItemStack(material);
        meta = item.getItemMeta();
    }

    public ItemBuilder setDisplayName(String name) {
        meta.setDisplayName(name);
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        meta.setLore(Arrays.asList(lore));
        return this;
    }

    public ItemBuilder addEnchantment(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        meta.addEnchant(enchantment, level, ignoreLevelRestriction);
        return this;
    }

    public ItemBuilder setAmount(int amount) {
        item.setAmount(amount);
        return this;
    }

    /**
     * Returns the builder's own stack each time, so a second build() hands out the same object
     * with any later edits applied.
     */
    public ItemStack build() {
        item.setItemMeta(meta);
        return item;
    }
}
