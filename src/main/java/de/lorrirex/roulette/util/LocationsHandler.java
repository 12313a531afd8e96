/*
 * Stores roulette table positions in data/RouletteTables.yml, loaded once into a static
 * YamlConfiguration when the class loads. Each top-level key is a table name holding its world and
 * block coordinates. setTable and deleteTable change the in-memory config and write it out. The
 * lookups scan the top-level keys and compare block coordinates against getLocation.
 */
package de.lorrirex.roulette.util;

import de.lorrirex.roulette.main.Roulette;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationsHandler {

    static File file = new File(Roulette.getPl().getDataFolder() + "/data", "RouletteTables.yml");
    static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static void setTable(Location loc, String tableName) {
        cfg.set(tableName + ".location.World", loc.getWorld().getName());
        cfg.set(tableName + ".location.X", loc.getBlockX());
        cfg.set(tableName + ".location.Y", loc.getBlockY());
        // Only block coordinates are stored, so the exact point within a block is lost.
        cfg.set(tableName + ".location.Z", loc.getBlockZ());
        save();

    }

    public static void deleteTable(String table) {
        if (cfg.contains(table)) {
            cfg.set(table, null);
            save();
        }
    }

    public static boolean isATable(Location loc) {
        // Compares the world and block coordinates, so any point inside the table's block matches,
        // and the first table found wins.
        for (String table : cfg.getConfigurationSection("").getKeys(false)) {
            if (loc.getBlockX() == getLocation(table).getBlockX() && loc.getBlockY() == getLocation(table).getBlockY() && loc.getBlockZ() == getLocation(table).getBlockZ() && loc.getWorld().getName().equals(cfg.getString(table + ".location.World"))) {
                return true;
            }
        }
        return false;
    }

    public static String getTableFromLocation(Location loc) {

        for (String table : cfg.getConfigurationSection("").getKeys(false)) {
            if (loc.getBlockX() == getLocation(table).getBlockX() && loc.getBlockY() == getLocation(table).getBlockY() && loc.getBlockZ() == getLocation(table).getBlockZ() && loc.getWorld().getName().equals(cfg.getString(table + ".location.World"))) {
                return table;
            }
        }
        // An empty string means no table occupies this block.
        return "";
    }

    public static String[] getAllTables() {
        ArrayList<String> list = new ArrayList<>();
        for (String tables : cfg.getConfigurationSection("").getKeys(false)) {
            // Listing the tables also places a gold block at each table location where one is
            // missing.
            if (getLocation(tables).getBlock().getType() != Material.GOLD_BLOCK) {
                getLocation(tables).getBlock().setType(Material.GOLD_BLOCK);
            }
            list.add(tables);
        }
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        return array;
    }

    public static Location getLocation(String tablename) {
        if (cfg.contains(tablename)) {
            String world = cfg.getString(tablename + ".location.World");
            // Returns the block centre horizontally (+0.5) and the block's bottom vertically; e.g.
            // stored 10, 64, −3 gives 10.5, 64, −2.5. The result is null when the name is unknown.
            double x = cfg.getInt(tablename + ".location.X") + 0.5;
            int y = cfg.getInt(tablename + ".location.Y");
            double z = cfg.getInt(tablename + ".location.Z") + 0.5;
            return new Location(Bukkit.getWorld(world), x, y, z);
        }
        return null;
    }

    private static void save() {
        try {
            cfg.save(file);
        } catch (IOException ex) {
            // On failure only a console message is sent, and the change stays in memory.
            Bukkit.getConsoleSender().sendMessage("§4§l[ROULETTE] §cERROR: Could not save RouletteTables.yml file.");
        }
    }

}
