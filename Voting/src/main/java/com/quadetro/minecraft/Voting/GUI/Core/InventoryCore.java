/*
 * Holds a Bukkit inventory together with the player it was built for. The inventory is sized in
 * rows of nine and titled with a color-translated name, and subclasses fill it before it is
 * opened.
 */
package com.quadetro.minecraft.Voting.GUI.Core;

import com.quadetro.minecraft.ADL.Common.Utilities.LibraryUtilities;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public abstract class InventoryCore {

	private final Inventory inventory;
	
	private final Player player;
	
	private final int lines;
	
	public InventoryCore( final Player player , final int lines , final String inventoryName ){
		this.player = player;
		
		this.lines = lines;
		
		// Bukkit sizes inventories in slots, so rows are multiplied by nine: 3 lines give 27
		// slots.
		this.inventory = Bukkit.createInventory( this.player , ( 9 * this.lines ) , LibraryUtilities.colorMessage( inventoryName ) );
	}
	
	
	public Player getPlayer(){
		return this.player;
	}
	
	protected Inventory getInventory(){
		return this.inventory;
	}
	
	
	/**
	 * True while at least one viewer has this inventory open.
	 */
	public boolean isViewed(){
		return !this.inventory.getViewers().isEmpty();
	}
	
	public void openInventory(){
		this.player.openInventory( this.inventory );
	}
	
	
	public int getLines(){
		return this.lines;
	}
}
