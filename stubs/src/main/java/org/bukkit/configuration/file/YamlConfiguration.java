// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        // Bukkit logs load failures, while this stub drops them silently.
        try {
            configuration.load(file);
        } catch (Exception ignored) {
        }
        return configuration;
    }
}
