/*
 * Yes-or-no test on a round, usually written as a lambda.
 */
package com.quadetro.minecraft.Voting.Round.Lambda;

import com.quadetro.minecraft.Voting.Round.VotingRound;

@FunctionalInterface
public interface VotingRoundFilterCriteria {

    boolean meets(VotingRound round);
}
