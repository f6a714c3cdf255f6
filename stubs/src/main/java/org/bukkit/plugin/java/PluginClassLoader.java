// Stand-in for the Bukkit API: one class loader per plug-in (fields plugin and pluginInit are cleared by
// reflection when a plug-in is unloaded). Parent first; a class it lacks is looked up in the other plug-ins.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.PluginDescriptionFile;

final class PluginClassLoader extends URLClassLoader {
    static {
        ClassLoader.registerAsParallelCapable();
    }

    private final JavaPluginLoader loader;
    JavaPlugin plugin;
    JavaPlugin pluginInit;

    PluginClassLoader(JavaPluginLoader loader, File file) throws MalformedURLException {
        super(new URL[] {file.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
        this.loader = loader;
    }

    /** Loads, constructs and initialises the main class named in the description. */
    void initialize(Server server, PluginDescriptionFile description, File dataFolder, File file, Logger logger)
            throws InvalidPluginException {
        Class<?> main;
        try {
            main = Class.forName(description.getMain(), true, this);
        } catch (ClassNotFoundException e) {
            throw new InvalidPluginException("Cannot find main class '" + description.getMain() + "'", e);
        } catch (Throwable t) {
            throw new InvalidPluginException("Cannot load main class '" + description.getMain() + "'", t);
        }
        if (!JavaPlugin.class.isAssignableFrom(main)) {
            throw new InvalidPluginException("main class '" + description.getMain() + "' does not extend JavaPlugin");
        }
        try {
            plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            throw new InvalidPluginException("Cannot construct main class '" + description.getMain() + "'", t);
        }
        pluginInit = plugin;
        plugin.init(server, description, dataFolder, file, this, logger);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try {
            return super.findClass(name);
        } catch (ClassNotFoundException e) {
            for (PluginClassLoader other : loader.loaders) {
                Class<?> found = other == this ? null : other.findOwnClass(name);
                if (found != null) return found;
            }
            throw e;
        }
    }

    /** A class from this plug-in's own jar or directory, or null. */
    private Class<?> findOwnClass(String name) {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try {
                return super.findClass(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}
