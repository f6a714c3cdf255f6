/*
 * Caches GUI item data loaded from the GUI config. The map holds one entry per ItemDataPath
 * constant, and the list holds one unit item per unit key, under the unit section, that the unit
 * manager recognizes. The constructor loads both once, while refresh clears them and loads again.
 * The GUIs read these containers each time they place items or resolve slots.
 */
package com.quadetro.minecraft.Voting.GUI.Item;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.Voting.GUI.Item.Enum.ItemDataPath;
import com.quadetro.minecraft.Voting.Reload.AbstractReloadableEntity;
import com.quadetro.minecraft.Voting.Resource.GUIResource;
import com.quadetro.minecraft.Voting.Voting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class VotingItemDataRepository extends AbstractReloadableEntity {

	
	private final HashMap<ItemDataPath, VotingItemData> ITEM_DATA_CONTAINER;
	private final List<VotingUnitItemData> UNIT_ITEM_DATA_CONTAINER;
	
	
	public VotingItemDataRepository(){
		this.ITEM_DATA_CONTAINER = new HashMap<>();
		this.UNIT_ITEM_DATA_CONTAINER = new ArrayList<>();
		
		init();
	}
	
	
	@Override
	protected void init(){
		ConsoleLogger.getInstance().log( Voting.getInstance().getName() , "&9GUI ItemData Initialization" );
		
		// Every constant gets an entry even when its config keys are missing, since VotingItemData
		// falls back to defaults.
		Stream.of( ItemDataPath.values() ).forEach( itemDataPath -> { ITEM_DATA_CONTAINER.put( itemDataPath , new VotingItemData( itemDataPath ) ); } );
		
		ConsoleLogger.getInstance().log( Voting.getInstance().getName() , String.format( "  &7Loaded %d ItemData" , ITEM_DATA_CONTAINER.size() ) );
		
		
		// Keys with no matching voting unit map to null and are filtered out, so three keys with
		// one unknown key yield two unit items.
		UNIT_ITEM_DATA_CONTAINER.addAll( GUIResource.get().getConfig().getConfigurationSection( "GUI.Base.VotingUnitGUI.Item.Unit" ).getKeys( false ).stream().map( key -> Voting.getInstance().getVotingUnitManager().getVotingUnitByKey( key ).orElse( null ) ).filter( Objects::nonNull ).map( VotingUnitItemData::new ).collect( Collectors.toList() ) );
		
		ConsoleLogger.getInstance().log( Voting.getInstance().getName() , String.format( "  &7Loaded %d UnitItemData" , UNIT_ITEM_DATA_CONTAINER.size() ) );
		
	}


	@Override
	public void refresh(){
		// Clearing first matters because init only adds: without it, addAll would append a second
		// copy of every unit item.
		ITEM_DATA_CONTAINER.clear();
		UNIT_ITEM_DATA_CONTAINER.clear();
		
		init();
	}
	
	
	public VotingItemData getItemData( final ItemDataPath itemDataPath ){
		return ITEM_DATA_CONTAINER.get( itemDataPath );
	}
	
	/**
	 * Returns the live list rather than a copy, so callers see the contents that refresh replaces.
	 */
	public List<VotingUnitItemData> getUnitItemData(){
		return UNIT_ITEM_DATA_CONTAINER;
	}
}
