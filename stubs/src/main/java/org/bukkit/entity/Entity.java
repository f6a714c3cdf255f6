// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    EntityType getType();

    UUID getUniqueId();

    String getName();

    World getWorld();

    Location getLocation();

    List<Entity> getNearbyEntities(double x, double y, double z);
}
