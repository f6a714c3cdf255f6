// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;
    private final List<HumanEntity> viewers = new ArrayList<>();

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public int getSize() { return items.length; }

    /** The title the inventory was created with (shown at the top of its window). */
    public String getTitle() { return title; }

    public InventoryHolder getHolder() { return holder; }

    public ItemStack getItem(int index) { return items[index]; }

    /** Players with the window open see the change as "  slot <n>: <item>" (or "empty"). */
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
        for (HumanEntity viewer : viewers) {
            if (viewer instanceof Player player) {
                player.sendMessage("  slot " + index + ": " + (items[index] == null ? "empty" : CraftPlayer.describe(items[index])));
            }
        }
    }

    public ItemStack[] getContents() { return items.clone(); }

    public void clear() { Arrays.fill(items, null); }

    public void clear(int index) { items[index] = null; }

    public List<HumanEntity> getViewers() { return viewers; }
}
