// Bukkit API stand-in.
package org.bukkit;

/**
 * Changes are only printed, not kept as in Bukkit.
 */
public class WorldBorder {

    private final String world;

    WorldBorder(String world) { this.world = world; }

    public void setCenter(double x, double z) { show("centre " + x + "," + z); }

    public void setSize(double size) { show("size " + size); }

    public void setSize(double size, long seconds) { show("size " + size + " over " + seconds + " s"); }

    public void reset() { show("reset"); }

    private void show(String change) { System.out.println("[" + world + "] border " + change); }
}
