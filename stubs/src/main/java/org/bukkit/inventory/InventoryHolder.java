// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
