// Bukkit API stand-in.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent {

    /**
     * An Object here, where Bukkit holds a LivingEntity.
     */
    private final Object entity;
    private final List<ItemStack> drops;

    public EntityDeathEvent(Object entity, List<ItemStack> drops) {
        this.entity = entity;
        this.drops = drops;
    }

    public Object getEntity() { return entity; }

    public List<ItemStack> getDrops() { return drops; }
}
