// Stand-in for Bukkit's Sound.
package org.bukkit;

public enum Sound {
    ANVIL_LAND, VILLAGER_YES
}
