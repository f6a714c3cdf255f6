package com.quadetro.minecraft.Voting.ActionBar;

/**
 * Holds the action bar every round shows its progress on.
 */
public class VotingActionBarWrapper {

    private final VotingActionBar actionBar;

    public VotingActionBarWrapper() {
        this.actionBar = new VotingActionBar();
    }

    public VotingActionBar getActionBar() {
        return this.actionBar;
    }
}
