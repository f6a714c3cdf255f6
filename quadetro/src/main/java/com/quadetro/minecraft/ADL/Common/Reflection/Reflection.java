/*
 * Reaches version-specific server internals by reflection so packets can be sent to a player and
 * fields of any object read or written by name. A static block resolves, once at class load, the
 * player-handle method, the connection field and the sendPacket method, using class names built
 * from the running server version. sendPacket then chains them: player to handle, handle to
 * connection, and the connection sends the packet.
 */
package com.quadetro.minecraft.ADL.Common.Reflection;

import com.quadetro.minecraft.ADL.Common.Reflection.Exceptions.ReflectionException;
import com.quadetro.minecraft.ADL.Common.Version.ServerVersion;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.entity.Player;

public class Reflection {
    private static Method PLAYER_HANDLE_METHOD;
    private static Method SEND_PACKET_METHOD;
    private static Field PLAYER_CONNECTION_FIELD;

    static {
        try {
            Class<?> PlayerConnection = getNMSClass("PlayerConnection");
            Class<?> Packet = getNMSClass("Packet");

            Class<?> CraftPlayer = getOBCClass("entity.CraftPlayer");

            Class<?> EntityPlayer = getNMSClass("EntityPlayer");

            PLAYER_HANDLE_METHOD = CraftPlayer.getMethod("getHandle");

            SEND_PACKET_METHOD = PlayerConnection.getMethod("sendPacket", Packet);

            PLAYER_CONNECTION_FIELD = EntityPlayer.getField("playerConnection");
        } catch (ReflectionException | NoSuchMethodException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public static Class<?> getNMSClass(String name) throws ReflectionException {
        try {
            // Builds "net.minecraft.server.<version constant name>.<name>", so
            // getNMSClass("Packet") loads the Packet class from the running server's package.
            return Class.forName("net.minecraft.server." + ServerVersion.getVersion().name() + "." + name);
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(String.format("Cannot find NMS Class '%s'!", name), e);
        }
    }

    public static Class<?> getOBCClass(String name) throws ReflectionException {
        try {
            return Class.forName("org.bukkit.craftbukkit." + ServerVersion.getVersion().name() + "." + name);
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(String.format("Cannot find OBC Class '%s'!", name), e);
        }
    }

    public static void sendPacket(Player player, Object packet) throws ReflectionException {
        try {
            Object handle = PLAYER_HANDLE_METHOD.invoke(player);
            Object playerConnection = PLAYER_CONNECTION_FIELD.get(handle);

            SEND_PACKET_METHOD.invoke(playerConnection, packet);
        } catch (Exception e) {
            throw new ReflectionException("An error at sending packet occurred!", e);
        }
    }

    /**
     * getDeclaredField searches only the runtime class itself, so fields declared in a superclass
     * are not found and surface as a ReflectionException.
     */
    private static Field getAccessedField(Object instance, String fieldName) throws NoSuchFieldException {
        Field field = instance.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
    }

    public static Object getValue(Object instance, String fieldName) throws ReflectionException {
        try {
            Field field = getAccessedField(instance, fieldName);
            return field.get(instance);
        } catch (Exception e) {
            throw new ReflectionException(String.format("Cannot get property '%s'!", fieldName), e);
        }
    }

    /**
     * Any lookup or access failure, including a type mismatch on set, is wrapped in a
     * ReflectionException naming the field.
     */
    public static void setValue(Object instance, String fieldName, Object value) throws ReflectionException {
        try {
            Field field = getAccessedField(instance, fieldName);
            field.set(instance, value);
        } catch (Exception e) {
            throw new ReflectionException(String.format("Cannot get property '%s'!", fieldName), e);
        }
    }
}
