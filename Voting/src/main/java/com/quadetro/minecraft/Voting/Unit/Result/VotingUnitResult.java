/*
 * Reads the five command lists of one unit from the voting units resource when the object is
 * built, and keeps them for the round that applies the result. The unit key fills the path of each
 * list, so two results built from different keys read different sections. Subclasses only add
 * their own settings on top of these lists.
 */
package com.quadetro.minecraft.Voting.Unit.Result;

import com.quadetro.minecraft.Voting.Resource.VotingUnitsResource;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitPath;

import java.util.List;

/**
 * The console commands of a unit's result. Global commands run once when the vote passes;
 * personal commands run for every target and voter commands for the agree voters on success or
 * the disagree voters on failure, with {player} replaced.
 */
public abstract class VotingUnitResult {

    /**
     * Each list comes from getStringList, which gives an empty list for an absent path, so a unit
     * without commands has empty lists rather than null.
     */
    private final List<String> globalCommands;
    private final List<String> personalSuccessCommands;
    private final List<String> personalFailureCommands;
    private final List<String> personalSuccessVoterCommands;
    private final List<String> personalFailureVoterCommands;

    /**
     * The unit key replaces the %s of each path: key Day with
     * UNIT__RESULT__COMMAND__PERSONAL__SUCCESS_VOTER gives
     * "Day.Result.Command.Personal.SuccessVoter".
     */
    protected VotingUnitResult(String unitKey) {
        this.globalCommands = VotingUnitsResource.get().getConfig().getStringList(VotingUnitPath.UNIT__RESULT__COMMAND__GLOBAL.format(unitKey));
        this.personalSuccessCommands = VotingUnitsResource.get().getConfig().getStringList(VotingUnitPath.UNIT__RESULT__COMMAND__PERSONAL__SUCCESS.format(unitKey));
        this.personalFailureCommands = VotingUnitsResource.get().getConfig().getStringList(VotingUnitPath.UNIT__RESULT__COMMAND__PERSONAL__FAILURE.format(unitKey));
        this.personalSuccessVoterCommands = VotingUnitsResource.get().getConfig().getStringList(VotingUnitPath.UNIT__RESULT__COMMAND__PERSONAL__SUCCESS_VOTER.format(unitKey));
        this.personalFailureVoterCommands = VotingUnitsResource.get().getConfig().getStringList(VotingUnitPath.UNIT__RESULT__COMMAND__PERSONAL__FAILURE_VOTER.format(unitKey));
    }

    public List<String> getGlobalCommands() {
        return this.globalCommands;
    }

    public List<String> getPersonalSuccessCommands() {
        return this.personalSuccessCommands;
    }

    public List<String> getPersonalFailureCommands() {
        return this.personalFailureCommands;
    }

    public List<String> getPersonalSuccessVoterCommands() {
        return this.personalSuccessVoterCommands;
    }

    public List<String> getPersonalFailureVoterCommands() {
        return this.personalFailureVoterCommands;
    }
}
