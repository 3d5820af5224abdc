// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.plugin;

import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    /**
     * Reads plugin.yml through a class loader; Bukkit's constructor takes a stream.
     */
    public PluginDescriptionFile(ClassLoader loader) { yml = new Yaml().load(loader.getResourceAsStream("plugin.yml")); }

    public String getName() { return (String) yml.get("name"); }

    public String getVersion() { return String.valueOf(yml.get("version")); }

    public String getMain() { return (String) yml.get("main"); }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, String>> getCommands() { return (Map<String, Map<String, String>>) yml.get("commands"); }
}
