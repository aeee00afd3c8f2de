// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory extends ArrayList<ItemStack> {

    /**
     * Appends every stack unmerged, with no slot limit.
     */
    public void addItem(ItemStack... items) { addAll(List.of(items)); }
}
