// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** What plugin.yml says: name, version, main class and commands. */
public final class PluginDescriptionFile {
    private final String name, version, main;
    private final Map<String, Map<?, ?>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        this.name = pluginName;
        this.version = pluginVersion;
        this.main = mainClass;
    }

    public PluginDescriptionFile(InputStream stream) {
        Map<?, ?> map = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        // A missing key throws NullPointerException and the name is not checked, unlike Bukkit,
        // which throws InvalidDescriptionException.
        this.name = map.get("name").toString().replace(' ', '_');
        this.version = map.get("version").toString();
        this.main = map.get("main").toString();
        if (map.get("commands") instanceof Map<?, ?> cmds) {
            for (Map.Entry<?, ?> e : cmds.entrySet()) commands.put(e.getKey().toString(), e.getValue() instanceof Map<?, ?> p ? p : Map.of());
        }
    }

    public String getName() { return name; }
    public String getVersion() { return version; }
    public String getMain() { return main; }
    public Map<String, Map<?, ?>> getCommands() { return commands; }
    public String getFullName() { return name + " v" + version; }
}
