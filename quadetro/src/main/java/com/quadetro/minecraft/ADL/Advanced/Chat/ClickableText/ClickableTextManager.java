package com.quadetro.minecraft.ADL.Advanced.Chat.ClickableText;

import com.quadetro.minecraft.ADL.Common.Utilities.LibraryUtilities;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Text;

public class ClickableTextManager {

    /**
     * Builds the plain text followed by the clickable part; only the clickable part carries the
     * click and hover events. '&' codes are translated in all three texts.
     */
    public static TextComponent build(String text, String clickText, ClickEvent.Action clickAction, String clickValue,
                                      HoverEvent.Action hoverAction, String hoverText) {
        TextComponent component = new TextComponent(TextComponent.fromLegacyText(LibraryUtilities.colorMessage(text)));

        TextComponent clickComponent = new TextComponent(TextComponent.fromLegacyText(LibraryUtilities.colorMessage(clickText)));
        clickComponent.setClickEvent(new ClickEvent(clickAction, clickValue));
        clickComponent.setHoverEvent(new HoverEvent(hoverAction, new Text(TextComponent.fromLegacyText(LibraryUtilities.colorMessage(hoverText)))));

        component.addExtra(clickComponent);
        return component;
    }
}
