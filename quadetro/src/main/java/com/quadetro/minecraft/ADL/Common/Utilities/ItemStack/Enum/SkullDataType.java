package com.quadetro.minecraft.ADL.Common.Utilities.ItemStack.Enum;

/**
 * How a skull item's data is read: none, an owner's name or texture data.
 */
public enum SkullDataType {
    NONE,
    OWNER,
    TEXTURE
}
