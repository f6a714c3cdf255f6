package com.quadetro.minecraft.Voting.ActionBar;

import com.quadetro.minecraft.ADL.Common.Utilities.LibraryUtilities;
import com.quadetro.minecraft.ADL.Protocol.Exceptions.ProtocolException;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Sends a line to a player's action bar through Spigot's chat API; '&' codes are translated.
 */
public class VotingActionBar {

    public void show(Player player, String message) throws ProtocolException {
        try {
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(LibraryUtilities.colorMessage(message)));
        } catch (RuntimeException e) {
            throw new ProtocolException("An error at sending action bar occurred!", e);
        }
    }
}
