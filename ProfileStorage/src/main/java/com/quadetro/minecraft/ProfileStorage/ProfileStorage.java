/*
 * Runs the Bukkit plugin lifecycle. Enabling sets the shared instance, prepares the config, builds
 * a StorageManager for MySQL or SQLite from the config, checks for updates when a bundled key
 * resource is present, and registers listeners. A storage failure disables the plugin before the
 * key and listeners are touched. Disabling closes storage if it was created, clears the profile
 * cache, unregisters handlers and removes the log prefix after the final message.
 */
package com.quadetro.minecraft.ProfileStorage;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Remote.Minecraft.MinecraftResourceProvider;
import com.quadetro.minecraft.ADL.Common.Remote.Minecraft.ResourceLatestVersionDetail;
import com.quadetro.minecraft.ADL.Common.Storage.Enums.SQLType;
import com.quadetro.minecraft.ADL.Common.Storage.Exceptions.StorageConnectionException;
import com.quadetro.minecraft.ADL.Common.Version.ServerVersion;
import com.quadetro.minecraft.ProfileStorage.Cache.ProfileCacheManager;
import com.quadetro.minecraft.ProfileStorage.Listeners.BasicListeners;
import com.quadetro.minecraft.ProfileStorage.Storage.StorageManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.DriverManager;
import java.util.Base64;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class ProfileStorage extends JavaPlugin {
    /**
     * Set at the start of onEnable so that code run during enabling, such as the update task, can
     * reach the plugin; it is null before that.
     */
    private static ProfileStorage instance;
    /**
     * Stays null when no key resource could be loaded, and in that case no update check runs.
     */
    private String resourceKey;
    private StorageManager storageManager;
    /**
     * A relative path, so the SQLite directories are created under the server process's working
     * directory.
     */
    private static final String STORAGE_DIRECTORY_PARENT = ".QUADETRO";

    @Override
    public void onEnable() {
        instance = this;

        // Logger
        ConsoleLogger.getInstance().addPrefix(super.getName(), super.getName());
        ConsoleLogger.getInstance().log(super.getName(), "&2- &7- &2- &7- &2- &7- &2- &7- &6Loading &7- &2- &7- &2- &7- &2- &7- &2-");

        // Basic operations
        this.getConfig().options().copyDefaults(true);
        this.saveDefaultConfig();

        // Storage Manager
        try {
            // Storage must load before anything else; an unknown storage type, or MySQL that is
            // not set up, throws here.
            this.loadStorageManager();
        } catch (StorageConnectionException | IllegalArgumentException e) {
            ConsoleLogger.getInstance().log(super.getName(), "&2- &7- &2- &7- &2- &cLoading failed &2- &7- &2- &7- &2-");
            // Returning right after disabling keeps the key check and listener registration from
            // running for a disabled plugin, and onDisable then sees a null storageManager.
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
        // Key
        Optional<String> optionalKey = loadKey("RK");
        if (optionalKey.isPresent()) {
            this.resourceKey = optionalKey.get();
            // The version check runs off the server thread, so startup does not wait for it.
            Bukkit.getScheduler().runTaskAsynchronously(getInstance(), () -> {
                ConsoleLogger.getInstance().log(super.getName(),
                        "&7Checking for update...");

                if (MinecraftResourceProvider.get().isNewVersionAvailable(getInstance(), getInstance().getResourceKey(), ServerVersion.getVersion())) {
                    ResourceLatestVersionDetail latestVersionDetail = MinecraftResourceProvider.get().getResourceLatestVersionDetail(getInstance().getResourceKey());
                    ConsoleLogger.getInstance().log(super.getName(),
                            "  &aA new version {version} of this plugin has been found."
                                    .replace("{version}", latestVersionDetail.getIdentifier()));
                } else {
                    ConsoleLogger.getInstance().log(super.getName(),
                            "  &eYou are using the latest version.");
                }
            });
        }

        // Listeners
        this.getServer().getPluginManager().registerEvents(new BasicListeners(), this);

        ConsoleLogger.getInstance().log(super.getName(), "&2- &7- &2- &7- &2- &6Successfully loaded &2- &7- &2- &7- &2-");
    }

    @Override
    public void onDisable() {
        ConsoleLogger.getInstance().log(super.getName(), "&2- &7- &2- &7- &2- &7- &2- &7- &6Disabling &7- &2- &7- &2- &7- &2- &7- &2-");

        // StorageManager
        if (this.storageManager != null)
            this.storageManager.close();

        // Caches
        ProfileCacheManager.getInstance().clear();

        // Unregister
        HandlerList.unregisterAll(this);

        ConsoleLogger.getInstance().log(super.getName(), "&2- &7- &2- &7- &2- &6Successfully unloaded &2- &7- &2- &7- &2-");
        ConsoleLogger.getInstance().delPrefix(super.getName());
    }

    public static ProfileStorage getInstance() {
        return instance;
    }

    private void loadStorageManager() throws StorageConnectionException, IllegalArgumentException {
        // The configured type is upper-cased before valueOf, so sqlite and SQLite both select
        // SQLITE; a name with no matching constant throws IllegalArgumentException, which onEnable
        // catches.
        switch (SQLType.valueOf(this.getConfig().getString("Storage.Type").toUpperCase())) {
            case MYSQL -> {
                // If the config still holds the user NAME, MySQL is not set up yet and loading
                // fails, as it does when the connection cannot be made.
                if (this.getConfig().getString("Storage.User").equalsIgnoreCase("NAME"))
                    throw new StorageConnectionException("MySQL is not set up!");
                this.storageManager = new StorageManager(SQLType.MYSQL,
                        () -> DriverManager.getConnection(
                                "jdbc:mysql://" +
                                        this.getConfig().getString("Storage.Host") +
                                        ":" + this.getConfig().getInt("Storage.Port") + "/" +
                                        this.getConfig().getString("Storage.Database") + "?autoReconnect=true&useSSL=false",
                                this.getConfig().getString("Storage.User"),
                                this.getConfig().getString("Storage.Password")
                        ));
            }
            case SQLITE -> {
                // mkdir creates only one level, so the parent is made before Storage; both calls
                // ignore whether the directory already existed.
                new File(STORAGE_DIRECTORY_PARENT).mkdir();
                new File(STORAGE_DIRECTORY_PARENT, "Storage").mkdir();
                this.storageManager = new StorageManager(SQLType.SQLITE,
                        () -> DriverManager.getConnection("jdbc:sqlite:" + new File(STORAGE_DIRECTORY_PARENT, "Storage/Storage.db").getAbsolutePath()));
            }
            // Reached for SQLType constants other than MYSQL and SQLITE.
            default -> throw new IllegalArgumentException("Unsupported type of storage!");
        }
    }

    public StorageManager getStorageManager() {
        return storageManager;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    /**
     * Reads the classpath resource named by a dot plus keyName and returns its Base64-decoded
     * text; an absent resource or a read error gives an empty Optional.
     */
    private Optional<String> loadKey(String keyName) {
        try (
                InputStream inputStream = this.getClass().getResourceAsStream("/." + keyName)
        ) {
            // Key resource is not bundled
            if (inputStream == null)
                return Optional.empty();
            byte[] keyBytes = new byte[48];
            // Only one read call is made, so the key is used only when that call fills all 48
            // bytes; otherwise the result is empty.
            return inputStream.read(keyBytes) == 48 ? Optional.of(new String(Base64.getDecoder().decode(keyBytes))) : Optional.empty();
        } catch (IOException e) {
            return Optional.empty();
        }
    }
}
