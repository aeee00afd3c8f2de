// Minecraft server and Bukkit API stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private record Task(Runnable run, long first, long period) {}

    private final List<World> worlds = new ArrayList<>(List.of(new World("world"), new World("Spawn")));
    private final List<Player> players = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long ticks;

    public Server() { Bukkit.server = this; }

    @SuppressWarnings("unchecked")
    JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        return (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    }

    public Command getCommand(String name) { return commands.get(name); }

    public List<World> getWorlds() { return worlds; }

    public World getWorld(String name) { return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null); }

    public List<Player> getOnlinePlayers() { return players; }

    /**
     * Prints one console line, where Bukkit also sends the message to online players.
     */
    public void broadcastMessage(String message) { System.out.println("[broadcast] " + message); }

    /**
     * Returns the server itself, where Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() { return this; }

    /**
     * The plugin argument is ignored here; Bukkit ties each listener to its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    void callEvent(Object event) {
        for(Listener listener: listeners) {
            for(Method method: listener.getClass().getMethods()) {
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch(ReflectiveOperationException e) {
                        System.out.println("error: " + e.getCause());
                    }
                }
            }
        }
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
        tasks.add(new Task(run, ticks + delay, period));
        return tasks.size() - 1;
    }

    public void cancelTask(int id) { tasks.set(id, null); }

    void tick(long n) {
        for(long end = ticks + n; ticks < end; ) {
            ticks++;
            for(int id = 0; id < tasks.size(); id++) {
                Task task = tasks.get(id);
                if(task != null && ticks >= task.first && (ticks - task.first) % task.period == 0) {
                    task.run.run();
                }
            }
        }
    }

    public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
