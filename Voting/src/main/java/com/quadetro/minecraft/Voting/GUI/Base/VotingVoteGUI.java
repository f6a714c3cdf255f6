/*
 * Builds the per-player vote inventory: an info item, a delimiter, and either agree/disagree
 * buttons or a lock item. getItemDataPathOf turns a slot into a button path, and executeVoteAction
 * takes that path, forwards the vote to the round manager and then locks the buttons in this view.
 * updateInfoItem redraws the info item with new replacement values.
 */
package com.quadetro.minecraft.Voting.GUI.Base;

import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.Voting.GUI.Core.InventoryCore;
import com.quadetro.minecraft.Voting.GUI.Enum.InventoryNamePath;
import com.quadetro.minecraft.Voting.GUI.Item.Enum.ItemDataPath;
import com.quadetro.minecraft.Voting.GUI.VotingGUIManager;
import com.quadetro.minecraft.Voting.GUI.VotingGUISettings;
import com.quadetro.minecraft.Voting.Option.Enum.OptionPath;
import com.quadetro.minecraft.Voting.Option.VotingOptions;
import com.quadetro.minecraft.Voting.Round.Enum.VoteValue;
import com.quadetro.minecraft.Voting.Voting;

import java.util.Optional;

import org.bukkit.entity.Player;

public class VotingVoteGUI extends InventoryCore {

	/**
	 * Config path passed along with the info item on the first draw and on every redraw.
	 */
	private final String dataPath;
	
	public VotingVoteGUI( final Player player , final String dataPath , final boolean locked , final ReplacementData infoReplacementData , final ReplacementData buttonReplacementData ){
		super( player , VotingOptions.get().getGuiSection().getInventoryLineCountOf( OptionPath.GUI__BASE__VOTING_VOTE__LINE_COUNT ) , Voting.getInstance().getLocaleManager().getMessage( InventoryNamePath.BASE__VOTING_VOTE.getPath() ) );
	
		this.dataPath = dataPath;
		
		setInfoItem( infoReplacementData );
		
		setDelimiterItem();
		
		// A locked view never gets buttons: when locked is true the button slots stay empty and
		// only the lock item is shown.
		if( locked )
			setLockItem();
		else
			setButtonItems( buttonReplacementData );
		
	}
	
	

	private void setButtonItems( final ReplacementData replacementData ){
		ItemDataPath.getItemDataPathOfVoteButtons().forEach( itemDataPath -> VotingGUIManager.placeItemToInventory( super.getInventory() , itemDataPath , replacementData ) );
	}
	
	private void setDelimiterItem(){
		VotingGUIManager.placeItemToInventory( super.getInventory() , ItemDataPath.BASE__VOTING_VOTE__BASE__DELIMITER );
	}
	
	private void setInfoItem( final ReplacementData replacementData ){
		VotingGUIManager.placeItemToInventory( super.getInventory() , ItemDataPath.BASE__VOTING_VOTE__BASE__INFO , this.dataPath , replacementData );
	}
	
	/**
	 * Empties every vote-button slot first, so no leftover button sits beside the lock item, and
	 * then places the lock item at its configured slot.
	 */
	private void setLockItem(){
		ItemDataPath.getItemDataPathOfVoteButtons().forEach( itemDataPath -> super.getInventory().setItem( VotingGUISettings.get().getItemDataRepository().getItemData( itemDataPath ).getSlot() , null ) );
		VotingGUIManager.placeItemToInventory( super.getInventory() , ItemDataPath.BASE__VOTING_VOTE__BASE__LOCK );
	}
	
	
	/**
	 * Compares the slot with each vote button's configured slot and returns the first match, or
	 * empty for any other slot, such as the info or delimiter slot.
	 */
	public Optional<ItemDataPath> getItemDataPathOf( final int slot ){
		return ItemDataPath.getItemDataPathOfVoteButtons().stream().filter( itemDataPath -> VotingGUISettings.get().getItemDataRepository().getItemData( itemDataPath ).getSlot() == slot ).findFirst();
	}
	
	
	public void updateInfoItem( final ReplacementData replacementData ){
		setInfoItem( replacementData );
	}
	
	/**
	 * Only the agree and disagree buttons cast a vote, and any other path falls to the empty
	 * default. The lock is applied afterwards in every case, whether or not voteIfPossible
	 * accepted the vote.
	 */
	public void executeVoteAction( final ItemDataPath itemDataPath ){
		switch ( itemDataPath ){
			case BASE__VOTING_VOTE__BUTTON__AGREE -> Voting.getInstance().getVotingRoundManager().voteIfPossible( super.getPlayer() , VoteValue.AGREE );
			case BASE__VOTING_VOTE__BUTTON__DISAGREE -> Voting.getInstance().getVotingRoundManager().voteIfPossible( super.getPlayer() , VoteValue.DISAGREE );
			default -> { }
		}

		setLockItem();

	}
	
	
}
