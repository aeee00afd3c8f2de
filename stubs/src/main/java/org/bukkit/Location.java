// Bukkit API stand-in.
package org.bukkit;

/**
 * Unlike Bukkit's Location, this has no yaw or pitch.
 */
public record Location(World getWorld, double x, double y, double z) {

    @Override
    public String toString() { return getWorld.getName() + " " + Math.round(x) + "," + Math.round(y) + "," + Math.round(z); }
}
