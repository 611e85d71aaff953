// Stand-in for Bukkit's YamlConfiguration: a FileConfiguration loaded from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.util.logging.Logger;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        try {
            configuration.load(file);
        } catch (Exception e) {
            Logger.getGlobal().severe("Cannot load " + file + ": " + e);
        }
        return configuration;
    }
}
