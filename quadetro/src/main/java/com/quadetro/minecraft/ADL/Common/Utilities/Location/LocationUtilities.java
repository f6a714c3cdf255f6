package com.quadetro.minecraft.ADL.Common.Utilities.Location;

import com.quadetro.minecraft.ADL.Common.Utilities.File.FileUtilities;
import com.quadetro.minecraft.ADL.Common.Utilities.ItemStack.MaterialExtension;
import com.quadetro.minecraft.ADL.Common.Utilities.Location.Enums.CardinalPoint;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;

public class LocationUtilities {

    private static final double HALF_BLOCK_HEIGHT = 0.5;
    /**
     * This is the Y offset used for blocks that are not slabs; zero keeps the location on the
     * block's lower face.
     */
    private static final double FULL_BLOCK_HEIGHT = 0.0;
    private static final int FULL_CIRCLE_DEGREES = 360;
    private static final double ONE_SIXTEENTH_OF_CIRCLE_DEGREES = 22.5;
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final String PATH_SUFFIX_WORLD = ".World";
    private static final String PATH_SUFFIX_X = ".X";
    private static final String PATH_SUFFIX_Y = ".Y";
    private static final String PATH_SUFFIX_Z = ".Z";
    private static final String PATH_SUFFIX_YAW = ".Yaw";
    private static final String PATH_SUFFIX_PITCH = ".Pitch";

    /**
     * Load Location from YAML file. Gets all data, including pitch and yaw.
     */
    public static Location getLocation(File file, String path) {
        // Missing numeric keys read as 0.0. Bukkit.getWorld returns null when the named world is
        // not loaded, which leaves the Location without a world.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        return new Location(
                Bukkit.getWorld(config.getString(path + PATH_SUFFIX_WORLD)),
                config.getDouble(path + PATH_SUFFIX_X),
                config.getDouble(path + PATH_SUFFIX_Y),
                config.getDouble(path + PATH_SUFFIX_Z),
                (float) config.getDouble(path + PATH_SUFFIX_YAW),
                (float) config.getDouble(path + PATH_SUFFIX_PITCH));
    }

    /**
     * Load Location from YAML file. Does not get pitch and yaw, used for block locations.
     */
    public static Location getBlockLocation(File file, String path) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        return new Location(
                Bukkit.getWorld(config.getString(path + PATH_SUFFIX_WORLD)),
                config.getDouble(path + PATH_SUFFIX_X),
                config.getDouble(path + PATH_SUFFIX_Y),
                config.getDouble(path + PATH_SUFFIX_Z));
    }

    /**
     * Saves Location to YAML file. Saves all data, including pitch and yaw.
     */
    public static void saveLocation(File file, String path, Location location) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        // createSection replaces whatever was stored under path, so stale keys there are dropped
        // before the six values are written.
        config.createSection(path);
        // The location must have a world. Only its name is stored, and getLocation resolves it by
        // that name.
        config.set(path + PATH_SUFFIX_WORLD, location.getWorld().getName());
        config.set(path + PATH_SUFFIX_X, location.getX());
        config.set(path + PATH_SUFFIX_Y, location.getY());
        config.set(path + PATH_SUFFIX_Z, location.getZ());
        config.set(path + PATH_SUFFIX_YAW, location.getYaw());
        config.set(path + PATH_SUFFIX_PITCH, location.getPitch());
        FileUtilities.saveConfiguration(file, config);
    }

    /**
     * Compare two locations, if their X, Y, Z and Worlds are the same.
     */
    public static boolean equals(Location l1, Location l2) {
        if (l1 == null || l2 == null) return false;
        if (!l1.getWorld().equals(l2.getWorld())) return false;
        // Coordinates are floored to the block they lie in. X 3.9 and 3.1 match, -0.5 and 0.5 do
        // not.
        if (l1.getBlockX() != l2.getBlockX()) return false;
        if (l1.getBlockY() != l2.getBlockY()) return false;
        return l1.getBlockZ() == l2.getBlockZ();
    }

    /**
     * Compare two locations, if their X, Z and Worlds are the same.
     */
    public static boolean flatEquals(Location l1, Location l2) {
        if (l1 == null || l2 == null) return false;
        if (!l1.getWorld().equals(l2.getWorld())) return false;
        if (l1.getBlockX() != l2.getBlockX()) return false;
        return l1.getBlockZ() == l2.getBlockZ();
    }

    /**
     * Shift Location target to the center of block it is in. Pitch is set to 0 and Yaw to one of eight different
     * Cardinal Points
     */
    public static void shiftToMiddle(Location location) {
        // getBlockAt takes the block that contains the location, so X 10.7 becomes block 10 and
        // then 10.5.
        final Block block = location.getWorld().getBlockAt(location);
        location.setX(block.getX() + HALF_BLOCK_HEIGHT);
        // A slab raises the resting point by half a block; every other block keeps its base Y.
        location.setY(block.getY() + (MaterialExtension.isSlab(block.getType()) ? HALF_BLOCK_HEIGHT : FULL_BLOCK_HEIGHT));
        location.setZ(block.getZ() + HALF_BLOCK_HEIGHT);
        // Negative yaw is lifted by one full turn, so centerYaw sees values from 0 up. For
        // example, -90 becomes 270 (EAST).
        location.setYaw(centerYaw(location.getYaw() + (FULL_CIRCLE_DEGREES * (location.getYaw() < ZERO ? ONE : ZERO))));
        location.setPitch(0.0F);
    }

    /**
     * Gets Yaw rotation and returns one of 8 Cardinal Points' Yaw rotations
     */
    private static float centerYaw(float yaw) {
        // Each point owns a window from 22.5 degrees below it, inclusive, to 22.5 degrees above it.
        // For example, 100 and 67.5 fall in WEST's window [67.5, 112.5).
        for (CardinalPoint cardinalPoint : CardinalPoint.values()) {
            if (cardinalPoint.getYaw() - ONE_SIXTEENTH_OF_CIRCLE_DEGREES <= yaw
                    && cardinalPoint.getYaw() + ONE_SIXTEENTH_OF_CIRCLE_DEGREES > yaw) {
                return cardinalPoint.getYaw();
            }
        }
        // Yaw from 337.5 up matches no window, because SOUTH's window is [-22.5, 22.5). This
        // fallback returns SOUTH for that wrap-around too.
        return CardinalPoint.SOUTH.getYaw();
    }

}
