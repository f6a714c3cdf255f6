package com.quadetro.minecraft.Voting.Listener;

import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitType;
import com.quadetro.minecraft.Voting.Voting;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class VotingListener implements Listener {

    /**
     * A player who joins while a round runs for their world is prompted like a late joiner.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        Voting.getInstance().getVotingRoundManager().getRound(round ->
                        round.getVotingUnit().getType() == VotingUnitType.GLOBAL ||
                        round.getWorld().equals(player.getWorld()))
                .ifPresent(round -> round.sendJoinMessage(player));
    }
}
