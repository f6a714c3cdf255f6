// Stand-in for the Bukkit API: only the members the plug-ins call. Paths are dotted; the root may carry
// defaults (another section) that get(path) falls back to.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.configuration.file.FileConfiguration;

public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    protected ConfigurationSection defaults;
    private final MemorySection root;
    private final String path;

    protected MemorySection() {
        this.root = this;
        this.path = "";
    }

    protected MemorySection(MemorySection parent, String key) {
        this.root = parent.root;
        this.path = parent.path.isEmpty() ? key : parent.path + "." + key;
    }

    @Override
    public String getCurrentPath() { return path; }

    @Override
    public String getName() { return path.substring(path.lastIndexOf('.') + 1); }

    /** The section holding the last segment of the path, or null; creates the missing sections when asked. */
    private MemorySection parentOf(String path, boolean create) {
        MemorySection section = this;
        // The separator is always '.' here, while Bukkit reads it from the root's options.
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.map.get(keys[i]);
            if (!(next instanceof MemorySection)) {
                if (!create) return null;
                next = new MemorySection(section, keys[i]);
                section.map.put(keys[i], next);
            }
            section = (MemorySection) next;
        }
        return section;
    }

    private static String lastKey(String path) { return path.substring(path.lastIndexOf('.') + 1); }

    private Object own(String path) {
        if (path.isEmpty()) return this;
        MemorySection parent = parentOf(path, false);
        return parent == null ? null : parent.map.get(lastKey(path));
    }

    private Object getDefault(String path) {
        ConfigurationSection rootDefaults = root.defaults;
        return rootDefaults == null ? null : rootDefaults.get(this.path.isEmpty() ? path : this.path + "." + path);
    }

    private boolean copyDefaults() {
        return root instanceof FileConfiguration file && file.options().copyDefaults();
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        map.forEach((key, value) -> {
            keys.add(key);
            if (deep && value instanceof ConfigurationSection section) {
                section.getKeys(true).forEach(child -> keys.add(key + "." + child));
            }
        });
        ConfigurationSection rootDefaults = root.defaults;
        if (copyDefaults() && rootDefaults != null
                && (path.isEmpty() ? rootDefaults : rootDefaults.get(path)) instanceof ConfigurationSection section) {
            keys.addAll(section.getKeys(deep));
        }
        return keys;
    }

    /** Own values and, when defaults are copied, the defaults, as nested maps (for dumping). */
    protected Map<String, Object> toMap() {
        Map<String, Object> values = new LinkedHashMap<>();
        for (String key : getKeys(false)) {
            Object value = get(key);
            values.put(key, value instanceof MemorySection section ? section.toMap() : value);
        }
        return values;
    }

    protected void load(Map<?, ?> values) {
        values.forEach((key, value) -> {
            if (value instanceof Map<?, ?> child) {
                ((MemorySection) createSection(String.valueOf(key))).load(child);
            } else {
                map.put(String.valueOf(key), value);
            }
        });
    }

    @Override
    public boolean contains(String path) { return get(path) != null; }

    @Override
    public boolean isSet(String path) { return own(path) != null || (copyDefaults() && getDefault(path) != null); }

    @Override
    public Object get(String path) {
        Object value = own(path);
        return value != null ? value : getDefault(path);
    }

    @Override
    public Object get(String path, Object def) {
        Object value = own(path);
        return value != null ? value : def;
    }

    @Override
    public void set(String path, Object value) {
        // A Map value becomes a nested section here, while Bukkit's set stores the Map itself and
        // converts maps only when loading a file.
        if (value instanceof Map<?, ?> values) {
            ((MemorySection) createSection(path)).load(values);
            return;
        }
        MemorySection parent = parentOf(path, value != null);
        if (parent == null) return;
        if (value == null) parent.map.remove(lastKey(path));
        else parent.map.put(lastKey(path), value);
    }

    @Override
    public ConfigurationSection createSection(String path) {
        MemorySection parent = parentOf(path, true);
        MemorySection section = new MemorySection(parent, lastKey(path));
        parent.map.put(lastKey(path), section);
        return section;
    }

    @Override
    public String getString(String path) { return getString(path, null); }

    @Override
    public String getString(String path, String def) {
        // Like each typed getter with a default here, this reads get(path), so a value in the root
        // defaults wins over def; Bukkit's two-argument getters skip the defaults and return def.
        Object value = get(path);
        return value == null || value instanceof ConfigurationSection ? def : value.toString();
    }

    private static Number number(Object value) {
        if (value instanceof Number number) return number;
        // Numeric strings are parsed here, so a stored "12" gives getInt 12, while Bukkit's number
        // getters take only Number values and give the default for a string.
        if (value instanceof String text) {
            try {
                return Double.parseDouble(text.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public int getInt(String path) { return getInt(path, 0); }

    @Override
    public int getInt(String path, int def) {
        Number value = number(get(path));
        return value == null ? def : value.intValue();
    }

    @Override
    public long getLong(String path) { return getLong(path, 0L); }

    @Override
    public long getLong(String path, long def) {
        Number value = number(get(path));
        return value == null ? def : value.longValue();
    }

    @Override
    public double getDouble(String path) { return getDouble(path, 0.0); }

    @Override
    public double getDouble(String path, double def) {
        Number value = number(get(path));
        return value == null ? def : value.doubleValue();
    }

    @Override
    public boolean getBoolean(String path) { return getBoolean(path, false); }

    @Override
    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean value ? value : def;
    }

    @Override
    public List<?> getList(String path) { return getList(path, null); }

    @Override
    public List<?> getList(String path, List<?> def) {
        return get(path) instanceof List<?> list ? list : def;
    }

    @Override
    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object item : list) {
                if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character) {
                    strings.add(item.toString());
                }
            }
        }
        return strings;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[path='" + path + "', values=" + map + "]"; }
}
