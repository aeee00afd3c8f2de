// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four of Bukkit's colours exist here.
     */
    DARK_GREEN('2'), GOLD('6'), GRAY('7'), RESET('r');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
