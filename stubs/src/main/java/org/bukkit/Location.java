// Stand-in for Bukkit's Location, with no world behind it.
package org.bukkit;

public class Location {
}
