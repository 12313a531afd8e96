/*
 * Animates a roulette spin for one table in two scheduled phases. spinThisShit spawns the player's
 * ball stand through rollPlayerPong. Each tick it then moves every ring stand one slot forward
 * along the fixed slot locations in spawnTables.hashStandsLocation, while the ball moves one slot
 * backward. After 37 × maxRounds ticks the task cancels itself and hands over to togetherSpin,
 * which names the result and moves ring and ball forward together for 111 ticks before switching
 * the table to ENDING_STATE. Per-table progress lives in timesHash and taskHash, keyed by table
 * name, while the ball's start slot and stand are kept per player in static maps.
 */
package de.lorrirex.roulette.table;

import de.lorrirex.roulette.gamestates.manager.GameState;
import de.lorrirex.roulette.main.Roulette;
import de.lorrirex.roulette.util.GetColorFromNr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Drehen {

    /**
     * Last scheduled task id, shared by all tables; taskHash keeps the per-table copy that each
     * runnable uses to cancel itself.
     */
    int taskID;
    HashMap<String, Integer> taskHash = new HashMap<String, Integer>();
    /**
     * Ticks elapsed in the current phase per table; reset to 0 when each phase starts, and the
     * offset that drives every position.
     */
    HashMap<String, Integer> timesHash = new HashMap<String, Integer>();
    /**
     * Slot index, from 0 to ring size − 1, where the ball started; set by rollPlayerPong and read
     * every tick and to pick the result.
     */
    public static HashMap<Player, Integer> playerPongLoc = new HashMap<Player, Integer>();
    public static HashMap<Player, ArmorStand> playerStandHash = new HashMap<Player, ArmorStand>();
    public static HashMap<ArrayList<ArmorStand>, Boolean> isRunning = new HashMap<ArrayList<ArmorStand>, Boolean>();

    public void spinThisShit(String table) {
        Player p = Roulette.getPl().getInTable().get(table);
        ArrayList<ArmorStand> list = Roulette.getPl().getArmorStands().get(table);
        isRunning.put(list, true);
        ArmorStand playerPong = rollPlayerPong(table);
        playerStandHash.put(Roulette.getPl().getInTable().get(table), playerPong);
        Random rdm = new Random();
        // Rounds lie in [minRdmCircles, minRdmCircles + maxRdmCircles − 1]; e.g. 3 and 4 give 3 to
        // 6 rounds, so 111 to 222 ticks.
        final int maxRounds = Roulette.getPl().getConfig().getInt("game.minRdmCircles") + rdm.nextInt(Roulette.getPl().getConfig().getInt("game.maxRdmCircles"));
        timesHash.put(table, 0);
        taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Roulette.getPl(), new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    ArmorStand stand = list.get(i);
                    int use = i;
                    if (use < list.size() - 1) {
                        use++;
                    } else {
                        use = 0;
                    }
                    // Stand i goes to slot (i + 1 + ticks) mod size; e.g. size 37, i 36, ticks 0
                    // gives slot 0, so the ring turns one slot per tick.
                    for (int y = 0; y < timesHash.get(table); y++) {
                        if (use < list.size() - 1) {
                            use++;
                        } else {
                            use = 0;
                        }
                    }
                    // The ball moves the opposite way, to slot (start − 1 − ticks) mod size; e.g.
                    // start 5, ticks 2 gives slot 2.
                    int pLocUse = playerPongLoc.get(p);
                    if (pLocUse > 0) {
                        pLocUse--;
                    } else {
                        pLocUse = list.size() - 1;
                    }
                    for (int y = 0; y < timesHash.get(table); y++) {
                        if (pLocUse > 0) {
                            pLocUse--;
                        } else {
                            pLocUse = list.size() - 1;
                        }
                    }
                    // Positions come from the spawn-time locations, not the stands' current ones,
                    // so moving the stands never shifts the slots.
                    if (spawnTables.hashStandsLocation.containsKey(list.get(use))) {
                        Location newLoc = spawnTables.hashStandsLocation.get(list.get(use));
                        stand.teleport(newLoc);

                        playerPong.teleport(spawnTables.hashStandsLocation.get((list.get(pLocUse))).clone().add(0, 0.2, 0));
                    }
                }
                timesHash.put(table, timesHash.get(table) + 1);
                // 37 × maxRounds ticks are whole laps of a 37-slot ring, so at the last tick ring
                // and ball are back on their start slots.
                if (timesHash.get(table) == 37 * maxRounds) {
                    Bukkit.getScheduler().cancelTask(taskHash.get(table));
                    togetherSpin(table, playerPong);
                }
            }
        }, 0L, 1L);
        taskHash.put(table, taskID);
    }

    private void togetherSpin(String table, ArmorStand playerPong) {
        Player p = Roulette.getPl().getInTable().get(table);
        ArrayList<ArmorStand> list = Roulette.getPl().getArmorStands().get(table);
        // The ball ended the first phase on its start slot, so that slot decides the number shown.
        int nr = GetColorFromNr.getNrFromLocation(playerPongLoc.get(p));
        playerPong
                .setCustomName("IT IS: " + GetColorFromNr.getColorCode(nr)
                        + nr);
        timesHash.put(table, 0);

        taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Roulette.getPl(), new Runnable() {

            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    ArmorStand stand = list.get(i);
                    int use = i;
                    if (use < list.size() - 1) {
                        use++;
                    } else {
                        use = 0;
                    }
                    for (int y = 0; y < timesHash.get(table); y++) {
                        if (use < list.size() - 1) {
                            use++;
                        } else {
                            use = 0;
                        }
                    }
                    int pLocUse = playerPongLoc.get(p);
                    // The ball now uses (start + 1 + ticks), the same offset as the stands, so it
                    // rides along with the stand that began at its start slot.
                    if (pLocUse < list.size() - 1) {
                        pLocUse++;
                    } else {
                        pLocUse = 0;
                    }
                    for (int y = 0; y < timesHash.get(table); y++) {
                        if (pLocUse < list.size() - 1) {
                            pLocUse++;
                        } else {
                            pLocUse = 0;
                        }
                    }
                    if (spawnTables.hashStandsLocation.containsKey(list.get(use))) {
                        stand.teleport(spawnTables.hashStandsLocation.get(list.get(use)));
                        playerPong.teleport(spawnTables.hashStandsLocation.get((list.get(pLocUse))).clone().add(0, 0.2, 0));
                    }
                }
                timesHash.put(table, timesHash.get(table) + 1);
                // 111 ticks are three laps of 37 slots.
                if (timesHash.get(table) == 111) {
                    Bukkit.getScheduler().cancelTask(taskHash.get(table));
                    // Dropping the counter lets the next spin start from a fresh entry.
                    timesHash.remove(table);
                    Roulette.getPl().getGameStateManager().setGameState(GameState.ENDING_STATE, table);
                }
            }
        }, 0L, 1L);
        taskHash.put(table, taskID);
    }

    private ArmorStand rollPlayerPong(String table) {
        // Picks a random slot in [0, ring size), records it for the seated player and spawns the
        // invisible, gravity-free ball stand 0.2 above that slot.
        int pongLocNr = new Random().nextInt(Roulette.getPl().getArmorStands().get(table).size());
        playerPongLoc.put(Roulette.getPl().getInTable().get(table), pongLocNr);
        Location rdmStandLoc = Roulette.getPl().getArmorStands().get(table).get(pongLocNr).getLocation().add(0, 0.2, 0);
        ArmorStand stand = (ArmorStand) rdmStandLoc.getWorld().spawnEntity(rdmStandLoc, EntityType.ARMOR_STAND);
        stand.setGravity(false);
        stand.setVisible(false);
        stand.setCanPickupItems(false);
        stand.setSmall(false);
        stand.setCollidable(false);
        stand.setInvulnerable(true);
        stand.setCustomName("YOURS");
        stand.setCustomNameVisible(true);
        stand.setBasePlate(false);
        stand.setArms(false);
        return stand;
    }

}
