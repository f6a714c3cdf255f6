/*
 * Formats console lines through one shared instance. A message is tagged with a bracketed label
 * looked up by prefix key and placed into a log or error template. The result is passed through
 * LibraryUtilities.colorMessage and sent to the console sender captured when the instance was
 * built.
 */
package com.quadetro.minecraft.ADL.Common.ConsoleLogger;

import com.quadetro.minecraft.ADL.Common.Utilities.LibraryUtilities;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;

public class ConsoleLogger {
    public static final String LIBRARY_PREFIX = "LIBRARY";

    private static final String DEFAULT_PREFIX = "- - -";

    private static final String RAW_LOG_MESSAGE = "§7[{P}] {M}";
    private static final String RAW_ERROR_MESSAGE = "§c[{P}] {M}";

    private static final ConsoleLogger SINGLETON_INSTANCE = new ConsoleLogger();

    /**
     * Maps prefix keys to the labels shown in brackets; addPrefix replaces any label already
     * stored under the same key.
     */
    private final HashMap<String, String> PREFIXES;
    private final ConsoleCommandSender consoleSender;

    private ConsoleLogger() {
        this.consoleSender = Bukkit.getConsoleSender();
        this.PREFIXES = new HashMap<>();
        addPrefix(LIBRARY_PREFIX, "Library");
    }

    public void addPrefix(String prefixKey, String prefixValue) {
        this.PREFIXES.put(prefixKey, prefixValue);
    }

    public void delPrefix(String prefixKey) {
        this.PREFIXES.remove(prefixKey);
    }

    /**
     * Unknown or removed keys fall back to "- - -" rather than null, so log and error never print
     * a missing label.
     */
    public String getPrefix(String prefixKey) {
        return this.PREFIXES.getOrDefault(prefixKey, DEFAULT_PREFIX);
    }

    public void log(String prefixKey, String message) {
        // {P} is replaced before {M}, so a message that itself contains "{P}" keeps it literally;
        // log("LIBRARY", "Loaded") gives "[Library] Loaded" after the template's leading code.
        this.consoleSender.sendMessage(LibraryUtilities.colorMessage(RAW_LOG_MESSAGE
                .replace("{P}", getPrefix(prefixKey))
                .replace("{M}", message)
        ));
    }

    public void error(String prefixKey, String message) {
        this.consoleSender.sendMessage(LibraryUtilities.colorMessage(RAW_ERROR_MESSAGE
                .replace("{P}", getPrefix(prefixKey))
                .replace("{M}", message)
        ));
    }

    public static ConsoleLogger getInstance() {
        return SINGLETON_INSTANCE;
    }
}
