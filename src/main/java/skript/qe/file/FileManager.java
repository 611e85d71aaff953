package skript.qe.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Owns enchants.yml in the plugin data folder, kept apart from config.yml.
 */
public class FileManager {

    private JavaPlugin javaPlugin;
    private FileConfiguration fileConfiguration;
    private File file;

    public FileManager(JavaPlugin javaPlugin) {
        this.javaPlugin = javaPlugin;

        registerConfig();
    }

    /**
     * Copies the default enchant config and loads it
     */

    private void registerConfig() {

        save();

        // Passing false keeps an existing enchants.yml, so edits on the server survive restarts.
        javaPlugin.saveResource("enchants.yml", false);

        file = new File(javaPlugin.getDataFolder(), "enchants.yml");

        fileConfiguration = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Save the config
     */

    public void save() {

        try {
            fileConfiguration.save(file);
        } catch (Exception ignored) {}

    }

    /**
     * Reload the config
     */

    public void reload() {

        // Reads the file again, so edits made on disk take effect.

        try {
            fileConfiguration.load(file);
        } catch (IOException | InvalidConfigurationException ignored) {}

    }

    /**
     * Return the config
     *
     * @return {@link FileConfiguration} The enchant config
     */

    public FileConfiguration getFileConfiguration() {
        return fileConfiguration;
    }
}
