package com.quadetro.minecraft.ProfileStorage.Core.PropertyLoader;

import com.quadetro.minecraft.ProfileStorage.Core.Data.ProfileProperties;

import org.bukkit.entity.Player;

public interface PropertiesLoader {

    /**
     * Loads current gameprofile properties of given player.
     *
     * @param player Loads gameprofile properties of this player
     * @return Returns a {@link ProfileProperties} object
     */
    ProfileProperties getProfileProperties(Player player);
}
