package com.quadetro.minecraft.Voting.Round.Enum;

import java.util.Arrays;
import java.util.Optional;

/**
 * Represents vote values.
 */
public enum VoteValue {

    AGREE(true),
    DISAGREE(false);

    private final boolean value;

    VoteValue(boolean value) {
        this.value = value;
    }

    /**
     * Returns the value of this vote value.
     * @return <code>true</code> if this vote value is AGREE and
     * <code>false</code> if this vote value is DISAGREE.
     */
    public boolean getValue() {
        return value;
    }

    /**
     * Used to create a VoteValue from its enum equivalent.
     * @param arg Representing the enum name.
     * @return the matching VoteValue, or empty if none matches
     */
    public static Optional<VoteValue> ofName(String arg) {
        return Arrays.stream(values()).filter(voteValue -> voteValue.name().equalsIgnoreCase(arg)).findFirst();
    }

    /**
     * Used to create a VoteValue from given synonyms (e.g. yes, agree...).
     * @param arg Representing the synonymic value.
     * @return the matching VoteValue, or empty if none matches
     */
    public static Optional<VoteValue> ofSynonym(String arg) {
        if(arg.equalsIgnoreCase("Yes") || arg.equalsIgnoreCase("Agree")) return Optional.of(AGREE);
        if(arg.equalsIgnoreCase("No") || arg.equalsIgnoreCase("Disagree")) return Optional.of(DISAGREE);
        return Optional.empty();
    }

}
