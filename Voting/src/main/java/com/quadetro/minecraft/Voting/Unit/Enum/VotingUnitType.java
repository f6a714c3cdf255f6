package com.quadetro.minecraft.Voting.Unit.Enum;

import java.util.Arrays;
import java.util.Optional;

/**
 * GLOBAL rounds count for every world, WORLD rounds only for the world they start in.
 */
public enum VotingUnitType {

    GLOBAL,
    WORLD;

    public static Optional<VotingUnitType> ofName(String name) {
        return Arrays.stream(values()).filter(type -> type.name().equalsIgnoreCase(name)).findFirst();
    }
}
