// Bukkit API stand-in.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }

    /**
     * Unlike Bukkit, the new world is not added to the server, so getWorld won't find it.
     */
    public static World createWorld(WorldCreator creator) { return new World(creator.name()); }

    public static void broadcastMessage(String message) { server.broadcastMessage(message); }

    public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

    public static Server getScheduler() { return server; }

    public static World getWorld(String name) { return server.getWorld(name); }

    public static Server getScoreboardManager() { return server; }
}
