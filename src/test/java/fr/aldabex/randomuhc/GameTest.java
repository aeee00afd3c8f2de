/*
 * Drives the plugin end to end: each test gives scripted lines to Console.run, which builds a
 * fresh stub server, enables the plugin, plays the lines and disables it, and then checks the
 * captured standard output. The helpers find or count fragments, or read which item a material was
 * mapped to, so drop lines can be checked without knowing the mapping beforehand.
 */
package fr.aldabex.randomuhc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import org.bukkit.Console;
import org.junit.jupiter.api.Test;

class GameTest {

    /**
     * Restores the real System.out in finally even when the run fails, so later tests print
     * normally; checked exceptions become assertion failures.
     */
    private static String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(printed, true, "UTF-8"));
            // Console stops at end of input and then calls onDisable, so every capture ends with
            // the plugin's shutdown output.
            Console.run(new StringReader(String.join("\n", lines)));
            return printed.toString("UTF-8");
        } catch(Exception e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
        }
    }

    private static void assertPrints(String printed, String... parts) {
        for(String part: parts) {
            assertTrue(printed.contains(part), part);
        }
    }

    /**
     * Split takes a regex, and limit -1 keeps trailing empty pieces, so "a b a" split on "a" gives
     * three pieces, which is two matches.
     */
    private static int count(String text, String part) { return text.split(part, -1).length - 1; }

    /**
     * Gives the rest of the line after the first "STONE become " when the material is STONE.
     */
    private static String mapped(String printed, String material) { return printed.split(material + " become ")[1].split("\n")[0]; }

    @Test
    void enableMapsEveryMaterialToAnItemAndSetsTheRules() {
        String printed = play();
        // Thirteen equals the stub's Material constants, one mapping line each.
        assertEquals(13, count(printed, " become "));
        // (?s) lets .* span lines; no material may map to AIR, WATER, spawners, spawn eggs or
        // command blocks.
        assertFalse(printed.matches("(?s).*become (AIR|WATER|\\w*SPAWN|COMMAND).*"));
        assertPrints(printed, "NATURAL_REGENERATION = false", "DO_DAYLIGHT_CYCLE = false");
    }

    @Test
    void disableResetsTheBorder() {
        assertTrue(play("stop").endsWith("[world] border reset\n"));
    }

    @Test
    void randomizerMapsAgain() {
        assertEquals(26, count(play("/ruhc randomizer"), " become "));
    }

    @Test
    void startSpreadsAndStuffsThePlayers() {
        assertPrints(play("join alice", "join bob", "effect alice SPEED", "/ruhc start", "look alice"), "bob teleported to world 1000,65,0",
                "alice in world -1000,65,0, SURVIVAL, inventory [STONE_SWORD x1, STONE_PICKAXE x1, COOKED_BEEF x32], effects []");
    }

    @Test
    void tpSendsThePlayerToTheLobby() {
        assertPrints(play("join alice", "alice /ruhc tp"), "alice teleported to Spawn");
    }

    @Test
    void usageComesBackForNoOrAnUnknownArgument() {
        assertEquals(2, count(play("/ruhc", "/ruhc foo"), "/ruhc <randomizer.start.tp>"));
    }

    @Test
    void sidebarShowsTheTimer() {
        // 1200 ticks at 20 per second is 60 s, shown as 01:00; sidebar lines print highest score
        // first.
        assertPrints(play("join alice", "/ruhc start", "tick 1200", "look alice"),
                "UHC\n§6Jour: §r1\n§6Temps: §r01:00\n§6 \n§6PVP: §r✖\n§6Bordure: §r✖\n§6  \n§6Joueurs: §r1\n");
    }

    @Test
    void pvpFromDayTwoAndBorderFromDaySix() {
        // 24000 ticks is one day, so day 2 turns PvP on; 96000 more reach tick 120000, day 6, when
        // the border shrinks.
        assertPrints(play("join alice", "/ruhc start", "tick 24000", "look alice", "tick 96000"), "[alice] Début du jour 2\n",
                "§r2\n§6Temps: §r00:00\n§6 \n§6PVP: §r✔", "6\n[world] border centre 0.0,0.0\n[world] border size 4000.0\n[world] border size 1.0 over 1333 s");
    }

    @Test
    void blocksDropTheirMappedMaterialDuringAGame() {
        String printed = play("join alice", "break alice STONE", "/ruhc start", "break alice STONE");
        assertPrints(printed, "STONE x1 drops at world 0,65,0", mapped(printed, "STONE") + " x1 drops at world 1000,65,0\n[world] border reset");
    }

    @Test
    void mobsDropTheirMappedMaterialsDuringAGame() {
        String printed = play("mob ZOMBIE BONE", "/ruhc start", "mob ZOMBIE BONE");
        assertPrints(printed, " BONE x1 drops at world 0,65,0\nZOMBIE died\n[world] " + mapped(printed, "BONE") + " x1");
    }

    @Test
    void theLastPlayerLeftWinsAndTheGameStops() {
        // The timer reads 00:01 after 20 ticks and still after 40 more, so it stops once bob dies
        // and alice wins.
        assertPrints(play("join alice", "join bob", "/ruhc start", "/ruhc start", "join carol", "kill carol", "tick 20", "kill bob", "tick 40", "look alice"), "§r00:01\n",
                "carol died\nbob died\nalice hears ENTITY_WITHER_SPAWN\nbob hears ENTITY_WITHER_SPAWN\n[broadcast] §6alice est le gagnant !\n[world] border reset\n");
    }

    @Test
    void joiningPlayersGetTheScoreboard() {
        assertPrints(play("join alice", "look alice"), "Random UHC\n§6Jour: §r0");
    }

    @Test
    void pvpIsRefusedBeforeDayTwo() {
        String printed = play("join alice", "join bob", "hit alice bob", "/ruhc start", "hit alice bob", "tick 24000", "hit alice bob");
        assertPrints(printed, "[alice] Le pvp n'est pas activé.");
        // Two of the three hits land: the one before the game and the one after day two.
        assertEquals(2, count(printed, "bob is hit"));
    }
}
