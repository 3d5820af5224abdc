// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values;

    public FileConfiguration(File file, InputStream defaults) {
        this.file = file;
        values = new Yaml().load(defaults);
        try (Reader in = new FileReader(file)) {
            values.putAll(new Yaml().<Map<String, Object>>load(in));
        } catch (IOException e) {
            // not written yet: the defaults stand
        }
    }

    /**
     * Looks the path up as one flat key; Bukkit follows dotted paths into sections.
     */
    public String getString(String path) { return Objects.toString(values.get(path), null); }

    public void save() {
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml().dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
