/*
 * Owns one scoreboard shared by all players, with a sidebar of game status lines and a hearts
 * display of health in the player list. The constructor fills the sidebar with placeholder values
 * and assigns the board to the players online. updateInfos rebuilds the sidebar each second from
 * the values the controller passes.
 */
package fr.aldabex.randomuhc;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.RenderType;
import org.bukkit.scoreboard.Scoreboard;

public class UHCInfos {

    private Controller ctrl;
    private Scoreboard scoreboard;
    private Objective uhcInfos;

    public UHCInfos (Controller ctrl) {
        this.ctrl = ctrl;

        if(scoreboard == null) {
            scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        }
        createObj();
        // The sidebar sorts lines by descending score, so scores 0 down to -6 list the day first
        // and the status line last.
        uhcInfos.getScore(ChatColor.GOLD + "Jour: " + ChatColor.RESET + 0).setScore(0);
        uhcInfos.getScore(ChatColor.GOLD + "Temps: " + ChatColor.RESET + "00:00").setScore(-1);
        // The one-space and two-space entries are separate blank lines; identical text would share
        // a single entry.
        uhcInfos.getScore(ChatColor.GOLD + " ").setScore(-2);
        uhcInfos.getScore(ChatColor.GOLD + "PVP: " + ChatColor.RESET + "✖").setScore(-3);
        uhcInfos.getScore(ChatColor.GOLD + "Bordure: " + ChatColor.RESET + "✖").setScore(-4);
        uhcInfos.getScore(ChatColor.GOLD + "  ").setScore(-5);
        uhcInfos.getScore(ChatColor.GRAY + "En attente").setScore(-6);

        // Registered only once here, since registering "health" again on this board would fail;
        // only the sidebar objective is ever recreated.
        Objective health = scoreboard.registerNewObjective("health", "health", "Vie");
        health.setDisplaySlot(DisplaySlot.PLAYER_LIST);
        health.setRenderType(RenderType.HEARTS);

        for(Player p: Bukkit.getOnlinePlayers()) {
            p.setScoreboard(scoreboard);
        }
    }

    public void updateInfos(String time, int day, boolean pvp, boolean border, int nbPlayers) {
        // The objective is dropped and registered again under the same name; otherwise entries
        // with the old text would stay beside the new ones.
        uhcInfos.unregister();
        createObj();
        uhcInfos.getScore(ChatColor.GOLD + "Jour: " + ChatColor.RESET + day).setScore(0);
        uhcInfos.getScore(ChatColor.GOLD + "Temps: " + ChatColor.RESET + time).setScore(-1);
        uhcInfos.getScore(ChatColor.GOLD + " ").setScore(-2);
        uhcInfos.getScore(ChatColor.GOLD + "PVP: " + ChatColor.RESET + (pvp ? "✔" : "✖")).setScore(-3);
        uhcInfos.getScore(ChatColor.GOLD + "Bordure: " + ChatColor.RESET + (border ? "✔" : "✖")).setScore(-4);
        uhcInfos.getScore(ChatColor.GOLD + "  ").setScore(-5);
        uhcInfos.getScore(ChatColor.GOLD + "Joueurs: " + ChatColor.RESET + nbPlayers).setScore(-6);
    }

    private void createObj() {
        uhcInfos = scoreboard.registerNewObjective("infos", "dummy", Controller.gameTitle);
        uhcInfos.setDisplaySlot(DisplaySlot.SIDEBAR);
    }

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }
}
