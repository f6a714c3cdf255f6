package com.quadetro.minecraft.Voting.Unit.Result;

/**
 * Given to units that failed validation; they never reach a round.
 */
public class VotingUnitFakeResult extends VotingUnitResult {

    public VotingUnitFakeResult(String unitKey) {
        super(unitKey);
    }
}
