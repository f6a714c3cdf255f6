// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.boss;

public enum BarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }
