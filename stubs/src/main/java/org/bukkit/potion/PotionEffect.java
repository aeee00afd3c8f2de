// Bukkit API stand-in.
package org.bukkit.potion;

public record PotionEffect(String getType) {}
