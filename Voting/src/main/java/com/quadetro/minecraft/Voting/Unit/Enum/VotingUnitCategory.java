/*
 * Kinds a voting unit can be; ofName ignores case and gives empty for an unknown name such as
 * SNOW, or for null.
 */
package com.quadetro.minecraft.Voting.Unit.Enum;

import java.util.Arrays;
import java.util.Optional;

/**
 * NONE marks a unit that failed validation.
 */
public enum VotingUnitCategory {

    NONE,
    WEATHER,
    CUSTOM;

    public static Optional<VotingUnitCategory> ofName(String name) {
        return Arrays.stream(values()).filter(category -> category.name().equalsIgnoreCase(name)).findFirst();
    }
}
