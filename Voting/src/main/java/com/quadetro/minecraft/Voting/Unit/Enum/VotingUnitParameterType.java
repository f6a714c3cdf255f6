package com.quadetro.minecraft.Voting.Unit.Enum;

import java.util.Arrays;
import java.util.Optional;

/**
 * PAYLOAD takes its argument and every later one, so it must be the last parameter.
 */
public enum VotingUnitParameterType {

    PLAYER,
    WORLD,
    PAYLOAD;

    public static Optional<VotingUnitParameterType> ofName(String name) {
        return Arrays.stream(values()).filter(type -> type.name().equalsIgnoreCase(name)).findFirst();
    }
}
