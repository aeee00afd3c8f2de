// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final WorldBorder border;

    public World(String name) {
        this.name = name;
        this.border = new WorldBorder(name);
    }

    public String getName() { return name; }

    public WorldBorder getWorldBorder() { return border; }

    public void setGameRule(GameRule rule, Object value) { System.out.println("[" + name + "] game rule " + rule + " = " + value); }

    /**
     * Always 64 here, whatever the coordinates; Bukkit reads the terrain.
     */
    public int getHighestBlockYAt(int x, int z) { return 64; }

    public Location getSpawnLocation() { return new Location(this, 0, 65, 0); }

    public void dropItemNaturally(Location location, ItemStack item) { System.out.println("[" + name + "] " + item + " drops at " + location); }
}
