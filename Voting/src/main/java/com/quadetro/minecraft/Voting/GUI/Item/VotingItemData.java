/*
 * Reads one GUI item's settings from the GUI config (material, material data, slot and optional
 * skull data) and then classifies the skull data. Both constructors do the same reads. One takes
 * its paths from an ItemDataPath constant, and the other builds them from a free path name, which
 * VotingUnitItemData uses for items keyed by unit.
 */
package com.quadetro.minecraft.Voting.GUI.Item;

import com.quadetro.minecraft.ADL.Common.Utilities.ItemStack.Enum.SkullDataType;
import com.quadetro.minecraft.Voting.GUI.Item.Enum.ItemDataPath;
import com.quadetro.minecraft.Voting.Resource.GUIResource;

import org.bukkit.Material;

public class VotingItemData {

	private final Material material;
	private final short materialData;
	
	private final short slot;
	
	private final SkullDataType skullDataType;
	private final String skullData;
	
	
	public VotingItemData( final ItemDataPath itemDataPath ){	
		// Material.getMaterial returns null for a name it does not know, so an unrecognized
		// material leaves this field null.
		this.material = Material.getMaterial( GUIResource.get().getConfig().getString( itemDataPath.getMaterialPath() ) );
		// A missing key yields 0, checked by reading the raw value first; slot and skull data
		// below follow the same pattern.
		this.materialData = ( GUIResource.get().getConfig().get( itemDataPath.getMaterialDataPath() ) != null ? ( short ) GUIResource.get().getConfig().getInt( itemDataPath.getMaterialDataPath() ) : 0 );
		
		this.slot = ( ( GUIResource.get().getConfig().get( itemDataPath.getSlotPath() ) != null ) ? ( short ) GUIResource.get().getConfig().getInt( itemDataPath.getSlotPath() ) : 0 );
		
		// Absent skull data stays null and is classified as NONE below.
		this.skullData = ( ( GUIResource.get().getConfig().get( itemDataPath.getSkullDataPath() ) != null ) ? GUIResource.get().getConfig().getString( itemDataPath.getSkullDataPath() ) : null );
	
		/*
		 * Determine Skull Data Type
		 */
		if( this.skullData == null )
			this.skullDataType = SkullDataType.NONE;
		else if( this.skullData.length() <= 16 )
			this.skullDataType = SkullDataType.OWNER;
		else
			this.skullDataType = SkullDataType.TEXTURE;
		
	}
	/**
	 * Same reads as the constructor above, with the paths built from pathName, so a change to
	 * either constructor must be made in both.
	 */
	public VotingItemData( final String pathName ){	
		this.material = Material.getMaterial( GUIResource.get().getConfig().getString( ItemDataPath.getMaterialPath( pathName ) ) );
		this.materialData = ( GUIResource.get().getConfig().get( ItemDataPath.getMaterialDataPath( pathName ) ) != null ? ( short ) GUIResource.get().getConfig().getInt( ItemDataPath.getMaterialDataPath( pathName ) ) : 0 );
		
		this.slot = ( ( GUIResource.get().getConfig().get( ItemDataPath.getSlotPath( pathName ) ) != null ) ? ( short ) GUIResource.get().getConfig().getInt( ItemDataPath.getSlotPath( pathName ) ) : 0 );
		
		this.skullData = ( ( GUIResource.get().getConfig().get( ItemDataPath.getSkullDataPath( pathName ) ) != null ) ? GUIResource.get().getConfig().getString( ItemDataPath.getSkullDataPath( pathName ) ) : null );
	
		/*
		 * Determine Skull Data Type
		 */
		if( this.skullData == null )
			this.skullDataType = SkullDataType.NONE;
		else if( this.skullData.length() <= 16 )
			this.skullDataType = SkullDataType.OWNER;
		else
			this.skullDataType = SkullDataType.TEXTURE;
		
	}
	
	
	public Material getMaterial(){
		return this.material;
	}
	public short getMaterialData(){
		return this.materialData;
	}
	
	public int getSlot(){
		return this.slot;
	}
	
	public SkullDataType getSkullDataType(){
		return this.skullDataType;
	}
	public String getSkullData(){
		return this.skullData;
	}
}
