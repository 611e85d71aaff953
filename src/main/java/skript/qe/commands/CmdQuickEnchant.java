/*
 * Handles the quickenchant command. A player with the configured permission names an item type.
 * The held item's material name is checked against that type's suffix, and if it matches, that
 * type's enchantment list is applied through Utils.enchantItem and a completion message is sent.
 * Each refusal sends a configured message, plays the anvil sound and returns false. The tab
 * completer offers the seven type names, for the first argument only.
 */
package skript.qe.commands;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import skript.qe.QuickEnchant;
import skript.qe.utils.Utils;

public class CmdQuickEnchant implements CommandExecutor, TabCompleter {

    private QuickEnchant instance;

    public CmdQuickEnchant(QuickEnchant instance) {
        this.instance = instance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(Utils.fixColor("&c(!) &7In game command only !"));
            return false;
        }

        Player player = (Player) sender;

        // The permission node itself is read from config, so it can be renamed without code
        // changes.
        if (!player.hasPermission(instance.getConfig().getString("Commands.QuickEnchant.Permission"))) {

            player.sendMessage(Utils.fixColor(instance.getConfig().getString("Commands.QuickEnchant.PermissionMessage")));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);

            return false;
        }

        if (args.length == 0) {

            for (String message : instance.getConfig().getStringList("Commands.QuickEnchant.InvalidArgs.Message")) {

                player.sendMessage(Utils.fixColor(message));

            }

            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);

            return false;
        }

        // Uses the single held-item slot; Utils.enchantItem later writes the enchanted result back
        // into this slot.
        ItemStack itemStack = player.getItemInHand();

        if (itemStack == null || itemStack.getType() == Material.AIR) {
            player.sendMessage(Utils.fixColor(instance.getConfig().getString("Commands.QuickEnchant.InvalidItem.Message")));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
            return false;
        }

        // Holds the argument as typed for the %type% placeholder. It stays null only on the
        // default path, which returns before the message is built.
        String type = null;

        // Matching is exact and case-sensitive, so "Helmet" falls to the default branch. Each case
        // passes a material-name suffix and an Enchants section name. For example, "axe" with a
        // DIAMOND_AXE held checks "_AXE" and applies the list under Enchants.Axe.
        switch (args[0]) {
            case "helmet":

                type = "helmet";
                if (!execute(player, itemStack, "_HELMET", "Helmet")) return false;

                break;
            case "chestplate":

                type = "chestplate";
                if (!execute(player, itemStack, "_CHESTPLATE", "Chestplate")) return false;

                break;
            case "leggings":

                type = "leggings";
                if (!execute(player, itemStack, "_LEGGINGS", "Leggings")) return false;

                break;
            case "boots":

                type = "boots";
                if (!execute(player, itemStack, "_BOOTS", "Boots")) return false;

                break;
            case "sword":

                type = "sword";
                if (!execute(player, itemStack, "_SWORD", "Sword")) return false;

                break;
            case "axe":

                type = "axe";
                if (!execute(player, itemStack, "_AXE", "Axe")) return false;

                break;
            case "pickaxe":

                type = "pickaxe";
                if (!execute(player, itemStack, "_PICKAXE", "Pickaxe")) return false;

                break;
            default:

                for (String message : instance.getConfig().getStringList("Commands.QuickEnchant.InvalidArgs.Message")) {
                    player.sendMessage(Utils.fixColor(message));
                }
                player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);

                return false;
        }

        // Falls back to the material enum name, e.g. DIAMOND_SWORD, when the item has no custom
        // display name.
        String itemName = itemStack.getItemMeta().getDisplayName() == null? itemStack.getType().toString() : itemStack.getItemMeta().getDisplayName();

        // Color codes are translated before the placeholders are filled, so any & codes inside the
        // item name or type are not translated.
        player.sendMessage(Utils.fixColor(instance.getConfig().getString("Commands.QuickEnchant.EnchantComplete.Message")).replace("%item%", itemName).replace("%type%", type));
        player.playSound(player.getLocation(), Sound.VILLAGER_YES, 1, 1);

        return true;
    }


    /**
     * `suffix` is the type's material name ending, e.g. "_BOOTS". `section` is the Enchants
     * section key passed to Utils.enchantItem. Returns false when the item is refused.
     */
    private boolean execute(Player player, ItemStack itemStack, String suffix, String section) {
        // A plain suffix test on the material name, e.g. IRON_BOOTS ends with "_BOOTS"; any
        // material whose name ends this way passes.
        if (itemStack.getType().name().endsWith(suffix)) {

            Utils.enchantItem(player, itemStack, section);
            return true;

        } else {
            player.sendMessage(Utils.fixColor(instance.getConfig().getString("Commands.QuickEnchant.InvalidItem.Message")));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 1, 1);
            return false;
        }
    }

    /**
     * Returns an empty list past the first argument and does not filter the names by what has been
     * typed so far.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {

        List<String> list = Lists.newArrayList();

        String[] listCompletions = {"helmet", "chestplate", "leggings", "boots", "sword", "axe", "pickaxe"};

        if (args.length == 1) {

            list.addAll(Arrays.asList(listCompletions));

        }

        return list;

    }
}
