// Stand-in for the Bukkit API: only the members the plug-ins call. Read from a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final String description;
    private final List<String> depend;
    private final List<String> softDepend;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();
    private final List<Permission> permissions = new ArrayList<>();

    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<?, ?> yml;
        try {
            yml = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream) instanceof Map<?, ?> map ? map : null;
        } catch (RuntimeException e) {
            throw new InvalidDescriptionException("plugin.yml is not valid YAML", e);
        }
        if (yml == null) throw new InvalidDescriptionException("plugin.yml is not a map");
        name = required(yml, "name");
        version = required(yml, "version");
        // Unlike Bukkit, a main class inside the org.bukkit package is not rejected here.
        main = required(yml, "main");
        // Bukkit then turns spaces in the name into underscores; this stub keeps them, so getName
        // and the plug-in lookup use the name with its spaces.
        if (!name.matches("[A-Za-z0-9 _.-]+")) throw new InvalidDescriptionException("name '" + name + "' is invalid");
        description = Objects.toString(yml.get("description"), null);
        depend = strings(yml.get("depend"));
        softDepend = strings(yml.get("softdepend"));
        if (yml.get("commands") instanceof Map<?, ?> map) {
            map.forEach((command, properties) -> {
                Map<String, Object> values = new LinkedHashMap<>();
                if (properties instanceof Map<?, ?> props) props.forEach((k, v) -> values.put(String.valueOf(k), v));
                commands.put(String.valueOf(command), values);
            });
        }
        if (yml.get("permissions") instanceof Map<?, ?> map) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Map<?, ?> props = entry.getValue() instanceof Map<?, ?> p ? p : Collections.emptyMap();
                Object value = props.get("default");
                PermissionDefault defaultValue = value == null ? PermissionDefault.OP : PermissionDefault.getByName(value.toString());
                if (defaultValue == null) throw new InvalidDescriptionException("permission " + entry.getKey() + " has an invalid default: " + value);
                // Only description and default are read; Bukkit also reads each permission's
                // children, which are dropped here.
                permissions.add(new Permission(String.valueOf(entry.getKey()), Objects.toString(props.get("description"), null), defaultValue));
            }
        }
    }

    private static String required(Map<?, ?> yml, String key) throws InvalidDescriptionException {
        Object value = yml.get(key);
        if (value == null) throw new InvalidDescriptionException(key + " is not defined");
        return value.toString();
    }

    /** A YAML list of strings, or a single string, as a list. */
    public static List<String> strings(Object value) {
        List<String> list = new ArrayList<>();
        if (value instanceof List<?> items) items.forEach(item -> list.add(String.valueOf(item)));
        else if (value != null) list.add(value.toString());
        return list;
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public String getMain() { return main; }

    public String getDescription() { return description; }

    public String getFullName() { return name + " v" + version; }

    public List<String> getDepend() { return depend; }

    public List<String> getSoftDepend() { return softDepend; }

    public Map<String, Map<String, Object>> getCommands() { return commands; }

    public List<Permission> getPermissions() { return permissions; }
}
