// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

    private final String name;
    private final List<PotionEffect> effects = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private GameMode gameMode = GameMode.ADVENTURE;
    private Scoreboard scoreboard;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public Player getPlayer() { return this; }

    public String getDisplayName() { return name; }

    public Location getLocation() { return location; }

    public World getWorld() { return location.getWorld(); }

    public PlayerInventory getInventory() { return inventory; }

    /**
     * Null until setScoreboard, where Bukkit starts each player on the main scoreboard.
     */
    public Scoreboard getScoreboard() { return scoreboard; }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    public void addPotionEffect(PotionEffect effect) { effects.add(effect); }

    public List<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects); }

    public void removePotionEffect(String type) { effects.removeIf(effect -> effect.getType().equals(type)); }

    @Override
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    /**
     * Location, volume and pitch are ignored; only the hearer and the sound are printed.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { System.out.println(name + " hears " + sound); }

    public void teleport(Location to) {
        location = to;
        System.out.println(name + " teleported to " + to);
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
        System.out.println(name + " game mode " + mode);
    }

    @Override
    public String toString() { return name + " in " + location + ", " + gameMode + ", inventory " + inventory + ", effects " + effects; }
}
