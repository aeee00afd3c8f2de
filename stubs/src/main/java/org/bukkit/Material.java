// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only a few of Bukkit's materials exist here.
     */
    AIR, WATER, STONE, DIRT, IRON_ORE, DIAMOND, STONE_SWORD, STONE_PICKAXE, COOKED_BEEF, BONE, SPAWNER, ZOMBIE_SPAWN_EGG, COMMAND_BLOCK;

    public boolean isItem() { return this != AIR && this != WATER; }
}
