// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    Spigot spigot();

    abstract class Spigot {
        /**
         * Sends as CHAT here; Spigot's base method throws UnsupportedOperationException.
         */
        public void sendMessage(BaseComponent... components) {
            sendMessage(ChatMessageType.CHAT, components);
        }

        public abstract void sendMessage(ChatMessageType position, BaseComponent... components);
    }
}
