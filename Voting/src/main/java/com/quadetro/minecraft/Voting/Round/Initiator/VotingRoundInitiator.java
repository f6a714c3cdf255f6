package com.quadetro.minecraft.Voting.Round.Initiator;

import com.quadetro.minecraft.Voting.Round.Enum.RoundInitiatorType;

/**
 * Contains basic informations about the organiser of the corresponding voting round.
 */
public abstract class VotingRoundInitiator {

    private final RoundInitiatorType initiatorType;

    public VotingRoundInitiator(RoundInitiatorType initiatorType) {
        this.initiatorType = initiatorType;
    }

    public RoundInitiatorType getInitiatorType() {
        return initiatorType;
    }

    public abstract String getInitiatorName();
}
