/*
 * Checks a remote service for a newer release of a Bukkit plugin and, where it can, swaps the
 * running plugin jar for the downloaded one. updateResourceIfPossible validates the key, fetches
 * the latest release for the server's Version and picks the first branch that supports that
 * version. update then downloads the jar on an async task and returns to the main thread to unload
 * the current plugin through reflection, delete the old jar, and load and enable the new one. Both
 * checking methods cache release details per lowercased key in one shared map, which
 * getResourceLatestVersionDetail reads.
 */
package com.quadetro.minecraft.ADL.Common.Remote.Minecraft;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Version.Enums.Version;
import com.quadetro.minecraft.client.MinecraftResourceClient;
import com.quadetro.minecraft.client.results.ResourceLatestVersionBranch;
import com.quadetro.minecraft.client.results.ResourceLatestVersionResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;

public class MinecraftResourceProvider {
    /**
     * Prefix key registered with ConsoleLogger in the constructor; messages from the async update
     * flow are logged under it rather than under the plugin's name.
     */
    private static final String RESOURCE_PROVIDER_CONSOLE_PREFIX = "RESOURCE_PROVIDER";

    /**
     * Release dates in log messages are shown to minute precision.
     */
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Eager singleton, so the constructor registers the logger prefix exactly once, at class
     * initialisation.
     */
    private static final MinecraftResourceProvider instance = new MinecraftResourceProvider();

    /**
     * Keyed by the lowercased resource key so that lookups ignore case; entries are overwritten on
     * each successful check and are never removed.
     */
    private final HashMap<String,ResourceLatestVersionDetail> latestVersionDetails = new HashMap<>();

    private MinecraftResourceProvider() {
        ConsoleLogger.getInstance().addPrefix(RESOURCE_PROVIDER_CONSOLE_PREFIX,"ResourceUpdater");
    }

    public static MinecraftResourceProvider get() {
        return instance;
    }

    /**
     * Returns true only when an update task has been scheduled; the download and swap run later,
     * so true does not mean the update finished. Each false path logs its reason first.
     */
    public boolean updateResourceIfPossible(final Plugin resource, final String resourceKey, final Version version) {
        String lowercasedKey = resourceKey.toLowerCase();

        ConsoleLogger.getInstance().log(resource.getName(),"&9Checking for updates...");

        if(!MinecraftResourceClient.isUUIDKeyValid(lowercasedKey)) {
            ConsoleLogger.getInstance().log(resource.getName(),"  &cInvalid format of resource key.");

            return false;
        }

        final ResourceLatestVersionResult result = MinecraftResourceClient.getLatestVersion(lowercasedKey,version.name());

        if(!result.isValid()) {
            ConsoleLogger.getInstance().log(resource.getName(),String.format("  &c%s",result.getError().getMessage()));

            return false;
        }
        // Compares the remote identifier with the plugin.yml version as exact strings, so any
        // difference, including a remote version lower than the local one, counts as a new
        // version.
        if(result.getIdentifier().equals(resource.getDescription().getVersion())) {
            ConsoleLogger.getInstance().log(resource.getName(),"  &eYou are using the latest version.");

            return false;
        }

        // Cached before the release-type and branch checks, so the details stay available even
        // when an automatic update is refused.
        latestVersionDetails.put(lowercasedKey,new ResourceLatestVersionDetail(result.getReleaseDate(),result.getIdentifier()));

        ConsoleLogger.getInstance().log(resource.getName(),String.format("  &aA new version %s has been found. Released on %s",result.getIdentifier(),FORMATTER.format(result.getReleaseDate())));

        // Releases typed UPGRADE (matched case-insensitively) must be installed by hand and stop
        // the automatic flow here.
        if(result.getReleaseType().equalsIgnoreCase("UPGRADE")) {
            ConsoleLogger.getInstance().log(resource.getName(),String.format("  &cCannot upgrade to version %s automatically. Please visit resource page to download resource and then install it manually.",result.getIdentifier()));

            return false;
        }

        final ResourceLatestVersionBranch branch = getVersionBranch(result.getBranches(),version);

        if(branch == null) {
            ConsoleLogger.getInstance().log(resource.getName(),"  &cNo version supporting this server has been found.");

            return false;
        }

        ConsoleLogger.getInstance().log(resource.getName(),"  &9Updating to latest version...");

        // The target path comes from the branch name, e.g. branch "Foo" gives "plugins/Foo.jar",
        // relative to the server's working directory.
        update(resource,branch,buildFileName(branch.getName()));

        return true;
    }

    /**
     * Quiet variant of the check that writes no log. It updates the same cache and returns true
     * when the identifiers differ, and false for a malformed key or a failed request.
     */
    public boolean isNewVersionAvailable(final Plugin resource, final String resourceKey, final Version version) {
        String lowercasedKey = resourceKey.toLowerCase();

        if(!MinecraftResourceClient.isUUIDKeyValid(lowercasedKey)) {
            return false;
        }

        final ResourceLatestVersionResult result = MinecraftResourceClient.getLatestVersion(lowercasedKey,version.name());

        if(!result.isValid()) {
            return false;
        }

        latestVersionDetails.put(lowercasedKey,new ResourceLatestVersionDetail(result.getReleaseDate(),result.getIdentifier()));

        return !result.getIdentifier().equals(resource.getDescription().getVersion());
    }

    /**
     * Returns null until a successful check has been made for this key.
     */
    public ResourceLatestVersionDetail getResourceLatestVersionDetail(final String resourceKey) {
        String lowercasedKey = resourceKey.toLowerCase();

        return latestVersionDetails.get(lowercasedKey);
    }

    /**
     * Takes the first branch in list order whose supported server versions contain the enum name;
     * null when none does.
     */
    private ResourceLatestVersionBranch getVersionBranch(final List<ResourceLatestVersionBranch> branches, final Version version) {
        return branches
                .stream()
                .filter(candidate -> candidate.getSupportedServerVersions().contains(version.name()))
                .findFirst()
                .orElse(null);
    }

    /**
     * The download runs off the main thread so network I/O does not stall the server;
     * plugin-manager work is then scheduled back with runTask.
     */
    private void update(final Plugin resource, final ResourceLatestVersionBranch branch, final String fileName){
        final String resourceName = resource.getName();

        Bukkit.getScheduler().runTaskAsynchronously(resource,() -> {
            try {
                ConsoleLogger.getInstance().log(RESOURCE_PROVIDER_CONSOLE_PREFIX,String.format("&9Updating %s to latest version...",resourceName));

                // Path of the jar this plugin's class was loaded from; going through toURI decodes
                // escaped characters such as %20 in the path.
                File oldFile = new File(resource.getClass().getProtectionDomain().getCodeSource().getLocation().toURI().getPath());

                ConsoleLogger.getInstance().log(RESOURCE_PROVIDER_CONSOLE_PREFIX,"  &7Downloading resource");

                File newFile = new File(fileName);

                // On failure downloadResource has already logged the error, and the current plugin
                // stays loaded.
                if(downloadResource(resource.getName(),branch.getURL(),newFile.toPath())) {
                    ConsoleLogger.getInstance().log(RESOURCE_PROVIDER_CONSOLE_PREFIX,"    &aDownload completed");
                } else {
                    return;
                }

                ConsoleLogger.getInstance().log(RESOURCE_PROVIDER_CONSOLE_PREFIX,"  &7Unloading current resource");

                // Unloading, deleting and loading happen together in one main-thread task so that
                // the old plugin is gone before the new jar is loaded.
                Bukkit.getScheduler().runTask(resource,() -> {
                    unload(resourceName,resource);

                    // A download to the running jar's own path has replaced it already; deleting
                    // that file would delete the new version.
                    if(!oldFile.toPath().toAbsolutePath().normalize().equals(newFile.toPath().toAbsolutePath().normalize()) && !oldFile.delete()) {
                        ConsoleLogger.getInstance().log(RESOURCE_PROVIDER_CONSOLE_PREFIX,"    &cCannot delete old .jar file. Please delete it manually. And restart server.");

                        return;
                    }

                    // Reached only when the old jar was deleted or shares the new file's path.
                    load(newFile);
                });
            } catch (URISyntaxException e) {
                ConsoleLogger.getInstance().log(RESOURCE_PROVIDER_CONSOLE_PREFIX,String.format("  &cAn error at updating resource occurred. %s",e.getMessage()));
            }
        } );
    }

    /**
     * Returns false after logging under the plugin's name on a malformed URL or an I/O error.
     * REPLACE_EXISTING overwrites any file already at the path, including the running jar when the
     * names match.
     */
    private boolean downloadResource(final String resourceName, final String urlString, final Path path) {
        try{
            URL url = new URL(urlString);

            try (InputStream stream = url.openStream()) {
                Files.copy(stream, path, StandardCopyOption.REPLACE_EXISTING);

                return true;
            } catch (IOException e) {
                ConsoleLogger.getInstance().log(resourceName,String.format("    &eAn error at downloading resource occurred. %s",e.getMessage()));

                return false;
            }
        }catch (MalformedURLException e) {
            ConsoleLogger.getInstance().log(resourceName,"    &eAn error at downloading resource occurred. Invalid URL.");

            return false;
        }
    }

    private String buildFileName(final String resourceName){
        StringBuilder builder = new StringBuilder();
        builder.append("plugins/");
        builder.append(resourceName);
        builder.append(".jar");

        return builder.toString();
    }

    /**
     * A null result from loadPlugin ends the update silently; description or plugin errors are
     * logged under the provider prefix.
     */
    private void load(final File file){
        try {
            Plugin downloaded = Bukkit.getPluginManager().loadPlugin(file);

            if(downloaded == null) {
                return;
            }

            Bukkit.getPluginManager().enablePlugin(downloaded);

            ConsoleLogger.getInstance().log(RESOURCE_PROVIDER_CONSOLE_PREFIX,"  &aUpdating completed. &7Enjoy new version :)");
        } catch (InvalidDescriptionException | InvalidPluginException e) {
            ConsoleLogger.getInstance().log(RESOURCE_PROVIDER_CONSOLE_PREFIX,String.format("  &cAn error at updating resource occurred. %s",e.getMessage()));
        }
    }

    /**
     * Disables the plugin, then reflectively removes it from the plugin manager's private plugins
     * list and lookupNames map, which frees its name so load can register the new version. The
     * field names depend on the server's plugin manager class; a missing field is logged and the
     * remaining steps still run.
     */
    private void unload(final String resourceName, final Plugin resource){
        Bukkit.getPluginManager().disablePlugin(resource);

        try {
            Field pluginsField = getField(Bukkit.getPluginManager().getClass(),"plugins");
            List<Plugin> plugins = (List<Plugin>) pluginsField.get(Bukkit.getPluginManager());

            Field lookupNamesField = getField(Bukkit.getPluginManager().getClass(),"lookupNames");
            Map<String, Plugin> lookupNames = (Map<String, Plugin>) lookupNamesField.get(Bukkit.getPluginManager());

            plugins.remove(resource);
            lookupNames.remove(resourceName);
        } catch (IllegalAccessException | NoSuchFieldException e) {
            ConsoleLogger.getInstance().log(resourceName,String.format("    &eAn error at unloading resource occurred. %s",e.getMessage()));
        }

        Bukkit.getPluginManager().disablePlugin(resource);

        ClassLoader classLoader = resource.getClass().getClassLoader();

        // The plugin and pluginInit references are cleared and the loader is closed only for
        // URLClassLoader instances; closing it releases the jar so that the old file can be
        // deleted.
        if (classLoader instanceof URLClassLoader) {
            try {
                Field pluginField = getField(classLoader.getClass(),"plugin");
                pluginField.set(classLoader,null);

                Field pluginInitField = getField(classLoader.getClass(),"pluginInit");
                pluginInitField.set(classLoader,null);
            } catch (IllegalAccessException | NoSuchFieldException e) {
                ConsoleLogger.getInstance().log(resourceName,String.format("    &eAn error at unloading resource occurred. %s",e.getMessage()));
            }

            try {
                ((URLClassLoader)classLoader).close();
            } catch (IOException e) {
                ConsoleLogger.getInstance().log(resourceName,String.format("    &eAn error at unloading resource occurred. %s",e.getMessage()));
            }
        }
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones, and
     * throws NoSuchFieldException otherwise.
     */
    private Field getField(final Class<?> clazz, final String fieldName) throws NoSuchFieldException {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);

        return field;
    }
}
