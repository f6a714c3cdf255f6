package com.quadetro.minecraft.Voting.GUI.Item.Enum;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Base paths of the fixed GUI items. The item's look and slot are read from the GUI resource
 * under the base path, and its name and lore from the locale under the same path.
 */
public enum ItemDataPath {

	BASE__VOTING_VOTE__BASE__DELIMITER( "GUI.Base.VotingVoteGUI.Item.Base.Delimiter" ),
	BASE__VOTING_VOTE__BASE__INFO( "GUI.Base.VotingVoteGUI.Item.Base.Info" ),
	BASE__VOTING_VOTE__BASE__LOCK( "GUI.Base.VotingVoteGUI.Item.Base.Lock" ),
	BASE__VOTING_VOTE__BUTTON__AGREE( "GUI.Base.VotingVoteGUI.Item.Button.Agree" ),
	BASE__VOTING_VOTE__BUTTON__DISAGREE( "GUI.Base.VotingVoteGUI.Item.Button.Disagree" );
	
	private static final List<ItemDataPath> VOTE_BUTTONS = Arrays.asList( BASE__VOTING_VOTE__BUTTON__AGREE , BASE__VOTING_VOTE__BUTTON__DISAGREE );
	
	private final String path;
	
	ItemDataPath( final String path ){
		this.path = path;
	}
	
	
	public String getPath(){
		return this.path;
	}
	
	public String getMaterialPath(){
		return getMaterialPath( this.path );
	}
	public String getMaterialDataPath(){
		return getMaterialDataPath( this.path );
	}
	public String getSlotPath(){
		return getSlotPath( this.path );
	}
	public String getSkullDataPath(){
		return getSkullDataPath( this.path );
	}
	
	
	public static String getMaterialPath( final String pathName ){
		return pathName + ".Material";
	}
	public static String getMaterialDataPath( final String pathName ){
		return pathName + ".MaterialData";
	}
	public static String getSlotPath( final String pathName ){
		return pathName + ".Slot";
	}
	public static String getSkullDataPath( final String pathName ){
		return pathName + ".SkullData";
	}
	
	
	public static Collection<ItemDataPath> getItemDataPathOfVoteButtons(){
		return VOTE_BUTTONS;
	}
}
