// Stand-in for the server side of the Bukkit API: an online player. What the player would see is printed as
// "[<name>] ..."; getHandle() is reached by reflection.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_16_R3.EntityPlayer;
import net.minecraft.server.v1_16_R3.PlayerConnection;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftPlayer implements Player {
    private final CraftServer server;
    private final GameProfile profile;
    private final EntityPlayer handle;
    private final Inventory inventory = new Inventory(this, 36, "Inventory");
    private final Inventory crafting = new Inventory(this, 5, "Crafting");
    private Location location;
    private InventoryView openView;

    public CraftPlayer(CraftServer server, GameProfile profile, CraftWorld world) {
        this.server = server;
        this.profile = profile;
        this.handle = new EntityPlayer(profile, new PlayerConnection(packet -> server.show(this, "packet: " + packet)));
        this.location = world.getSpawnLocation();
    }

    public EntityPlayer getHandle() { return handle; }

    @Override
    public String getName() { return profile.getName(); }

    @Override
    public UUID getUniqueId() { return profile.getId(); }

    @Override
    public EntityType getType() { return EntityType.PLAYER; }

    @Override
    public CraftServer getServer() { return server; }

    @Override
    public World getWorld() { return location.getWorld(); }

    @Override
    public Location getLocation() { return location.clone(); }

    /** Moves the player to the spawn of another world (the console line "world"). */
    public void moveTo(CraftWorld world) { this.location = world.getSpawnLocation(); }

    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        // Only other online players in the same world are found here, while Bukkit's version
        // returns every kind of entity within the box.
        return server.getOnlinePlayers().stream()
                .filter(other -> other != this && other.getWorld() == getWorld()
                        && Math.abs(other.getLocation().getX() - location.getX()) <= x
                        && Math.abs(other.getLocation().getY() - location.getY()) <= y
                        && Math.abs(other.getLocation().getZ() - location.getZ()) <= z)
                .collect(Collectors.toList());
    }

    @Override
    public void sendMessage(String message) {
        if (message != null) server.show(this, message);
    }

    @Override
    public boolean hasPermission(String name) { return server.hasPermission(this, name); }

    @Override
    public boolean isOp() { return server.isOp(getName()); }

    @Override
    public void setOp(boolean op) { server.setOp(getName(), op); }

    @Override
    public boolean isOnline() { return server.getPlayerExact(getName()) == this; }

    @Override
    public Inventory getInventory() { return inventory; }

    @Override
    public InventoryView openInventory(Inventory top) {
        closeInventory();
        openView = new InventoryView(top, inventory, this);
        top.getViewers().add(this);
        server.show(this, "inventory opened: " + top.getTitle());
        ItemStack[] items = top.getContents();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) server.show(this, "  slot " + slot + ": " + describe(items[slot]));
        }
        return openView;
    }

    /** "<MATERIAL>[ x<amount>][ "<name>"][ lore: <line> | <line>]", colour codes stripped. */
    public static String describe(ItemStack item) {
        StringBuilder text = new StringBuilder(item.getType().name());
        if (item.getAmount() != 1) text.append(" x").append(item.getAmount());
        ItemMeta meta = item.hasItemMeta() ? item.getItemMeta() : null;
        if (meta != null && meta.hasDisplayName()) text.append(" \"").append(meta.getDisplayName()).append('"');
        if (meta != null && meta.hasLore()) text.append(" lore: ").append(String.join(" | ", meta.getLore()));
        return ChatColor.stripColor(text.toString());
    }

    @Override
    public void closeInventory() {
        InventoryView view = openView;
        if (view == null) return;
        server.getPluginManager().callEvent(new InventoryCloseEvent(view));
        if (openView != view) return;
        openView = null;
        view.getTopInventory().getViewers().remove(this);
        server.show(this, "inventory closed: " + view.getTitle());
    }

    /** The inventory window open now; the player's own crafting view when none is. */
    @Override
    public InventoryView getOpenInventory() {
        return openView != null ? openView : new InventoryView(crafting, inventory, this);
    }

    private final Spigot spigot = new Spigot() {
        @Override
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            // Only the plain text and the click values are shown; hover events and formatting are
            // dropped rather than sent to a client.
            StringBuilder text = new StringBuilder(BaseComponent.toPlainText(components));
            List<String> clicks = new ArrayList<>();
            collectClicks(List.of(components), clicks);
            clicks.forEach(click -> text.append(" [click: ").append(click).append(']'));
            server.show(CraftPlayer.this, (position == ChatMessageType.ACTION_BAR ? "action bar: " : "") + text);
        }
    };

    private static void collectClicks(Iterable<BaseComponent> components, List<String> clicks) {
        for (BaseComponent component : components) {
            if (component.getClickEvent() != null && !clicks.contains(component.getClickEvent().getValue())) {
                clicks.add(component.getClickEvent().getValue());
            }
            if (component.getExtra() != null) collectClicks(component.getExtra(), clicks);
        }
    }

    @Override
    public Spigot spigot() { return spigot; }

    @Override
    public boolean equals(Object o) { return o instanceof Player other && getUniqueId().equals(other.getUniqueId()); }

    @Override
    public int hashCode() { return getUniqueId().hashCode(); }

    @Override
    public String toString() { return "CraftPlayer{name=" + getName() + "}"; }
}
