// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageByEntityEvent extends EntityDamageEvent {

    /**
     * Both sides are Players and no damage amount is carried, unlike Bukkit's.
     */
    private final Player damager, entity;
    private final DamageCause cause;
    private boolean cancelled;

    public EntityDamageByEntityEvent(Player damager, Player entity, DamageCause cause) {
        this.damager = damager;
        this.entity = entity;
        this.cause = cause;
    }

    public Player getDamager() { return damager; }

    public Player getEntity() { return entity; }

    public DamageCause getCause() { return cause; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
