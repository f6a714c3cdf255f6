// Stand-in for the Bukkit API: the plug-in manager. The fields plugins and lookupNames are read by reflection.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class SimplePluginManager implements PluginManager {
    private final CraftServer server;
    private final JavaPluginLoader loader;
    private final List<Plugin> plugins = new ArrayList<>();
    private final Map<String, Plugin> lookupNames = new HashMap<>();
    private final Map<String, Permission> permissions = new HashMap<>();

    public SimplePluginManager(CraftServer server) {
        this.server = server;
        this.loader = new JavaPluginLoader(server);
    }

    @Override
    public synchronized Plugin getPlugin(String name) { return lookupNames.get(name); }

    @Override
    public synchronized Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

    @Override
    public boolean isPluginEnabled(String name) { return isPluginEnabled(getPlugin(name)); }

    @Override
    public synchronized boolean isPluginEnabled(Plugin plugin) {
        return plugin != null && plugins.contains(plugin) && plugin.isEnabled();
    }

    @Override
    public Plugin loadPlugin(File file) throws InvalidPluginException, InvalidDescriptionException {
        return loadPlugin(file, loader.getPluginDescription(file));
    }

    private Plugin loadPlugin(File file, PluginDescriptionFile description) throws InvalidPluginException {
        for (String dependency : description.getDepend()) {
            if (getPlugin(dependency) == null) throw new InvalidPluginException("Unknown dependency " + dependency);
        }
        Plugin plugin = loader.loadPlugin(file, description);
        synchronized (this) {
            plugins.add(plugin);
            lookupNames.put(description.getName(), plugin);
        }
        description.getPermissions().forEach(this::addPermission);
        // Commands are registered as soon as the plug-in is loaded, where Bukkit registers them
        // when the plug-in is enabled.
        server.registerCommands(plugin);
        try {
            plugin.onLoad();
        } catch (Throwable t) {
            server.error("Error occurred while loading " + description.getFullName(), t);
        }
        return plugin;
    }

    /** Loads the given plug-ins, each after the ones among them it depends on (depend, softdepend). */
    public List<Plugin> loadPlugins(List<File> files) {
        Map<String, File> pending = new LinkedHashMap<>();
        Map<String, PluginDescriptionFile> descriptions = new HashMap<>();
        for (File file : files) {
            try {
                PluginDescriptionFile description = loader.getPluginDescription(file);
                // A later file with the same plug-in name silently replaces the earlier one, where
                // Bukkit reports an ambiguous plug-in name.
                pending.put(description.getName(), file);
                descriptions.put(description.getName(), description);
            } catch (InvalidDescriptionException e) {
                server.error("Could not load '" + file + "'", e);
            }
        }
        List<Plugin> loaded = new ArrayList<>();
        while (!pending.isEmpty()) {
            // Only depend and softdepend set the order, and loadbefore is not read. When every
            // pending plug-in waits on another, the first pending one is loaded anyway; Bukkit
            // reports a circular dependency when hard dependencies form the cycle.
            String next = pending.keySet().stream()
                    .filter(name -> Stream.concat(descriptions.get(name).getDepend().stream(), descriptions.get(name).getSoftDepend().stream())
                            .noneMatch(dependency -> !dependency.equals(name) && pending.containsKey(dependency)))
                    .findFirst().orElse(pending.keySet().iterator().next());
            File file = pending.remove(next);
            try {
                loaded.add(loadPlugin(file, descriptions.get(next)));
            } catch (InvalidPluginException e) {
                server.error("Could not load '" + file + "'", e);
            }
        }
        return loaded;
    }

    @Override
    public void enablePlugin(Plugin plugin) { loader.enablePlugin(plugin); }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        loader.disablePlugin(plugin);
        server.getScheduler().cancelTasks(plugin);
        server.getServicesManager().unregisterAll(plugin);
        HandlerList.unregisterAll(plugin);
    }

    @Override
    public void disablePlugins() {
        Plugin[] all = getPlugins();
        for (int i = all.length - 1; i >= 0; i--) disablePlugin(all[i]);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Registers even for a plug-in that is not enabled, where Bukkit throws
        // IllegalPluginAccessException.
        Stream.concat(Arrays.stream(listener.getClass().getMethods()), Arrays.stream(listener.getClass().getDeclaredMethods()))
                .distinct().sorted(Comparator.comparing(Method::getName)).forEach(method -> {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    if (handler == null || method.isBridge() || method.getParameterCount() != 1
                            || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) return;
                    Class<? extends Event> type = method.getParameterTypes()[0].asSubclass(Event.class);
                    HandlerList handlers = handlerListOf(type);
                    // Bukkit throws IllegalPluginAccessException for an event without a handler
                    // list; this stub prints an error and skips only this handler.
                    if (handlers == null) {
                        server.print("ERROR " + plugin.getName() + " listens to " + type.getName() + ", which has no static getHandlerList()");
                        return;
                    }
                    method.setAccessible(true);
                    handlers.register(new RegisteredListener(listener, method, type, plugin, handler.priority(), handler.ignoreCancelled()));
                });
    }

    private static HandlerList handlerListOf(Class<?> type) {
        for (Class<?> c = type; c != null && Event.class.isAssignableFrom(c); c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod("getHandlerList");
                method.setAccessible(true);
                return (HandlerList) method.invoke(null);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void callEvent(Event event) {
        // Bukkit throws IllegalStateException when a synchronous event is called off the main
        // thread; there is no such check here.
        for (RegisteredListener listener : event.getHandlers().getRegisteredListeners()) {
            if (!listener.getPlugin().isEnabled()) continue;
            try {
                listener.callEvent(event);
            } catch (Throwable t) {
                server.error("Could not pass event " + event.getEventName() + " to " + listener.getPlugin().getName(),
                        t instanceof InvocationTargetException e ? e.getCause() : t);
            }
        }
    }

    @Override
    public synchronized Permission getPermission(String name) { return permissions.get(name.toLowerCase(Locale.ROOT)); }

    @Override
    public synchronized void addPermission(Permission permission) {
        // A second permission with the same name replaces the first, where Bukkit throws
        // IllegalArgumentException because it is already defined.
        permissions.put(permission.getName().toLowerCase(Locale.ROOT), permission);
    }
}
