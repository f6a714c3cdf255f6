/*
 * Builds a chest inventory for one player that shows an item for each loaded voting unit and maps
 * a clicked slot back to its unit. The size comes from the options and the title from the locale.
 * Item placement and slot lookup both read the shared item data repository's unit list.
 */
package com.quadetro.minecraft.Voting.GUI.Base;

import com.quadetro.minecraft.Voting.GUI.Core.InventoryCore;
import com.quadetro.minecraft.Voting.GUI.Enum.InventoryNamePath;
import com.quadetro.minecraft.Voting.GUI.Item.VotingUnitItemData;
import com.quadetro.minecraft.Voting.GUI.VotingGUIManager;
import com.quadetro.minecraft.Voting.GUI.VotingGUISettings;
import com.quadetro.minecraft.Voting.Option.Enum.OptionPath;
import com.quadetro.minecraft.Voting.Option.VotingOptions;
import com.quadetro.minecraft.Voting.Unit.VotingUnit;
import com.quadetro.minecraft.Voting.Voting;

import java.util.Optional;

import org.bukkit.entity.Player;

public class VotingUnitGUI extends InventoryCore {

	
	public VotingUnitGUI( final Player player ){
		super( player , VotingOptions.get().getGuiSection().getInventoryLineCountOf( OptionPath.GUI__BASE__VOTING_UNIT__LINE_COUNT ) , Voting.getInstance().getLocaleManager().getMessage( InventoryNamePath.BASE__VOTING_UNIT.getPath() ) );
	
		// Items are placed once, at construction, so later repository changes reach only views
		// built afterwards.
		setUnitItems();
		
	}
	
	
	private void setUnitItems(){
		VotingGUISettings.get().getItemDataRepository().getUnitItemData().forEach( unitItemData -> VotingGUIManager.placeItemToInventory( super.getInventory() , unitItemData , unitItemData.getPath() , unitItemData.getVotingUnit().getReplacementData() ) );	
	}
	
	/**
	 * Returns the unit of the first list entry whose slot equals the given one, or empty when none
	 * matches. The list is read at call time, so two units sharing slot 4 resolve to the one
	 * loaded first.
	 */
	public Optional<VotingUnit> getVotingUnitOf( final int slot ){
		return VotingGUISettings.get().getItemDataRepository().getUnitItemData().stream().filter( unitItemData -> unitItemData.getSlot() == slot ).map( VotingUnitItemData::getVotingUnit ).findFirst();
	}
}
