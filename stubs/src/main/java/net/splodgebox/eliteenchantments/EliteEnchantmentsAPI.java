// Stand-in for the EliteEnchantments API: the enchant goes into the lore, in aqua.
package net.splodgebox.eliteenchantments;

import org.bukkit.inventory.ItemStack;

public class EliteEnchantmentsAPI {

    public static EliteEnchantmentsAPI getEnchantAPI() { return new EliteEnchantmentsAPI(); }

    public ItemStack addEnchantment(ItemStack itemStack, String enchant, int level) {
        itemStack.getItemMeta().getLore().add("\u00A7b" + enchant + " " + level);
        return itemStack;
    }
}
