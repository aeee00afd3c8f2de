// Bukkit API stand-in.
package org.bukkit;

public record WorldCreator(String name) {}
