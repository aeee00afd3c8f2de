// Minecraft server console stand-in: its lines are in README.md.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;

public final class Console {

    public static void main(String[] args) throws Exception { run(new InputStreamReader(System.in, "UTF-8")); }

    public static void run(Reader input) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load();
        plugin.onEnable();
        BufferedReader lines = new BufferedReader(input);
        for(String line; (line = lines.readLine()) != null && !line.equals("stop"); ) {
            try {
                play(server, line.split(" "));
            } catch(RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        plugin.onDisable();
    }

    private static void play(Server server, String[] words) {
        Player player = words.length > 1 ? player(server, words[1]) : null;
        Location at = player == null ? server.getWorlds().get(0).getSpawnLocation() : player.getLocation();
        List<ItemStack> drops = new ArrayList<>();
        switch(words[0]) {
            case "join" -> {
                server.getOnlinePlayers().add(player = new Player(words[1], at));
                server.callEvent(new PlayerJoinEvent(player));
            }
            case "effect" -> player.addPotionEffect(new PotionEffect(words[2]));
            case "break" -> {
                BlockBreakEvent event = new BlockBreakEvent(new Block(Material.valueOf(words[2]), at), player);
                server.callEvent(event);
                if(event.isDropItems()) {
                    drop(event.getBlock().getDrops(), at);
                }
            }
            case "mob" -> {
                Arrays.stream(words, 2, words.length).forEach(word -> drops.add(new ItemStack(Material.valueOf(word))));
                System.out.println(words[1] + " died");
                // The dead mob is passed as its type name, where Bukkit's event carries a
                // LivingEntity.
                server.callEvent(new EntityDeathEvent(words[1], drops));
                drop(drops, at);
            }
            case "hit" -> {
                Player target = player(server, words[2]);
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, target, EntityDamageEvent.DamageCause.ENTITY_ATTACK);
                server.callEvent(event);
                if(!event.isCancelled()) {
                    System.out.println(words[2] + " is hit");
                }
            }
            case "kill" -> {
                System.out.println(words[1] + " died");
                server.callEvent(new PlayerDeathEvent(player, drops));
            }
            case "tick" -> server.tick(Long.parseLong(words[1]));
            case "look" -> System.out.println(player + "\n" + player.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
            default -> {
                boolean console = words[0].startsWith("/");
                CommandSender sender = console ? message -> System.out.println("[console] " + message) : player(server, words[0]);
                String[] typed = Arrays.copyOfRange(words, console ? 0 : 1, words.length);
                server.getCommand(typed[0].substring(1)).execute(sender, typed[0].substring(1), Arrays.copyOfRange(typed, 1, typed.length));
            }
        }
    }

    private static Player player(Server server, String name) {
        return server.getOnlinePlayers().stream().filter(player -> player.getDisplayName().equals(name)).findFirst().orElse(null);
    }

    private static void drop(List<ItemStack> drops, Location at) { drops.forEach(drop -> at.getWorld().dropItemNaturally(at, drop)); }
}
