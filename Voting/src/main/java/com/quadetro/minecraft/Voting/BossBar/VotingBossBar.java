/*
 * Wraps one Bukkit boss bar, created with an empty title, blue and solid, and passes title,
 * progress and players straight to it. A player sees the bar only after addPlayer.
 */
package com.quadetro.minecraft.Voting.BossBar;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * A round's boss bar, over Bukkit's boss-bar API.
 */
public class VotingBossBar {

    private final BossBar bossBar;

    public VotingBossBar() {
        this.bossBar = Bukkit.createBossBar("", BarColor.BLUE, BarStyle.SOLID);
    }

    public void setTitle(String title) {
        this.bossBar.setTitle(title);
    }

    /**
     * From 0.0 (empty) to 1.0 (full).
     */
    public void setProgress(double progress) {
        // Bukkit rejects a value outside 0.0 to 1.0 with IllegalArgumentException.
        this.bossBar.setProgress(progress);
    }

    public void addPlayer(Player player) {
        this.bossBar.addPlayer(player);
    }

    public void delPlayer(Player player) {
        this.bossBar.removePlayer(player);
    }
}
