/*
 * Pairs a voting unit with the item settings read under that unit's key in the unit GUI section,
 * and exposes that config path for placing the item.
 */
package com.quadetro.minecraft.Voting.GUI.Item;

import com.quadetro.minecraft.Voting.Unit.VotingUnit;

public class VotingUnitItemData extends VotingItemData {

	private final VotingUnit votingUnit;
	
	
	public VotingUnitItemData( final VotingUnit votingUnit ){	
		super( String.format( "GUI.Base.VotingUnitGUI.Item.Unit.%s" , votingUnit.getKey() ) );

		this.votingUnit = votingUnit;		
	}
	
	
	public VotingUnit getVotingUnit(){
		return this.votingUnit;
	}
	
	/**
	 * Rebuilds the same path given to the superclass constructor, so the two formats must stay
	 * identical.
	 */
	public String getPath(){
		return String.format( "GUI.Base.VotingUnitGUI.Item.Unit.%s" , this.votingUnit.getKey() );
	}
	
}
