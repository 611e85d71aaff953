// Stand-in for the AdvancedEnchantments API: the enchant goes into the lore, in grey.
package n3kas.ae.api;

import org.bukkit.inventory.ItemStack;

public class AEAPI {

    public static ItemStack applyEnchant(String enchant, int level, ItemStack itemStack) {
        itemStack.getItemMeta().getLore().add("\u00A77" + enchant + " " + level);
        return itemStack;
    }
}
