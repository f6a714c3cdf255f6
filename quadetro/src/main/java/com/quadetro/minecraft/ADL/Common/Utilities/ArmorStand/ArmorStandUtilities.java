/*
 * Finds an armor stand next to a player, returning null when there is none.
 */
package com.quadetro.minecraft.ADL.Common.Utilities.ArmorStand;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class ArmorStandUtilities {
    private static final int NEARBY_X_RANGE = 2;
    private static final int NEARBY_Y_RANGE = 0;
    private static final int NEARBY_Z_RANGE = 2;

    public static ArmorStand getNearby(final Player player) {

        // Bukkit grows the player's bounding box by 2 on x and z and by 0 on y, so only stands
        // that overlap the player's own height range are found. The type filter makes the cast
        // hold. "First" is whatever the returned list lists first, which is not necessarily the
        // closest stand.
        return player.getNearbyEntities(NEARBY_X_RANGE, NEARBY_Y_RANGE, NEARBY_Z_RANGE)
                .stream()
                .filter(entity -> entity.getType() == EntityType.ARMOR_STAND)
                .map(armorStand -> (ArmorStand) armorStand)
                .findFirst()
                .orElse(null);
    }
}
