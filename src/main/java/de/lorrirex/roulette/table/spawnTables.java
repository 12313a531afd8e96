/*
 * Builds a table's wheel by spawning a ring of named, invisible armor stands around the stored
 * table location, one per slot, each labelled with the colored roulette number for its slot index.
 * The stands are registered under the table name. Each stand's spawn location is kept in the
 * static hashStandsLocation, which Drehen uses as the fixed slot positions.
 */
package de.lorrirex.roulette.table;

import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.GetColorFromNr;
import de.lorrirex.roulette.util.LocationsHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class spawnTables {

    Roulette pl;
    String table = "";
    ArrayList<ArmorStand> list = new ArrayList();
    /**
     * Spawn location per stand; it stays as recorded when the stands are later teleported.
     */
    public static HashMap<ArmorStand, Location> hashStandsLocation = new HashMap<ArmorStand, Location>();
    final double radius = Roulette.getPl().getConfig().getDouble("table.radius");

    final double solidaddedLocY = -0.776;
    /**
     * Stands sit 1.1 blocks below the table location.
     */
    final double addedLocY = -1.1;

    public spawnTables(Roulette pl, String table) {
        this.pl = pl;
        this.table = table;
        Location loc = LocationsHandler.getLocation(table);

        int nr = 0;
        // int compound assignment truncates, so the steps are 9 degrees up to 63 and 10 after
        // that, which gives 37 angles from 0 to 353
        for (int degree = 0; degree <= 360; degree += 9.999999999999993) {
            double radians = Math.toRadians(degree);
            double x = radius * Math.cos(radians);
            double z = radius * Math.sin(radians);
            // add and subtract mutate loc, so the same offset is removed after spawning to return
            // to the centre.
            loc.add(x, addedLocY, z);
            // Each of the 37 angles gets a stand, and index nr becomes the wheel slot.
            if (nr >= 0 && nr < 37) {
                // Slot index nr becomes the roulette number in wheel order, e.g. index 1 gives 32,
                // named with its color code in front.
                int tableNrPos = GetColorFromNr.getNrFromLocation(nr);
                spawnStand(loc, GetColorFromNr.getColorCode(tableNrPos) + tableNrPos, nr);
            }
            loc.subtract(x, addedLocY, z);
            nr++;
        }
        pl.getArmorStands().put(table, list);
    }

    private void spawnStand(Location loc, String name, int nr) {
        ArmorStand stand = (ArmorStand) loc.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
        stand.setGravity(false);
        stand.setVisible(false);
        stand.setCanPickupItems(false);
        stand.setSmall(false);
        stand.setCollidable(false);
        stand.setInvulnerable(true);
        stand.setCustomName(name);
        stand.setCustomNameVisible(true);
        stand.setBasePlate(false);
        stand.setArms(false);
        stand.setAI(false);
        stand.setRemoveWhenFarAway(false);
        list.add(stand);
        hashStandsLocation.put(stand, (stand.getLocation()));

    }

}
