package com.quadetro.minecraft.Voting.Unit.Result;

/**
 * Its global commands get the round's {initiator} and {p_<name>} replacements.
 */
public class VotingUnitCustomResult extends VotingUnitResult {

    public VotingUnitCustomResult(String unitKey) {
        super(unitKey);
    }
}
