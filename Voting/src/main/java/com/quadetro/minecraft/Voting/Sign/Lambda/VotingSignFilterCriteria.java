/*
 * Yes-or-no test on a sign, usually written as a lambda.
 */
package com.quadetro.minecraft.Voting.Sign.Lambda;

import com.quadetro.minecraft.Voting.Sign.VotingSign;

@FunctionalInterface
public interface VotingSignFilterCriteria {

    boolean meets(VotingSign sign);
}
