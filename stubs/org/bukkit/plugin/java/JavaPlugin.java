// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private static final Server server = new Server();
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader());
    /**
     * Loaded when the plugin is constructed; Bukkit loads it on the first getConfig.
     */
    private final FileConfiguration config = new FileConfiguration(new File("plugins/" + description.getName(), "config.yml"),
            getClass().getClassLoader().getResourceAsStream("config.yml"));

    public Server getServer() { return server; }

    public PluginDescriptionFile getDescription() { return description; }

    public FileConfiguration getConfig() { return config; }

    public void saveConfig() { config.save(); }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
