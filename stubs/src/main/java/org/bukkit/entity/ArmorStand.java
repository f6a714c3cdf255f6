// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.entity;

public interface ArmorStand extends Entity {
}
