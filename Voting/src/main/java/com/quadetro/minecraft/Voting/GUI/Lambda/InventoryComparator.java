package com.quadetro.minecraft.Voting.GUI.Lambda;

import com.quadetro.minecraft.Voting.GUI.Core.InventoryCore;

/**
 * Picks the GUIs of one kind that a caller wants.
 */
@FunctionalInterface
public interface InventoryComparator<T extends InventoryCore> {

	boolean compare( final T gui );
}
