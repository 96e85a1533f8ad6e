// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/** What plugin.yml says: name, version, main class, commands and the rest. */
public final class PluginDescriptionFile {
    private final String name, version, main, description, apiVersion;
    private final List<String> authors = new ArrayList<>(), depend = new ArrayList<>(), softDepend = new ArrayList<>();
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        this.name = pluginName.replace(' ', '_');
        this.version = pluginVersion;
        this.main = mainClass;
        this.description = null;
        this.apiVersion = null;
    }

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
        if (!(loaded instanceof Map<?, ?> map)) throw new IllegalArgumentException("plugin.yml is not a map");
        if (map.get("name") == null || map.get("main") == null || map.get("version") == null)
            throw new IllegalArgumentException("plugin.yml needs name, main and version");
        this.name = map.get("name").toString().replace(' ', '_');
        this.version = map.get("version").toString();
        this.main = map.get("main").toString();
        this.description = map.get("description") == null ? null : map.get("description").toString();
        this.apiVersion = map.get("api-version") == null ? null : map.get("api-version").toString();
        if (map.get("author") != null) authors.add(map.get("author").toString());
        addAll(authors, map.get("authors"));
        addAll(depend, map.get("depend"));
        addAll(softDepend, map.get("softdepend"));
        if (map.get("commands") instanceof Map<?, ?> cmds) {
            for (Map.Entry<?, ?> e : cmds.entrySet()) {
                Map<String, Object> props = new LinkedHashMap<>();
                if (e.getValue() instanceof Map<?, ?> p) for (Map.Entry<?, ?> pe : p.entrySet()) props.put(pe.getKey().toString(), pe.getValue());
                commands.put(e.getKey().toString(), props);
            }
        }
    }

    private static void addAll(List<String> to, Object value) {
        if (value instanceof List<?> list) for (Object o : list) to.add(String.valueOf(o));
        else if (value != null) to.add(value.toString());
    }

    public String getName() { return name; }
    public String getVersion() { return version; }
    public String getMain() { return main; }
    public String getDescription() { return description; }
    public String getAPIVersion() { return apiVersion; }
    public List<String> getAuthors() { return Collections.unmodifiableList(authors); }
    public List<String> getDepend() { return Collections.unmodifiableList(depend); }
    public List<String> getSoftDepend() { return Collections.unmodifiableList(softDepend); }
    public Map<String, Map<String, Object>> getCommands() { return Collections.unmodifiableMap(commands); }
    public String getFullName() { return name + " v" + version; }
}
