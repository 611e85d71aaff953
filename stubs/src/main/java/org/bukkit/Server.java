// Stand-in for the Bukkit server: loads the plug-in of plugin.yml; main reads Steve's actions.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    private void enable(JavaPlugin plugin, String name, File pluginsFolder) {
        plugin.init(this, name, new File(pluginsFolder, name));
        pluginManager.enablePlugin(plugin);
    }

    public static Server start(File pluginsFolder, String... enchantPlugins) throws Exception {
        Server server = new Server();
        for (String name : enchantPlugins) {
            // Each named enchant plug-in is an empty JavaPlugin enabled before the plug-in under
            // test, where Bukkit loads plug-ins from their jar files.
            server.enable(new JavaPlugin() { }, name, pluginsFolder);
        }
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> server.commands.put(name, new PluginCommand(command.get("usage"), plugin)));
        server.enable(plugin, (String) description.get("name"), pluginsFolder);
        return server;
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        Server server = start(new File("plugins"), args);
        Player steve = new Player();
        steve.setOp(true);
        CommandSender console = message -> out.println("console got: " + message);
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ", -1);
            if (words[0].equals("hold")) {
                steve.setItemInHand(new ItemStack(Material.valueOf(words[1])));
                steve.getItemInHand().getItemMeta().setDisplayName(words.length > 2 ? line.split(" ", 3)[2] : null);
            } else if (words[0].matches("(de)?op")) {
                steve.setOp(words[0].equals("op"));
            } else {
                int at = words[0].matches("tab|console") ? 1 : 0;
                String label = words[at].substring(1);
                String[] commandArgs = Arrays.copyOfRange(words, at + 1, words.length);
                if (words[0].equals("tab")) {
                    out.println("completions: " + server.getPluginCommand(label).tabComplete(steve, label, commandArgs));
                } else {
                    server.getPluginCommand(label).execute(at == 0 ? steve : console, label, commandArgs);
                }
            }
            steve.received.forEach(message -> out.println("Steve got: " + message));
            steve.received.clear();
            ItemStack hand = steve.getItemInHand();
            out.println("Steve holds " + hand.getType() + " named " + hand.getItemMeta().getDisplayName() + ", lore " + hand.getItemMeta().getLore());
        }
    }
}
