package com.quadetro.minecraft.Voting.Sign.Enum;

/**
 * What a sign shows; the lines are the locale list under the state's path.
 */
public enum VotingSignState {

    RUNNING("Sign.State.Running"),
    PAUSING("Sign.State.Pausing"),
    SLEEPING("Sign.State.Sleeping");

    private final String path;

    VotingSignState(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }
}
