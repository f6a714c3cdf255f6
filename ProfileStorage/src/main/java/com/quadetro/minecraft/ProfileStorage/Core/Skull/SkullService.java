package com.quadetro.minecraft.ProfileStorage.Core.Skull;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Reflection.Exceptions.ReflectionException;
import com.quadetro.minecraft.ADL.Common.Utilities.ItemStack.ItemStackUtilities;
import com.quadetro.minecraft.ProfileStorage.ProfileStorage;

import org.bukkit.inventory.ItemStack;

public class SkullService {

    private static final ItemStack DEFAULT_SKULL_ITEM = ItemStackUtilities.getSkullItem();

    /**
     * Creates customized skull item with applied textures.
     *
     * @param texture will apply these textures on the skull
     * @return Returns new customized skull item
     */
    public static ItemStack createSkullItem(String texture) {
        ItemStack SKULL_ITEM = DEFAULT_SKULL_ITEM.clone();

        try {
            ItemStackUtilities.setTexture(SKULL_ITEM, texture);
            return SKULL_ITEM;
        } catch(ReflectionException e) {
            // If failed to apply textures on the current skull,
            // Logs an error message onto the console and returns the default skull item.
            ConsoleLogger.getInstance().error(
                    ProfileStorage.getInstance().getName(),
                    "&7Due to an error at applying textures on skull, we will use default skull!");
            return DEFAULT_SKULL_ITEM.clone();
        }
    }
}
