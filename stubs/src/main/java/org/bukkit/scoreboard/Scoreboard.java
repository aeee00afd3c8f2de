// Bukkit API stand-in.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {

    final Map<String, Objective> objectives = new LinkedHashMap<>();

    /**
     * A repeated name replaces the old objective here; Bukkit throws instead.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        Objective objective = new Objective(this, name, displayName);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.values().stream().filter(objective -> objective.slot == slot).findFirst().orElse(null);
    }
}
