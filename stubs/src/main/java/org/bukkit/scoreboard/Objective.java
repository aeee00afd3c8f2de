// Bukkit API stand-in.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {

    private final Scoreboard scoreboard;
    private final String name, displayName;
    private final Map<String, Integer> scores = new HashMap<>();
    DisplaySlot slot;

    Objective(Scoreboard scoreboard, String name, String displayName) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Unlike Bukkit's Score, this one can only set a value.
     */
    public Score getScore(String entry) { return score -> scores.put(entry, score); }

    public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

    /**
     * Ignored here; Bukkit stores the render type.
     */
    public void setRenderType(RenderType renderType) {}

    public void unregister() { scoreboard.objectives.remove(name); }

    @Override
    public String toString() {
        return scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(Map.Entry::getKey).reduce(displayName, (text, entry) -> text + "\n" + entry);
    }
}
