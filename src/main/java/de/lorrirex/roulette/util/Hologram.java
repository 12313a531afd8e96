/*
 * Builds client-side holograms. create makes packet-only armor stands, one per text line stacked
 * downward, and remembers which player each belongs to. The show methods send spawn packets only
 * to that owning player. hide sends destroy packets and forgets the entries, so after hide the
 * lines must be created again before they can be shown. showTemp pairs an immediate spawn with a
 * scheduled hide.
 */
package de.lorrirex.roulette.util;

import de.lorrirex.roulette.main.Roulette;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Hologram {

    Roulette pl;
    /**
     * Each stand maps to the one player who may see it; several stands may share a player.
     */
    private HashMap<EntityArmorStand, Player> entityList = new HashMap<EntityArmorStand, Player>();
    private double DISTANCE = 0.22D;

    public Hologram(Roulette pl) {
        this.pl = pl;
    }

    public void show(Player p) {
        int nr = 0;
        for (Map.Entry<EntityArmorStand, Player> armor : entityList.entrySet()) {
            // Packets are spaced 3 ticks apart in HashMap iteration order, so lines appear one by
            // one.
            if (armor.getValue() == p) {
                sendPacket(armor.getValue(), armor.getKey(), nr);
                nr += 3;
            }
        }
    }

    /**
     * delay counts the ticks before the spawn packet is sent.
     */
    private void sendPacket(Player p, EntityArmorStand stand, Integer delay) {
        Bukkit.getScheduler().runTaskLater(Roulette.getPl(), new Runnable() {

            @Override
            public void run() {
                PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(stand);
                ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
            }
        }, delay);
    }

    public void showTemp(Player p, int secs) {
        for (Map.Entry<EntityArmorStand, Player> armor : entityList.entrySet()) {
            if (armor.getValue() == p) {
                PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(armor.getKey());
                ((CraftPlayer) armor.getValue()).getHandle().playerConnection.sendPacket(packet);
            }
        }
        // Bukkit delays are in ticks, 20 per second, so 5 secs hides after 100 ticks.
        Bukkit.getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
            @Override
            public void run() {
                hide(p);
            }
        }, (20 * secs));
    }

    public void hide(Player p) {
        ArrayList<EntityArmorStand> list = new ArrayList<EntityArmorStand>();
        for (Map.Entry<EntityArmorStand, Player> armor : entityList.entrySet()) {
            if (armor.getValue() == p) {
                PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(new int[]{armor.getKey().getId()});
                ((CraftPlayer) armor.getValue()).getHandle().playerConnection.sendPacket(packet);
                // Removal waits until after the loop, because removing from the map while
                // iterating its entry set would fail.
                list.add(armor.getKey());
            }
        }
        for (EntityArmorStand stand : list) {
            entityList.remove(stand);
        }
    }

    public void create(Player p, String[] textArray, Location location) {
        int count = 0;
        for (String text : textArray) {
            EntityArmorStand entity = new EntityArmorStand((((CraftWorld) location.getWorld())).getHandle(), location.getX(), location.getY(), location.getZ());
            entity.setCustomName(text);
            entity.setCustomNameVisible(true);
            entity.setInvisible(true);
            entity.setNoGravity(true);
            entityList.put(entity, p);
            // Each following line sits 0.22 lower; e.g. three lines from y 70 land at 70, 69.78
            // and 69.56.
            location.subtract(0.0D, DISTANCE, 0.0D);
            count++;

        }
        // Lifts the caller's Location back by count × 0.22, since subtract changed the object that
        // was passed in.
        for (int i = 0; i < count; i++) {
            location.add(0.0D, DISTANCE, 0.0D);
        }

    }

    public void showAllRadius(Player mainPlayer, int radius) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            // Each nearby player is shown only their own stands, since show filters by owner.
            if (player.getLocation().distance(mainPlayer.getLocation()) <= radius) {
                show(player);

            }
        }
    }

    public void showAll() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            show(player);

        }
    }

    public void showAllTemp(int secs) {
        for (Player all : Bukkit.getOnlinePlayers()) {
            showTemp(all, secs);
        }
    }

    public void hideAll() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            hide(player);

        }
    }

}
