// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.event;

public interface Listener {
}
