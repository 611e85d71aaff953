/*
 * Drives the quickenchant command through the stub Bukkit server and checks what one Player
 * receives and what lands in his held item's lore. Each test starts a Server on a fresh temporary
 * folder, naming the enchant plug-ins present. hold must come before a command, and run clears the
 * player's messages first so that index 0 is that command's first reply.
 */
package skript.qe;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import skript.qe.file.FileManager;
import skript.qe.utils.Utils;

class QuickEnchantTest {

    @TempDir
    File plugins;

    private final Player steve = new Player();

    /**
     * Replaces the held item and returns its lore list itself, not a copy, so the caller sees the
     * enchants the command adds afterwards.
     */
    private List<String> hold(Material material) {
        steve.setItemInHand(new ItemStack(material));
        return steve.getItemInHand().getItemMeta().getLore();
    }

    private boolean run(Server server, String... args) {
        steve.received.clear();
        return server.getPluginCommand("quickenchant").execute(steve, "quickenchant", args);
    }

    /**
     * A refusal means execute returns false, the given text is the first message, and the anvil
     * sound is among the player's messages.
     */
    private void assertRefused(Server server, String message, String... args) {
        assertFalse(run(server, args));
        assertEquals(message, steve.received.get(0));
        assertTrue(steve.received.contains("sound ANVIL_LAND"));
    }

    @Test
    void enableWritesMissingFilesKeepsEditedOnesAndDisablesWithoutEnchantPlugin() throws Exception {
        Server.start(plugins, "AdvancedEnchantments");
        assertTrue(new File(plugins, "QuickEnchant/config.yml").exists());
        Files.write(new File(plugins, "QuickEnchant/enchants.yml").toPath(), "Enchants: {Axe: ['edited:1']}".getBytes());
        // The first start wrote the default files and enchants.yml was then edited, so this second
        // start, with no enchant plug-in, must read the edit rather than overwrite it, and the
        // command must still fail for an op holding an axe.
        Server server = Server.start(plugins);
        assertEquals(asList("edited:1"), QuickEnchant.getInstance().getFileManager().getFileConfiguration().getStringList("Enchants.Axe"));
        steve.setOp(true);
        hold(Material.IRON_AXE);
        assertFalse(run(server, "axe"));
    }

    @Test
    void enchantsThroughAdvancedEnchantments() throws Exception {
        steve.setOp(true);
        List<String> lore = hold(Material.IRON_SWORD);
        assertTrue(run(Server.start(plugins, "AdvancedEnchantments"), "sword"));
        // AEAPI writes each enchant as a grey §7 line, so these lines are the sword entry applied
        // in order.
        assertEquals(asList("§7sharpness 5", "§7lifesteal 3", "§7unbreaking 3"), lore);
        assertEquals(asList("§aEnchanted §fIRON_SWORD §aas sword!", "sound VILLAGER_YES"), steve.received);
    }

    @Test
    void enchantsThroughEliteEnchantmentsOnlyWhileItIsEnabled() throws Exception {
        steve.setOp(true);
        Server server = Server.start(plugins, "AdvancedEnchantments", "EliteEnchantments");
        List<String> lore = hold(Material.DIAMOND_AXE);
        steve.getItemInHand().getItemMeta().setDisplayName("Cleaver");
        assertTrue(run(server, "axe"));
        assertEquals("§aEnchanted §fCleaver §aas axe!", steve.received.get(0));
        server.getPluginManager().disablePlugin(server.getPluginManager().getPlugin("EliteEnchantments"));
        assertTrue(run(server, "axe"));
        // Both runs filled one lore list: the §b lines came from EliteEnchantments while it was
        // enabled, and the §7 lines from AdvancedEnchantments after it was disabled.
        assertEquals(asList("§bsharpness 5", "§bunbreaking 3", "§7sharpness 5", "§7unbreaking 3"), lore);
    }

    @Test
    void refusalsSendTheirMessageAndReturnFalse() throws Exception {
        Server server = Server.start(plugins, "AdvancedEnchantments");
        List<String> console = new ArrayList<>();
        // The console is a bare CommandSender lambda; after the plug-in refuses it, the stub
        // PluginCommand sends the usage because execute returned false.
        assertFalse(server.getPluginCommand("quickenchant").execute(console::add, "quickenchant", new String[] {"axe"}));
        assertEquals(asList("§c(!) §7In game command only !", "/quickenchant <type>"), console);
        List<String> lore = hold(Material.DIAMOND_PICKAXE);
        assertRefused(server, "§cYou may not do that!", "pickaxe");
        steve.setOp(true);
        // No argument and a capitalised name both count as unknown types, so matching is
        // case-sensitive.
        assertRefused(server, "§cUnknown type!");
        assertRefused(server, "§cUnknown type!", "Pickaxe");
        // A held pickaxe does not match type axe, and the lore stays empty through every refusal.
        assertRefused(server, "§cHold an item of that type!", "axe");
        assertEquals(asList(), lore);
        hold(Material.AIR);
        assertRefused(server, "§cHold an item of that type!", "axe");
    }

    @Test
    void tabCompletesTheTypesForTheFirstArgumentOnly() throws Exception {
        PluginCommand command = Server.start(plugins, "AdvancedEnchantments").getPluginCommand("quickenchant");
        // The first argument completes to each type name in this order, and a later argument gets
        // none.
        assertEquals(asList("helmet", "chestplate", "leggings", "boots", "sword", "axe", "pickaxe"), command.tabComplete(steve, "quickenchant", new String[] {""}));
        assertEquals(asList(), command.tabComplete(steve, "quickenchant", new String[] {"axe", ""}));
    }

    @Test
    void reloadReadsEditsOnDiskAndSaveWritesThemOut() throws Exception {
        Server.start(plugins, "AdvancedEnchantments");
        FileManager fileManager = QuickEnchant.getInstance().getFileManager();
        File file = new File(plugins, "QuickEnchant/enchants.yml");
        Files.write(file.toPath(), "Enchants: {Axe: ['edited:2']}".getBytes());
        fileManager.reload();
        assertEquals(asList("edited:2"), fileManager.getFileConfiguration().getStringList("Enchants.Axe"));
        // After the file is deleted, save must rewrite it from the configuration held in memory.
        file.delete();
        fileManager.save();
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("edited:2"));
    }

    @Test
    void colourCodesBecomeSectionCodes() {
        // &L is lowered to §l, while &z is not a colour code and stays as it is.
        assertEquals("§aGreen §lbold &zkept", Utils.fixColor("&aGreen &Lbold &zkept"));
    }
}
