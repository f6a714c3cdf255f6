/*
 * Reads a player's skin texture value and signature from the running server's own game profile,
 * with no network call. A static initializer resolves the CraftPlayer class and its getHandle
 * method once by reflection. Each lookup casts the player, takes the handle, reflects getProfile
 * on it and reads the first "textures" property. A reflective failure or a profile without
 * textures is logged and answered with default properties.
 */
package com.quadetro.minecraft.ProfileStorage.Core.PropertyLoader;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Reflection.Exceptions.ReflectionException;
import com.quadetro.minecraft.ADL.Common.Reflection.Reflection;
import com.quadetro.minecraft.ProfileStorage.Core.Data.ProfileProperties;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.NoSuchElementException;

import org.bukkit.entity.Player;

public class OfflinePropertiesLoader implements PropertiesLoader {

    /**
     * Both fields are resolved once in the static block and stay null if that lookup fails.
     */
    private static Class<?>  CRAFT_PLAYER;
    private static Method    CRAFT_PLAYER_HANDLE_METHOD;

    static {
        try {
            CRAFT_PLAYER              = Reflection.getOBCClass("entity.CraftPlayer");
            CRAFT_PLAYER_HANDLE_METHOD = CRAFT_PLAYER.getMethod("getHandle");
        } catch(ReflectionException | NoSuchMethodException e) { e.printStackTrace(); }
    }

    @Override
    public ProfileProperties getProfileProperties(Player player) {
        try {
            Object CraftPlayerCast     = CRAFT_PLAYER.cast(player);
            Object EntityPlayer        = CRAFT_PLAYER_HANDLE_METHOD.invoke(CraftPlayerCast);
            // getProfile is looked up on the handle's runtime class on every call rather than
            // cached.
            GameProfile GP             = (GameProfile) EntityPlayer.getClass().getMethod("getProfile").invoke(EntityPlayer);
            // A profile with no textures property gives an empty collection, so next() throws
            // NoSuchElementException, which the catch turns into default properties; when several
            // exist only the first is used.
            Property property          = GP.getProperties().get("textures").iterator().next();
            return new ProfileProperties(player, property.getValue(), property.getSignature());
        } catch(IllegalAccessException | InvocationTargetException | NoSuchMethodException | NoSuchElementException e) {
            // If failed to load texture properties of the current player in offline method it returns default properties
            // and logs an error message onto the console.
            ConsoleLogger.getInstance().error(
                    ProfileStorage.getInstance().getName(),
                    String.format("&7Due to an error at loading textures of %s, we will use predefined textures!", player.getName()));
            return ProfileProperties.defaultProperties(player);
        }
    }
}
