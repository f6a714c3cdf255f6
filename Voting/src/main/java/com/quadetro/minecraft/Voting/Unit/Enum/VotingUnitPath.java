package com.quadetro.minecraft.Voting.Unit.Enum;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Keys in the voting units resource. The path is derived from the name: each "__" part becomes a
 * level in PascalCase, UNIT becomes the unit key, and a PARAMETER level is followed by the
 * parameter key, so UNIT__PARAMETER__NAME is "%s.Parameter.%s.Name".
 */
public enum VotingUnitPath {

    UNIT__NAME,
    UNIT__TYPE,
    UNIT__CATEGORY,
    UNIT__IMMEDIATE_INITIATOR_VOTE__ACTIVITY,
    UNIT__PRICE__START,
    UNIT__PRICE__VOTE,
    UNIT__RESTRICTION__WORLD,

    UNIT__PARAMETER,
    UNIT__PARAMETER__NAME,
    UNIT__PARAMETER__TYPE,
    UNIT__PARAMETER__RESISTANCE__INITIATOR__ACTIVITY,
    UNIT__PARAMETER__RESISTANCE__COLLECTION,
    UNIT__PARAMETER__OPTIONALITY,
    UNIT__PARAMETER__DEFAULT_VALUE,

    UNIT__RESULT__COMMAND__GLOBAL,
    UNIT__RESULT__COMMAND__PERSONAL__SUCCESS,
    UNIT__RESULT__COMMAND__PERSONAL__FAILURE,
    UNIT__RESULT__COMMAND__PERSONAL__SUCCESS_VOTER,
    UNIT__RESULT__COMMAND__PERSONAL__FAILURE_VOTER,
    UNIT__RESULT__WEATHER__TIME,
    UNIT__RESULT__WEATHER__RAIN__ACTIVITY,
    UNIT__RESULT__WEATHER__LIGHTNING__ACTIVITY,
    UNIT__RESULT__WEATHER__DURATION;

    private final String path;

    VotingUnitPath() {
        String[] parts = this.name().split("__");
        this.path = Arrays.stream(parts)
                .map(part -> part.equals("UNIT") ? "%s"
                        : toPascalCase(part) + (part.equals("PARAMETER") && parts.length > 2 ? ".%s" : ""))
                .collect(Collectors.joining("."));
    }

    private static String toPascalCase(String part) {
        return Arrays.stream(part.split("_"))
                .map(word -> word.charAt(0) + word.substring(1).toLowerCase())
                .collect(Collectors.joining());
    }

    public String format(String... args) {
        return String.format(this.path, (Object[]) args);
    }
}
