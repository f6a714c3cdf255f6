/*
 * Represents a round started by a player, keeping the player for callers; the display name is read
 * from the player each time it is requested.
 */
package com.quadetro.minecraft.Voting.Round.Initiator;

import com.quadetro.minecraft.Voting.Round.Enum.RoundInitiatorType;

import org.bukkit.entity.Player;

public class VotingRoundPlayerInitiator extends VotingRoundInitiator {

    private final Player player;

    public VotingRoundPlayerInitiator(Player player) {
        super(RoundInitiatorType.PLAYER);
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public String getInitiatorName() {
        return player.getName();
    }
}
