/*
 * Maps each base GUI to the locale key from which its inventory title is read.
 */
package com.quadetro.minecraft.Voting.GUI.Enum;

public enum InventoryNamePath {

	BASE__VOTING_UNIT( "GUI.Base.VotingUnitGUI.InventoryName" ),
	BASE__VOTING_VOTE( "GUI.Base.VotingVoteGUI.InventoryName" );
	
	private final String path;
	
	InventoryNamePath( final String path ){
		this.path = path;
	}
	
	
	public String getPath(){
		return this.path;
	}
}
