// Stand-in for Bukkit's Player: keeps what it is sent and hears, in order.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

    public final List<String> received = new ArrayList<>();
    private boolean op;
    private ItemStack itemInHand = new ItemStack(Material.AIR);

    public void setOp(boolean op) { this.op = op; }

    /**
     * Any permission is granted exactly when op is set, whereas Bukkit resolves each permission
     * node.
     */
    public boolean hasPermission(String permission) { return op; }

    public ItemStack getItemInHand() { return itemInHand; }

    public void setItemInHand(ItemStack itemInHand) { this.itemInHand = itemInHand; }

    public Location getLocation() { return new Location(); }

    /**
     * Sounds are added to received rather than played.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { received.add("sound " + sound); }

    @Override
    public void sendMessage(String message) { received.add(message); }
}
