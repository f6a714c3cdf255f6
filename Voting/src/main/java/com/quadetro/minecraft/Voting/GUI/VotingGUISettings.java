package com.quadetro.minecraft.Voting.GUI;

import com.quadetro.minecraft.Voting.GUI.Item.VotingItemDataRepository;

/**
 * Built after the unit manager, whose units the item data looks up by key.
 */
public class VotingGUISettings {

	private static VotingGUISettings instance;
	
	private final VotingItemDataRepository itemDataRepository;
	
	
	private VotingGUISettings(){
		this.itemDataRepository = new VotingItemDataRepository();
	}
	
	
	public static void load(){
		instance = new VotingGUISettings();
	}
	
	public static VotingGUISettings get(){
		return instance;
	}
	
	
	public VotingItemDataRepository getItemDataRepository(){
		return this.itemDataRepository;
	}
}
