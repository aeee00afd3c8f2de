// Bukkit API stand-in.
package org.bukkit;

public enum GameRule { NATURAL_REGENERATION, DO_DAYLIGHT_CYCLE }
