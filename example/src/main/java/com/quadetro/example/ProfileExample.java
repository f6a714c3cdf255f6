/*
 * Runs the profile and skull sub-commands against ProfileStorage's API. Each builds a
 * ProfileConditionData from a data type name and a value. A trailing "queue" argument chooses the
 * queued request over the plain one. Each hands the API a callback from answer that prints the
 * result to the command's sender. The callback turns the answered value into text with a
 * per-command function: identity for strings and describeSkull for skull items.
 */
package com.quadetro.example;

import com.quadetro.minecraft.ADL.Common.Reflection.Exceptions.ReflectionException;
import com.quadetro.minecraft.ADL.Common.Utilities.ItemStack.ItemStackUtilities;
import com.quadetro.minecraft.ProfileStorage.API.Data.ProfileConditionData;
import com.quadetro.minecraft.ProfileStorage.API.ProfileAPI;
import com.quadetro.minecraft.ProfileStorage.API.ProfileAPICallback;
import com.quadetro.minecraft.ProfileStorage.Enums.ProfileDataType;

import java.util.function.Function;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * The example's calls of ProfileStorage's API. They are kept in a class of their own, so the
 * example still loads on a server without ProfileStorage.
 */
final class ProfileExample {
    private ProfileExample() {
    }

    /**
     * example profile &lt;requested type&gt; &lt;Nick|UUID&gt; &lt;value&gt; [queue]
     */
    static boolean profile(CommandSender sender, String[] args) {
        if (args.length < 4) {
            return false;
        }
        // ProfileDataType.valueOf needs the exact constant name, such as UUID or Nick; any other
        // text throws IllegalArgumentException out of the command.
        ProfileDataType requested = ProfileDataType.valueOf(args[1]);
        ProfileConditionData<String> condition = new ProfileConditionData<>(ProfileDataType.valueOf(args[2]), args[3]);
        // Only the last argument is checked, so "profile Nick Nick Dave queue" picks the queued
        // request. With exactly four arguments the last one is the value itself, so a value equal
        // to queue also picks it.
        if (args[args.length - 1].equals("queue")) {
            ProfileAPI.withStringValueAndQueueRequest(requested, condition, answer(sender, value -> value));
        } else {
            ProfileAPI.withStringValue(requested, condition, answer(sender, value -> value));
        }
        // True only means the request was handed to the API; the answer reaches the sender later
        // through the callback.
        return true;
    }

    /**
     * example skull &lt;Nick|UUID&gt; &lt;value&gt; [queue]
     */
    static boolean skull(CommandSender sender, String[] args) {
        if (args.length < 3) {
            return false;
        }
        // skull takes the condition type in args[1] and its value in args[2], one position earlier
        // than profile, because it has no requested type.
        ProfileConditionData<String> condition = new ProfileConditionData<>(ProfileDataType.valueOf(args[1]), args[2]);
        if (args[args.length - 1].equals("queue")) {
            ProfileAPI.withSkullItemAndQueueRequest(condition, answer(sender, ProfileExample::describeSkull));
        } else {
            ProfileAPI.withSkullItem(condition, answer(sender, ProfileExample::describeSkull));
        }
        return true;
    }

    /**
     * Prints what ProfileAPI answers: onComplete with the value as described, or onFailure with
     * the error.
     */
    private static <T> ProfileAPICallback<T> answer(CommandSender sender, Function<T, String> describe) {
        return new ProfileAPICallback<T>() {
            @Override
            public void onComplete(T value) {
                sender.sendMessage("onComplete: " + describe.apply(value));
            }

            @Override
            public void onFailure(String error) {
                sender.sendMessage("onFailure: " + error);
            }
        };
    }

    /**
     * If ItemStackUtilities can't read the texture, the item is still described, with the
     * ReflectionException's message in place of the texture.
     */
    private static String describeSkull(ItemStack skull) {
        try {
            return skull + ", texture: " + ItemStackUtilities.getTexture(skull);
        } catch (ReflectionException e) {
            return skull + ", texture unreadable: " + e.getMessage();
        }
    }
}
