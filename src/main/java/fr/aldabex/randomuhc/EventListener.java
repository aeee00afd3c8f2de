/*
 * Bukkit event handlers that apply the game rules only while the controller reports a running
 * game. Block and mob drops are replaced through the controller's item map, and deaths of tracked
 * players are forwarded to the controller. Melee damage between players is cancelled until PvP is
 * enabled, and joining players receive the shared scoreboard.
 */
package fr.aldabex.randomuhc;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class EventListener implements Listener {

    private Controller ctrl;

    public EventListener (Controller ctrl) {
        this.ctrl = ctrl;
    }

    @EventHandler
    public void block(BlockBreakEvent event) {
        if(!ctrl.isRunning()) {
            return;
        }

        // Each natural drop is re-created as its mapped material with the same amount at the
        // block's location. Vanilla drops are then disabled, so only the replacements appear.
        for(ItemStack drop: event.getBlock().getDrops()) {
            Material targetMaterial = ctrl.getItemMap().get(drop.getType());
            event.getPlayer().getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(targetMaterial, drop.getAmount()));
        }
        event.setDropItems(false);
    }

    @EventHandler
    public void entity(EntityDeathEvent event) {
        // Player deaths are excluded, so a player's inventory drops unchanged.
        if(!ctrl.isRunning() || event.getEntity() instanceof Player) {
            return;
        }

        for(ItemStack drop: event.getDrops()) {
            // The stacks in the event's drop list are changed in place, so the altered stacks are
            // the ones that drop.
            drop.setType(ctrl.getItemMap().get(drop.getType()));
        }
    }

    @EventHandler
    public void death(PlayerDeathEvent event) {
        if(!ctrl.isRunning()) {
            return;
        }

        Player pl = event.getEntity().getPlayer();
        // Only players in the game's list count; anyone who joined after start is ignored.
        if(ctrl.getPlayers().contains(pl)) {
            ctrl.playerDeath(pl);
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player pl = event.getPlayer();

        if(pl.getScoreboard() == null || pl.getScoreboard() != ctrl.getScoreboardInfos().getScoreboard()) {
            pl.setScoreboard(ctrl.getScoreboardInfos().getScoreboard());
        }
    }

    @EventHandler
    public void pvp(EntityDamageByEntityEvent event) {
        if(!ctrl.isRunning()) {
            return;
        }

        // Only direct melee and sweep hits are checked; projectiles and other causes pass through.
        if(event.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK ||
                event.getCause() == EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK) {
            if(event.getEntity() instanceof Player && event.getDamager() instanceof Player) {
                Player pl = (Player) event.getEntity();
                Player damager = (Player) event.getDamager();
                // Only hits on tracked players are blocked, and the attacker is told why.
                if (ctrl.getPlayers().contains(pl)) {
                    if (!ctrl.isPvpEnabled()) {
                        event.setCancelled(true);
                        damager.sendMessage("Le pvp n'est pas activé.");
                    }
                }
            }
        }
    }
}
