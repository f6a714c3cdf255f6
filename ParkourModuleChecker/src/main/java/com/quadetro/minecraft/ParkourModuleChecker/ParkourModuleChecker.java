/*
 * Checks once, when the plugin is enabled, whether the server has what Parkour needs, prints a
 * report to the console, then disables itself. onEnable runs five checks in a fixed order, and
 * each prints its own section and adds a tag to the shared failures list when something is
 * missing. The summary afterwards reads only those tags. VERSION, PROFILE_STORAGE or STORAGE make
 * the server unsuitable, while PLACEHOLDER_API and ECONOMY only produce warnings. Plug-ins and
 * drivers are detected by looking up a known class by name.
 */
package com.quadetro.minecraft.ParkourModuleChecker;

import com.quadetro.minecraft.ParkourModuleChecker.Enum.Version;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class ParkourModuleChecker extends JavaPlugin {
    /**
     * Holds check tags. A tag may be added twice (STORAGE); it is only read with contains, so
     * duplicates do no harm.
     */
    private final List<String> failures = new ArrayList<>();

    @Override
    public void onEnable() {
        // All checks must finish before the summary below, because the summary reads only the tags
        // that they leave in failures.
        this.checkVersion();
        this.checkProfileStorage();
        this.checkPlaceholderAPI();
        this.checkStorage();
        this.checkEconomy();

        this.printLogMessage("");
        this.printLogMessage("&9Summary");
        if (this.failures.contains("VERSION") || this.failures.contains("PROFILE_STORAGE")) {
            this.printLogMessage("  &cRequired parts are missing or are unsupported!");
        }
        else {
            this.printLogMessage("  &7All Required parts are available on the server.");
        }

        if (this.failures.contains("PLACEHOLDER_API")) {
            this.printLogMessage("  &ePlaceholders cannot be used at Parkour!");
        }
        else {
            this.printLogMessage("  &7Parkour opens Placeholders via PlaceholderAPI.");
        }

        if (this.failures.contains("STORAGE")) {
            this.printLogMessage("  &cRequired Storage driver is missing!");
        }
        else {
            this.printLogMessage("  &7Required Storage driver is available.");
        }

        // ECONOMY is set only when both Vault and PlayerPoints are absent.
        if (this.failures.contains("ECONOMY")) {
            this.printLogMessage("  &eEconomy cannot be hooked with Parkour!");
        }
        else {
            this.printLogMessage("  &7Able to use Economy Rewards.");
        }

        this.printLogMessage("");
        this.printLogMessage("&9Total Summary");
        // STORAGE is left out of the required-parts line above but still makes the server
        // unsuitable here.
        if (this.failures.contains("VERSION") || this.failures.contains("PROFILE_STORAGE") || this.failures.contains("STORAGE")) {
            this.printLogMessage("  &cThis server is NOT suitable to use Parkour! &7Try to resolve all problems and run this checker again.");
        }
        else {
            this.printLogMessage("  &aThis server is suitable to use Parkour :)");
        }

        // The plugin has no role after reporting, so it turns itself off.
        Bukkit.getPluginManager().disablePlugin(this);
    }

    /**
     * Version Compatibility.
     */
    private void checkVersion() {
        this.printLogMessage("&9Version Compatibility");

        try {
            // For the package "org.bukkit.craftbukkit.v1_16_R3", splitting on dots gives four
            // parts, and index 3, "v1_16_R3", is matched against the enum. A shorter package name
            // throws ArrayIndexOutOfBoundsException, and a suffix not in the enum throws
            // IllegalArgumentException; both are caught below.
            Version version = Version.valueOf(Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3]);
            this.printLogMessage(String.format("  &7Plugin compatible with version &a%s&7!", version.name()));

            // 1.8 still passes the check and only gets a warning.
            if (version == Version.v1_8_R3) {
                this.printLogMessage("  &eThis version cannot use BossBar!");
            }
        }
        catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            this.printLogMessage("  &cUnsupported Minecraft version!");
            this.failures.add("VERSION");
        }
    }

    /**
     * Check if ProfileStorage is installed.
     */
    private void checkProfileStorage() {
        this.printLogMessage("&9ProfileStorage");

        try {
            // The lookup succeeds only if the class is on the classpath; any other outcome is
            // caught as ClassNotFoundException and recorded as a failure.
            Class.forName("com.quadetro.minecraft.ProfileStorage.ProfileStorage");
            this.printLogMessage("  &7Able to hook with ProfileStorage!");
        }
        catch (ClassNotFoundException e) {
            this.printLogMessage("  &cPlugin is not installed, here!");
            this.failures.add("PROFILE_STORAGE");
        }
    }

    /**
     * Check if PlaceholderAPI is installed.
     */
    private void checkPlaceholderAPI() {
        this.printLogMessage("&9PlaceholderAPI");

        try {
            Class.forName("me.clip.placeholderapi.PlaceholderAPIPlugin");
            this.printLogMessage("  &7Able to hook with PlaceholderAPI!");
        }
        catch (ClassNotFoundException e) {
            this.printLogMessage("  &cPlugin is not installed, here!");
            this.failures.add("PLACEHOLDER_API");
        }
    }

    /**
     * Check if Drivers are available and installed.
     */
    private void checkStorage() {
        this.printLogMessage("&9Storage");

        try {
            this.printLogMessage("  &eSQLite");
            // Each driver is tested on its own, and either one missing adds STORAGE. For example,
            // SQLite present but MySQL absent still leaves STORAGE set, which makes the server
            // unsuitable.
            Class.forName("org.sqlite.JDBC");
            this.printLogMessage("    &7Able to use SQLite Driver!");
        }
        catch (ClassNotFoundException e) {
            this.printLogMessage("    &cDriver not available!");
            this.failures.add("STORAGE");
        }

        try {
            this.printLogMessage("  &eMySQL");
            Class.forName("com.mysql.jdbc.Driver");
            this.printLogMessage("    &7Able to use MySQL Driver!");
        }
        catch (ClassNotFoundException e) {
            this.printLogMessage("    &cDriver not available!");
            this.failures.add("STORAGE");
        }
    }

    /**
     * Check if Economy (either Vault or PlayerPoints) is installed.
     */
    private void checkEconomy() {
        this.printLogMessage("&9Economy");

        // The Vault block must run before the PlayerPoints block, because the PlayerPoints block
        // clears the tag that Vault may have added. In the other order, a PlayerPoints hit could
        // not cancel a later Vault miss. For example, with Vault missing and PlayerPoints present,
        // ECONOMY is added and then removed, so no warning is printed.
        try {
            this.printLogMessage("  &eVault");
            Class.forName("net.milkbowl.vault.economy.Economy");
            this.printLogMessage("    &7Able to hook with Vault!");
        }
        catch (ClassNotFoundException e) {
            this.printLogMessage("    &cPlugin is not installed, here!");
            this.failures.add("ECONOMY");
        }

        try {
            this.printLogMessage("  &ePlayerPoints");
            Class.forName("org.black_ixx.playerpoints.PlayerPoints");
            this.printLogMessage("    &7Able to hook with PlayerPoints!");
            // Either plug-in is enough, so a missing Vault no longer counts.
            this.failures.remove("ECONOMY");
        }
        catch (ClassNotFoundException e) {
            this.printLogMessage("    &cPlugin is not installed, here!");
        }
    }

    /**
     * Color a message with color-codes.
     *
     * @param message Message to color
     * @return	Colored message
     */
    private String colorMessage(String message) {
        // Codes written with '&' are turned into Minecraft color codes, so "&9Summary" prints in
        // blue.
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * Print a message to the Server Console.
     *
     * @param message Message that should get printed
     */
    private void printLogMessage(String message) {
        // Every report line goes through here, so each one is colored and sent to the console
        // sender.
        this.getServer().getConsoleSender().sendMessage(this.colorMessage(message));
    }
}
