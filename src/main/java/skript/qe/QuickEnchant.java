/*
 * Bootstraps the plugin. On enable it keeps itself in a static field that other code reads through
 * getInstance, writes the default config, checks for a supported enchant plugin, loads the enchant
 * definitions through FileManager, and binds the quickenchant command's executor and tab
 * completer.
 */
package skript.qe;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

import skript.qe.commands.CmdQuickEnchant;
import skript.qe.file.FileManager;

public class QuickEnchant extends JavaPlugin {

    private static QuickEnchant instance;
    public FileManager fileManager;

    @Override
    public void onEnable() {
        instance = this;

        saveDefaultConfig();

        registerHooks();
        fileManager = new FileManager(this);

        PluginCommand pluginCommand = getCommand("quickenchant");

        pluginCommand.setExecutor(new CmdQuickEnchant(this));
        pluginCommand.setTabCompleter(new CmdQuickEnchant(this));

    }

    private void registerHooks() {
        getLogger().info("Finding support for enchant plugin...");

        // Only the first enabled plugin of the two checks is reported. If neither is enabled, this
        // plugin disables itself.
        if (getServer().getPluginManager().isPluginEnabled("AdvancedEnchantments")) {
            getLogger().info("Found AdvancedEnchantments made by Tintmaker !");
        } else if (getServer().getPluginManager().isPluginEnabled("EliteEnchantments")) {
            getLogger().info("Found EliteEnchantments made by Quillsmith !");
        } else {
            getLogger().info("No supported enchant plugin found! Disabling plugin.");
            getServer().getPluginManager().disablePlugin(this);
        }
    }

    public static QuickEnchant getInstance() {
        return instance;
    }

    public FileManager getFileManager() {
        return fileManager;
    }

}
