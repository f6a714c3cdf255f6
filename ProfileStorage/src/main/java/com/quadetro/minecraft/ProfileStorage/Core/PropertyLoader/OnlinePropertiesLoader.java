/*
 * Fetches a player's signed skin texture from the web in two requests: the player's name is turned
 * into a profile id, then that id's session profile is fetched with signatures included. The
 * session's properties array is searched for the entry named "textures", whose value and signature
 * become the ProfileProperties. A missing textures entry, a network error or a non-object JSON
 * reply is logged and answered with default properties.
 */
package com.quadetro.minecraft.ProfileStorage.Core.PropertyLoader;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ProfileStorage.Core.Data.ProfileProperties;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.stream.IntStream;

import org.bukkit.entity.Player;

public class OnlinePropertiesLoader implements PropertiesLoader {

    /**
     * Each template holds one %s slot and can be replaced through the named system property; the
     * session template asks for signed properties, which the signature read below depends on.
     */
    private static final String
            MOJANG_API_URL          =   System.getProperty("quadetro.mojang.api.url", "https://api.mojang.com/users/profiles/minecraft/%s"),
            MOJANG_SESSION_URL      =   System.getProperty("quadetro.mojang.session.url", "https://sessionserver.mojang.com/session/minecraft/profile/%s?unsigned=false");

    @Override
    public ProfileProperties getProfileProperties(Player player) {
        try {
            JsonObject apiResponse      = getResponse(String.format(MOJANG_API_URL, player.getName()));
            // The id from the first reply is the key for the second request, so the two calls must
            // run in this order.
            JsonObject sessionResponse  = getResponse(String.format(MOJANG_SESSION_URL, apiResponse.get("id").getAsString()));

            JsonArray  properties       = sessionResponse.getAsJsonArray("properties");
            JsonObject textures         = getTextureProperties(properties);
            if(textures == null) {
                // If failed to load texture properties of the current player in online method it returns default properties
                // and logs an error message onto the console.
                ConsoleLogger.getInstance().error(
                        ProfileStorage.getInstance().getName(),
                        String.format("&7Due to undefined texture properties of %s, we will use predefined textures!", player.getName()));
                return ProfileProperties.defaultProperties(player);
            }

            return new ProfileProperties(player, textures.get("value").getAsString(), textures.get("signature").getAsString());
        } catch(IOException | IllegalStateException e) {
            // If failed to load texture properties of the current player in online method it returns default properties
            // and logs an error message onto the console.
            ConsoleLogger.getInstance().error(
                    ProfileStorage.getInstance().getName(),
                    String.format("&7Due to an error at downloading textures of %s, we will use predefined textures!", player.getName()));
            return ProfileProperties.defaultProperties(player);
        }
    }

    /**
     * Opens the URL, parses the whole body as JSON and closes the reader through
     * try-with-resources; getAsJsonObject throws IllegalStateException when the root is not an
     * object, which is why the caller catches it.
     */
    private JsonObject getResponse(String uri) throws IOException, IllegalStateException {
        URL url = new URL(uri);
        try(InputStreamReader reader = new InputStreamReader(url.openStream())) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /**
     * Scans the array in order and returns the first object whose name is "textures", or null when
     * none matches or the array is empty.
     */
    private JsonObject getTextureProperties(JsonArray array) {
        return IntStream.range(0, array.size())
                .mapToObj(I -> array.get(I).getAsJsonObject())
                .filter(O -> O.get("name").getAsString().equals("textures"))
                .findFirst()
                .orElse(null);
    }
}
