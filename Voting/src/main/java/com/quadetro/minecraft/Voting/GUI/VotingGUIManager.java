/*
 * Keeps one shared registry of the GUI objects that are open, and static helpers that build
 * configured items into an inventory. The command adds a GUI after opening it. The listener finds
 * a player's GUIs by class and a filter, and removes them when their inventory closes. Placing an
 * item goes from an ItemDataPath to its item data through VotingGUISettings. Name and lore are
 * then read from the locale. The finished stack is set into the slot the item data gives.
 */
package com.quadetro.minecraft.Voting.GUI;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.ADL.Common.Reflection.Exceptions.ReflectionException;
import com.quadetro.minecraft.ADL.Common.Utilities.ItemStack.ItemStackUtilities;
import com.quadetro.minecraft.Voting.GUI.Core.InventoryCore;
import com.quadetro.minecraft.Voting.GUI.Item.Enum.ItemDataPath;
import com.quadetro.minecraft.Voting.GUI.Item.VotingItemData;
import com.quadetro.minecraft.Voting.GUI.Lambda.InventoryComparator;
import com.quadetro.minecraft.Voting.Locale.LocaleManager;
import com.quadetro.minecraft.Voting.Voting;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds the GUIs that are open, and places the configured items into their inventories.
 */
public class VotingGUIManager {

	/**
	 * Built eagerly, so every caller shares the same registry.
	 */
	private static final VotingGUIManager INSTANCE = new VotingGUIManager();
	
	/**
	 * A set, so adding an equal GUI again keeps one entry, and iteration order is unspecified.
	 */
	private final Set<InventoryCore> guis = new HashSet<>();
	
	
	public static VotingGUIManager getInstance(){
		return INSTANCE;
	}
	
	
	public void addGUI( final InventoryCore gui ){
		this.guis.add( gui );
	}
	
	public void delGUIs( final Collection<? extends InventoryCore> guis ){
		this.guis.removeAll( guis );
	}
	
	/**
	 * Shortcut that keeps every GUI of the class.
	 */
	public <T extends InventoryCore> Set<T> getGUIs( final Class<T> type ){
		return getGUIs( type , gui -> true );
	}
	
	public <T extends InventoryCore> Set<T> getGUIs( final Class<T> type , final InventoryComparator<T> comparator ){
		// The class filter runs before the comparator, so the comparator only ever sees instances
		// of T. The result is a new set, so changing it leaves the registry untouched.
		return this.guis.stream().filter( type::isInstance ).map( type::cast ).filter( comparator::compare ).collect( Collectors.toSet() );
	}
	
	
	/**
	 * Passes null replacements, so the name is used as the locale gives it.
	 */
	public static void placeItemToInventory( final Inventory inventory , final ItemDataPath itemDataPath ){
		placeItemToInventory( inventory , itemDataPath , null );
	}
	
	public static void placeItemToInventory( final Inventory inventory , final ItemDataPath itemDataPath , final ReplacementData replacementData ){
		// Reads name and lore under the item's own base path; the four-argument overload lets a
		// caller read them from another locale path while look and slot stay those of the item.
		placeItemToInventory( inventory , itemDataPath , itemDataPath.getPath() , replacementData );
	}
	
	public static void placeItemToInventory( final Inventory inventory , final ItemDataPath itemDataPath , final String dataPath , final ReplacementData replacementData ){
		// VotingGUISettings.load must have run first, or get returns null here.
		placeItemToInventory( inventory , VotingGUISettings.get().getItemDataRepository().getItemData( itemDataPath ) , dataPath , replacementData );
	}
	
	/**
	 * Look and slot come from the item data; name and lore are the locale texts under path, with
	 * the replacements applied when given. A skull item takes its owner or texture instead of the
	 * configured material.
	 */
	public static void placeItemToInventory( final Inventory inventory , final VotingItemData itemData , final String path , final ReplacementData replacementData ){
		LocaleManager localeManager = Voting.getInstance().getLocaleManager();
		// For path "GUI.Base.VotingVoteGUI.Item.Base.Lock" the keys read are "...Lock.Name" and
		// "...Lock.Lore".
		String name = localeManager.getMessage( path + ".Name" );
		name = replacementData == null ? name : replacementData.applyOn( name );
		List<String> lore = ItemStackUtilities.applyReplacementData( localeManager.getMessageList( path + ".Lore" ) , replacementData );
		
		ItemStack item;
		// Each skull kind gets a skull item named as a head; any other value builds the configured
		// material instead.
		switch( itemData.getSkullDataType() ){
			case OWNER -> {
				item = ItemStackUtilities.getSkullItem();
				ItemStackUtilities.setOwner( item , itemData.getSkullData() );
				ItemStackUtilities.setHeadName( item , name );
			}
			case TEXTURE -> {
				item = ItemStackUtilities.getSkullItem();
				// If the texture can't be set, the error is logged and the skull is still named,
				// given its lore and placed.
				try {
					ItemStackUtilities.setTexture( item , itemData.getSkullData() );
				} catch ( ReflectionException e ){
					ConsoleLogger.getInstance().error( Voting.getInstance().getName() , e.getMessage() );
				}
				ItemStackUtilities.setHeadName( item , name );
			}
			// Always a single item.
			default -> item = ItemStackUtilities.createItem( itemData.getMaterial() , itemData.getMaterialData() , name , 1 );
		}
		ItemStackUtilities.setLore( item , lore );
		
		// Whatever was in that slot before is replaced.
		inventory.setItem( itemData.getSlot() , item );
	}
}
