// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.plugin;

public enum ServicePriority { Lowest, Low, Normal, High, Highest }
