// Stand-in for the Bukkit API: reads plugin.yml, creates each plug-in in its own class loader, enables and
// disables it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Reads a plug-in's description, builds its PluginClassLoader, adds it to loaders and switches the
 * plug-in on and off; unlike Bukkit's loader, loadPlugin takes the description from the caller
 * instead of reading it from the file.
 */
public final class JavaPluginLoader {
    private final CraftServer server;
    final List<PluginClassLoader> loaders = new CopyOnWriteArrayList<>();

    public JavaPluginLoader(CraftServer server) {
        this.server = server;
    }

    /** plugin.yml from a jar, or from a directory of classes and resources. */
    public PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException {
        try {
            // Bukkit reads plugin.yml only from a jar, but this stub also accepts a directory.
            if (file.isDirectory()) {
                File yml = new File(file, "plugin.yml");
                if (!yml.isFile()) throw new InvalidDescriptionException("plugin.yml not found in " + file);
                try (InputStream in = new FileInputStream(yml)) {
                    return new PluginDescriptionFile(in);
                }
            }
            try (JarFile jar = new JarFile(file)) {
                JarEntry entry = jar.getJarEntry("plugin.yml");
                if (entry == null) throw new InvalidDescriptionException("plugin.yml not found in " + file);
                try (InputStream in = jar.getInputStream(entry)) {
                    return new PluginDescriptionFile(in);
                }
            }
        } catch (IOException e) {
            throw new InvalidDescriptionException("Cannot read plugin.yml of " + file, e);
        }
    }

    public Plugin loadPlugin(File file, PluginDescriptionFile description) throws InvalidPluginException {
        File dataFolder = server.getRoot().resolve("plugins").resolve(description.getName()).toFile();
        PluginClassLoader classLoader;
        try {
            classLoader = new PluginClassLoader(this, file);
        } catch (MalformedURLException e) {
            throw new InvalidPluginException("Bad plug-in path " + file, e);
        }
        try {
            classLoader.initialize(server, description, dataFolder, file, logger(description.getName()));
        } catch (InvalidPluginException e) {
            try {
                classLoader.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
            throw e;
        }
        loaders.add(classLoader);
        return classLoader.plugin;
    }

    /** A plug-in's logger prints "[<name>] <message>" through the server's output. */
    private Logger logger(String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String level = record.getLevel().intValue() >= Level.WARNING.intValue() ? record.getLevel() + ": " : "";
                server.print("[" + name + "] " + level + new SimpleFormatter().formatMessage(record));
                if (record.getThrown() != null) server.error(name, record.getThrown());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) return;
        server.print("[" + plugin.getName() + "] Enabling " + plugin.getDescription().getFullName());
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (Throwable t) {
            server.error("Error occurred while enabling " + plugin.getDescription().getFullName(), t);
            server.getPluginManager().disablePlugin(plugin);
        }
    }

    /**
     * Bukkit also fires PluginDisableEvent and removes the plug-in's class loader from loaders;
     * here the loader stays listed, so findClass still searches the disabled plug-in.
     */
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        server.print("[" + plugin.getName() + "] Disabling " + plugin.getDescription().getFullName());
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } catch (Throwable t) {
            server.error("Error occurred while disabling " + plugin.getDescription().getFullName(), t);
        }
    }
}
