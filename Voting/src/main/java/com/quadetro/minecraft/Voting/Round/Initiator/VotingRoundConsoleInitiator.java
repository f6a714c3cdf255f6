/*
 * Represents a round started from the console; its display name is the localized console alias,
 * read once at creation, so later changes to that entry are not reflected.
 */
package com.quadetro.minecraft.Voting.Round.Initiator;

import com.quadetro.minecraft.Voting.Round.Enum.RoundInitiatorType;
import com.quadetro.minecraft.Voting.Voting;

public class VotingRoundConsoleInitiator extends VotingRoundInitiator {

    private final String initiatorName;

    public VotingRoundConsoleInitiator() {
        super(RoundInitiatorType.CONSOLE);
        this.initiatorName = Voting.getInstance().getLocaleManager().getMessage("Alias.InitiatorType.CONSOLE");
    }

    @Override
    public String getInitiatorName() {
        return this.initiatorName;
    }
}
