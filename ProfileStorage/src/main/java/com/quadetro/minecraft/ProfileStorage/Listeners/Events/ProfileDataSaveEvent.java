package com.quadetro.minecraft.ProfileStorage.Listeners.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called on the main thread once the profile data of a player has been saved.
 */
public class ProfileDataSaveEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();

    private final Player player;

    public ProfileDataSaveEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return this.player;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
