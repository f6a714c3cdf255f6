/*
 * Connects server events to the voting plugin. A join sends the matching round's join message, and
 * a click in a registered GUI starts a round or casts a vote. Closing an inventory unregisters
 * that player's GUIs. The player's GUIs are found in VotingGUIManager by comparing each GUI's
 * player with the event's player.
 */
package com.quadetro.minecraft.Voting.Listener;

import com.quadetro.minecraft.Voting.GUI.Base.VotingUnitGUI;
import com.quadetro.minecraft.Voting.GUI.Base.VotingVoteGUI;
import com.quadetro.minecraft.Voting.GUI.Core.InventoryCore;
import com.quadetro.minecraft.Voting.GUI.VotingGUIManager;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitType;
import com.quadetro.minecraft.Voting.Voting;

import java.util.Set;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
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

    /**
     * A GUI stays registered only while open, so the player's registered GUI is the one clicked.
     * Every click in it is cancelled; only clicks in its own slots act.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // Raw slots number the top inventory from 0 and then go on into the player's own
        // inventory. For example, with 3 lines only raw slots 0 to 26 belong to the GUI.
        int slot = event.getRawSlot();
        for (InventoryCore gui : getGUIsOf(player)) {
            // Cancelled before the range check, so the player can't move items even in their own
            // inventory while a GUI is open.
            event.setCancelled(true);
            if (slot >= gui.getLines() * 9) {
                continue;
            }
            if (gui instanceof VotingUnitGUI) {
                ((VotingUnitGUI) gui).getVotingUnitOf(slot).ifPresent(unit -> {
                    // Closing fires the close event, which unregisters this GUI before the round
                    // starts; the loop is over a separate set, so the registry can change
                    // meanwhile.
                    player.closeInventory();
                    Voting.getInstance().getVotingRoundManager().startRoundIfPossible(player, unit);
                });
            } else if (gui instanceof VotingVoteGUI) {
                ((VotingVoteGUI) gui).getItemDataPathOf(slot).ifPresent(((VotingVoteGUI) gui)::executeVoteAction);
            }
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // Removes every registered GUI of the player, whichever inventory closed.
        VotingGUIManager.getInstance().delGUIs(getGUIsOf(event.getPlayer()));
    }

    private Set<InventoryCore> getGUIsOf(HumanEntity player) {
        return VotingGUIManager.getInstance().getGUIs(InventoryCore.class, gui -> gui.getPlayer().equals(player));
    }
}
