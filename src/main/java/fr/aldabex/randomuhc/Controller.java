/*
 * Plugin entry point holding the game state that the listener, timer and scoreboard read. On
 * enable it registers the listener and command, builds a random item-to-item map, creates the
 * scoreboard and sets up the first loaded world. start() snapshots the online players, restarts
 * the timer, spreads players on a circle and equips them. The timer then drives updateTime and
 * setDay, which turn on PvP on day 2 and shrink the border from day 6. Deaths shrink the player
 * list until one player remains and wins.
 */
package fr.aldabex.randomuhc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class Controller extends JavaPlugin {

    /**
     * Every Material constant, used both as the keys that get remapped and as the pool that
     * targets are drawn from.
     */
    private static final List<Material> materials = Arrays.asList(Material.values());

    static String gameTitle = ChatColor.DARK_GREEN + "Random UHC";

    private CmdExecutor cmdExecutor = new CmdExecutor(this);
    /**
     * Maps each Material to the one that replaces its drops; randomize rebuilds it in place, so a
     * later call overwrites every entry.
     */
    private HashMap<Material, Material> itemMap;
    private UHCInfos scoreboardInfos;
    private Timer timer;

    private ArrayList<Player> players = new ArrayList<>();

    private boolean pvp;
    private boolean running;
    private boolean border;

    private World gameWorld;

    @Override
    public void onEnable() {

        running = false;
        itemMap = new HashMap<>();

        getServer().getPluginManager().registerEvents(new EventListener(this), this);
        getCommand("ruhc").setExecutor(cmdExecutor);

        // randomize needs itemMap to exist already; the scoreboard is created before the world is
        // loaded.
        randomize();
        initScoreboard();
        loadGameWorld();
    }

    @Override
    public void onDisable() {

        WorldBorder wb = gameWorld.getWorldBorder();
        if(wb != null) {
            wb.reset();
        }
    }

    private void loadGameWorld() {
        gameWorld = getServer().getWorlds().get(0);
        if(gameWorld == null) {
            gameWorld = Bukkit.createWorld(new WorldCreator("UHC"));
            getServer().getWorlds().add(gameWorld);
        }

        gameWorld.setGameRule(GameRule.NATURAL_REGENERATION, false);
        gameWorld.setGameRule(GameRule.DO_DAYLIGHT_CYCLE, false);
    }

    private void initScoreboard() {
        scoreboardInfos = new UHCInfos(this);
    }

    public void randomize() {
        materials.forEach(this::randomiseItem);
        Bukkit.getServer().broadcastMessage("items randomized");
    }

    private void randomiseItem(Material material) {
        Material targetMaterial = null;
        do {
            // Math.random() is in [0,1), so the index always falls in 0..size-1.
            int random = (int)(Math.random()*materials.size());
            targetMaterial = materials.get(random);
        } while(!targetMaterial.isItem() || targetMaterial.name().contains("SPAWN") || targetMaterial.name().contains("COMMAND"));

        System.out.println(material.toString() + " become " + targetMaterial.toString());
        itemMap.put(material, targetMaterial);
    }

    public void start() {
        // Copies the players online at start; anyone joining later is not part of this game and is
        // not counted.
        players = new ArrayList<>(Bukkit.getOnlinePlayers());

        // Cancels the previous timer's task so two tickers never advance the clock at once.
        if(timer != null) {
            timer.stop();
        }
        timer = new Timer(this);
        timer.start();

        running = true;
        pvp     = false;

        teleportAll();
        stuffAll();
    }

    private void stuffAll() {
        for(Player p: players) {
            for(PotionEffect effect: p.getActivePotionEffects()) {
                p.removePotionEffect(effect.getType());
            }
            p.getInventory().clear();
            p.getInventory().addItem(
                    new ItemStack(Material.STONE_SWORD),
                    new ItemStack(Material.STONE_PICKAXE),
                    new ItemStack(Material.COOKED_BEEF, 32)
            );
            p.setGameMode(GameMode.SURVIVAL);
        }
    }

    private void teleportAll() {
        // Spread players evenly on a circle around the world origin
        double angleDelta = 2 * Math.PI / players.size();
        int rayon = 1000;

        int index = 0;
        for(Player p: players){
            // index+1 shifts every angle by one step; with 4 players the angles are π/2, π, 3π/2
            // and 2π, which round to (0,1000), (-1000,0), (0,-1000) and (1000,0).
            double angle = angleDelta*(index+1);
            int x = (int)Math.round(rayon * Math.cos(angle));
            int z = (int)Math.round(rayon * Math.sin(angle));
            // One above the highest block, so the player stands on the surface rather than inside
            // it.
            int y = gameWorld.getHighestBlockYAt(x, z) + 1;

            p.teleport(new Location(gameWorld, x, y, z));

            index++;
        }
    }

    public void stop() {
        running = false;
        timer.stop();
        gameWorld.getWorldBorder().reset();
    }

    public void updateTime(String time, int day) {
        // Called each second by the timer; passes the current pvp and border flags and the
        // remaining player count to the sidebar.
        scoreboardInfos.updateInfos(time, day, pvp, border, players.size());
    }

    public void playerDeath(Player pl) {
        // The sound also reaches the player who died, because removal happens afterwards.
        for(Player p: players) {
            p.playSound(p.getLocation(), Sound.ENTITY_WITHER_SPAWN, 1f, 1f);
        }
        players.remove(pl);

        // Only an exact count of one triggers a win, and the check runs once per death.
        if(players.size() == 1) {
            win(players.get(0));
        }
    }

    public void setDay(int day) {
        sendMessageToPlayers("Début du jour " + day);
        // Days 2 and 6 are the only ones with an effect; every other day is only announced.
        switch (day) {
            case 2: enablePvp(); break;
            case 6: setWorldBorder(); break;
        }
    }

    private void setWorldBorder() {
        border = true;
        WorldBorder worldBorder = gameWorld.getWorldBorder();
        worldBorder.setCenter(0, 0);
        // Sets a 4000-block border at once, then shrinks it to 1 block over 1333 seconds.
        worldBorder.setSize(4000);
        worldBorder.setSize(1, 1333);
        sendMessageToPlayers(ChatColor.GOLD + "La bordure est maintenant active !");
    }

    private void enablePvp() {
        pvp = true;
        sendMessageToPlayers(ChatColor.GOLD + "Le PVP est maintenant activé !");
    }

    private void sendMessageToPlayers(String msg) {
        for(Player p: players) {
            p.sendMessage(msg);
        }
    }

    public void win(Player winner) {
        Bukkit.broadcastMessage(ChatColor.GOLD + winner.getDisplayName() + " est le gagnant !");
        // stop() cancels the timer, resets the border and clears running, so the listeners ignore
        // later events.
        stop();
    }

    public HashMap<Material, Material> getItemMap() {
        return itemMap;
    }

    public UHCInfos getScoreboardInfos() {
        return scoreboardInfos;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isPvpEnabled() {
        return pvp;
    }
}
