/*
 * Turns '&' colour codes into Bukkit colour codes for chat, signs and bars.
 */
package com.quadetro.minecraft.ADL.Common.Utilities;

import org.bukkit.ChatColor;

public class LibraryUtilities {

    public static String colorMessage(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
