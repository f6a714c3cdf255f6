package com.quadetro.minecraft.ADL.Common.Utilities.Location.Enums;

/**
 * This enum contains four Cardinal Points and four Ordinal Directions with their yaw rotations
 */
public enum CardinalPoint {

    /**
     * Points sit 45 degrees apart, starting from SOUTH at 0. The 22.5 degree windows in centerYaw
     * depend on that spacing.
     */
    SOUTH(0),
    SOUTH_WEST(45),
    WEST(90),
    NORTH_WEST(135),
    NORTH(180),
    NORTH_EAST(225),
    EAST(270),
    SOUTH_EAST(315);

    private final float yaw;

    CardinalPoint(float yaw) {
        this.yaw = yaw;
    }

    public float getYaw() {
        return this.yaw;
    }

}
