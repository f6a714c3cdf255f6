/*
 * Pairs one player with the choice they cast. getValue forwards the boolean of that choice, which
 * VotingRound uses to count votes and to split voters into the two groups.
 */
package com.quadetro.minecraft.Voting.Round;

import com.quadetro.minecraft.Voting.Round.Enum.VoteValue;

import org.bukkit.entity.Player;

public class Vote {
    private final Player player;
    private final VoteValue voteValue;

    public Vote(Player player, VoteValue voteValue) {
        this.player = player;
        this.voteValue = voteValue;
    }

    public Player getPlayer() {
        return this.player;
    }

    public VoteValue getVoteValue() {
        return this.voteValue;
    }

    public boolean getValue() {
        return this.voteValue.getValue();
    }
}
