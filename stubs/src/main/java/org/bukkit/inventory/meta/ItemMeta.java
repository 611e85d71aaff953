// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta {

    private final List<String> lore = new ArrayList<>();
    private String displayName;

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    /**
     * Returns the live list, never null, whereas Bukkit returns a copy or null.
     */
    public List<String> getLore() { return lore; }
}
