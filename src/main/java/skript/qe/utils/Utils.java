package skript.qe.utils;

import n3kas.ae.api.AEAPI;

import net.splodgebox.eliteenchantments.EliteEnchantmentsAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import skript.qe.QuickEnchant;

/**
 * enchantItem applies entries in list order. Each API call returns the item that the next call
 * works on. The item is put back in the hand only after every entry is applied.
 */
public class Utils {

    /**
     * Translate color from String
     *
     * @param text The message without the color
     * @return {@link String} The message with color
     */

    public static String fixColor(String text) {

        // Turns '&' codes into section-sign colour codes, e.g. "&c" becomes red.
        return ChatColor.translateAlternateColorCodes('&', text);

    }

    /**
     * Will enchant a item
     *
     * @param player Player who want to enchant
     * @param itemStack The ItemStack that needed to be enchant
     * @param configIdentifier The format to identify in config
     */

    public static void enchantItem(Player player, ItemStack itemStack, String configIdentifier) {

        //Khai báo main intance
        QuickEnchant instance = QuickEnchant.getInstance();

        // Duyệt trong file config
        for (String enchant : instance.getFileManager().getFileConfiguration().getStringList("Enchants." + configIdentifier)) {

            //Lấy tên enchant và level
            String enchantment = enchant.split(":")[0];
            // Each entry has the form name:level. For example, "x:3" gives enchantment x at level
            // 3, and the level must parse as an int. The branch below passes over a plugin that is
            // loaded but disabled.
            int level = Integer.parseInt(enchant.split(":")[1]);

            // Nếu server có EliteEnchantments
            if (instance.getServer().getPluginManager().isPluginEnabled("EliteEnchantments")) {

                // Enchant bằng api của EliteEnchantments
                itemStack = EliteEnchantmentsAPI.getEnchantAPI().addEnchantment(itemStack, enchantment, level);

            } else {
                // Ngược lại là dùng AE
                itemStack = AEAPI.applyEnchant(enchantment, level, itemStack);
            }
        }

        // Set đồ vào tay khi thực hiện xong
        player.setItemInHand(itemStack);
    }

}
