package com.quadetro.minecraft.Voting.BossBar;

/**
 * Holds the boss bar of one round.
 */
public class VotingBossBarWrapper {

    private final VotingBossBar bossBar;

    public VotingBossBarWrapper() {
        this.bossBar = new VotingBossBar();
    }

    public VotingBossBar getBossBar() {
        return this.bossBar;
    }
}
