/*
 * Lists the server package suffixes that the version check accepts by exact name.
 */
package com.quadetro.minecraft.ParkourModuleChecker.Enum;

public enum Version {
    v1_8_R3,
    v1_9_R1,
    v1_9_R2,
    v1_10_R1,
    v1_11_R1,
    v1_12_R1,
    v1_12_R2,
    v1_13_R1,
    v1_13_R2,
    v1_14_R1,
    v1_15_R1,
    v1_16_R1,
    v1_16_R2,
    v1_16_R3
}
