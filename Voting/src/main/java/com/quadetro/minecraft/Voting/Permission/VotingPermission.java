/*
 * Holds the permission node strings. ROUND__START.format("time") gives "voting.round.start.time".
 * Nodes without "%s" come back unchanged from format, because the extra arguments are ignored.
 */
package com.quadetro.minecraft.Voting.Permission;

/**
 * Permission nodes; ROUND__START takes the unit key.
 */
public enum VotingPermission {

    ROUND__START__ALL("voting.round.start.*"),
    ROUND__START("voting.round.start.%s"),
    ROUND__RESULT_RATIO("voting.round.result.ratio"),
    VOTE__PLACE("voting.vote.place"),
    RELOAD("voting.reload");

    private final String key;

    VotingPermission(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public String format(String... args) {
        return String.format(this.key, (Object[]) args);
    }
}
