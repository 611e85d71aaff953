// Stand-in for the Bukkit server: loads the plug-in of plugin.yml; main reads Steve's actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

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
    private final File pluginsFolder;

    private Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }

    public PluginManager getPluginManager() { return pluginManager; }

    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    private void enable(JavaPlugin plugin, String name) {
        plugin.init(this, name, new File(pluginsFolder, name));
        pluginManager.enablePlugin(plugin);
    }

    public static Server start(File pluginsFolder, String... enchantPlugins) throws Exception {
        Server server = new Server(pluginsFolder);
        for (String name : enchantPlugins) {
            server.enable(new JavaPlugin() { }, name);
        }
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        Map<String, Map<String, String>> declared = (Map) description.get("commands");
        declared.forEach((name, command) -> server.commands.put(name, new PluginCommand(command.get("usage"), plugin)));
        server.enable(plugin, (String) description.get("name"));
        return server;
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Server server = start(new File("plugins"), args);
        Player steve = new Player("Steve");
        steve.setOp(true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            out.println("> " + line);
            String[] words = line.split(" ", -1);
            try {
                if (words[0].equals("hold")) {
                    steve.setItemInHand(new ItemStack(Material.valueOf(words[1])));
                    steve.getItemInHand().getItemMeta().setDisplayName(words.length > 2 ? line.split(" ", 3)[2] : null);
                } else if (words[0].matches("(de)?op")) {
                    steve.setOp(words[0].equals("op"));
                } else if (words[0].equals("tab")) {
                    out.println("completions: " + server.getPluginCommand(words[1].substring(1)).tabComplete(steve, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length)));
                } else {
                    boolean prefixed = words[0].equals("console");
                    String label = words[prefixed ? 1 : 0].substring(1);
                    CommandSender console = message -> out.println("console got: " + message);
                    server.getPluginCommand(label).execute(prefixed ? console : steve, label, Arrays.copyOfRange(words, prefixed ? 2 : 1, words.length));
                }
            } catch (RuntimeException e) {
                out.println("cannot do '" + line + "': " + e);
            }
            steve.received.forEach(message -> out.println(steve.getName() + " got: " + message));
            steve.received.clear();
            ItemStack hand = steve.getItemInHand();
            out.println(steve.getName() + " holds " + hand.getType() + " named " + hand.getItemMeta().getDisplayName() + ", lore " + hand.getItemMeta().getLore());
        }
    }
}
