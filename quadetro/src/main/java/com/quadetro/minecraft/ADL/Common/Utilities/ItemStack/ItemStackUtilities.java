package com.quadetro.minecraft.ADL.Common.Utilities.ItemStack;

import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.ADL.Common.Reflection.Exceptions.ReflectionException;
import com.quadetro.minecraft.ADL.Common.Reflection.Reflection;
import com.quadetro.minecraft.ADL.Common.Utilities.LibraryUtilities;
import com.quadetro.minecraft.ADL.Common.Version.Enums.Version;
import com.quadetro.minecraft.ADL.Common.Version.ServerVersion;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.mojang.authlib.properties.PropertyMap;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Utility class for working with {@link ItemStack} objects in Minecraft.
 * Provides various methods to modify and create {@link ItemStack} easier and shorter.
 */
public class ItemStackUtilities
{
    /**
     * The default enchantment level.
     */
    private static final int DEFAULT_ENCHANTMENT_LEVEL = 1;

    /**
     * The item stack representing a player's head.
     */
    private static ItemStack SKULL_ITEM;

    /**
     * The head item is picked once, at class load, by server version. The comparison relies on the
     * Version constants being declared oldest first. Up to v1_12_R2 the legacy material needs a
     * data value; later versions have a separate material and none.
     */
    static
    {
        if (ServerVersion.getVersion().ordinal() <= Version.v1_12_R2.ordinal())
        {
            Material SKULL_MATERIAL = Material.getMaterial("SKULL_ITEM");
            SKULL_ITEM = new ItemStack(SKULL_MATERIAL, 1, (short) 3);
        }
        else
        {
            Material SKULL_MATERIAL = Material.getMaterial("PLAYER_HEAD");
            SKULL_ITEM = new ItemStack(SKULL_MATERIAL);
        }
    }

    /**
     * Creates an ItemStack with the specified attributes and sets its owner.
     *
     * @param material   the Material of the item
     * @param data       the data value of the item
     * @param customName the custom name of the item
     * @param amount     the amount of the item
     * @param owner      the owner of the item
     * @return the created ItemStack
     */
    public static ItemStack createItem(Material material, short data, String customName, int amount, String owner)
    {
        // Only the low 8 bits of the data value survive, sign-extended: 300 becomes 44 and 200
        // becomes -56.
        ItemStack item = new ItemStack(material, amount, (short) (byte) data);

        // getItemMeta hands back a copy, so changes reach the item only through setItemMeta. The
        // owner is applied only when the meta is a SkullMeta; otherwise it is ignored.
        ItemMeta itemMeta = item.getItemMeta();
        if (itemMeta instanceof SkullMeta)
        {
            ((SkullMeta) itemMeta).setOwner(owner);
        }
        itemMeta.setDisplayName(LibraryUtilities.colorMessage(customName));
        item.setItemMeta(itemMeta);

        return item;
    }

    /**
     * Creates an ItemStack with the specified attributes.
     *
     * @param material   the Material of the item
     * @param data       the data value of the item
     * @param customName the custom name of the item
     * @param amount     the amount of the item
     * @return the created ItemStack
     */
    public static ItemStack createItem(Material material, short data, String customName, int amount)
    {
        // The data value is narrowed to 8 bits here too, as in the overload with an owner.
        ItemStack item = new ItemStack(material, amount, (short) (byte) data);

        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(LibraryUtilities.colorMessage(customName));
        item.setItemMeta(itemMeta);

        return item;
    }

    /**
     * Sets the color of an ItemStack if it is a leather armor item.
     *
     * @param item  the ItemStack to set the color for
     * @param color the color to set
     */
    public static void setColor(ItemStack item, Color color)
    {
        // Items without leather armor meta are left untouched without notice.
        if (!(item.getItemMeta() instanceof LeatherArmorMeta))
        {
            return;
        }

        LeatherArmorMeta leatherMeta = (LeatherArmorMeta) item.getItemMeta();

        leatherMeta.setColor(color);
        item.setItemMeta(leatherMeta);
    }

    /**
     * Adds an enchantment to an ItemStack.
     *
     * @param item        the ItemStack to add the enchantment to
     * @param enchantment the enchantment to add
     */
    public static void addEnchantment(ItemStack item, Enchantment enchantment)
    {
        addEnchantment(item, enchantment, DEFAULT_ENCHANTMENT_LEVEL);
    }

    /**
     * Removes an enchantment from an ItemStack.
     *
     * @param item        the ItemStack to remove the enchantment from
     * @param enchantment the enchantment to remove
     */
    public static void removeEnchantment(ItemStack item, Enchantment enchantment)
    {
        addEnchantment(item, enchantment, DEFAULT_ENCHANTMENT_LEVEL);

        // Afterwards the enchantment is absent whether or not the item had it before.
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.removeEnchant(enchantment);
        item.setItemMeta(itemMeta);
    }

    /**
     * Adds an enchantment with the specified level to an ItemStack.
     *
     * @param item        the ItemStack to add the enchantment to
     * @param enchantment the enchantment to add
     * @param level       the level of the enchantment
     */
    public static void addEnchantment(ItemStack item, Enchantment enchantment, int level)
    {
        ItemMeta itemMeta = item.getItemMeta();
        // The level restriction is not ignored, so a level outside the enchantment's normal range
        // is not added. The returned flag is discarded, so that case passes silently.
        itemMeta.addEnchant(enchantment, level, false);
        item.setItemMeta(itemMeta);
    }

    /**
     * Sets the lore of an ItemStack.
     *
     * @param item the ItemStack to set the lore for
     * @param lore the list of lore strings to set
     */
    public static void setLore(ItemStack item, List<String> lore)
    {
        ItemMeta itemMeta = item.getItemMeta();

        // Every line is colored, and the stored lore is a new list rather than the caller's.
        itemMeta.setLore(lore.stream().map(LibraryUtilities::colorMessage).collect(Collectors.toList()));

        item.setItemMeta(itemMeta);
    }

    /**
     * Sets the owner of an ItemStack (usually used for player head items).
     *
     * @param item  the ItemStack to set the owner for
     * @param owner the owner name to set
     */
    public static void setOwner(ItemStack item, String owner)
    {
        ItemMeta itemMeta = item.getItemMeta();

        if (itemMeta instanceof SkullMeta)
        {
            ((SkullMeta) itemMeta).setOwner(owner);
        }

        item.setItemMeta(itemMeta);
    }

    /**
     * Sets the texture of an ItemStack if it is a player head item.
     *
     * @param item    the ItemStack to set the texture for
     * @param texture the texture string to set
     * @throws ReflectionException if there is an error setting the texture
     */
    public static void setTexture(ItemStack item, String texture) throws ReflectionException
    {
        // Items that are not heads are left unchanged.
        if (!(item.getItemMeta() instanceof SkullMeta))
        {
            return;
        }

        // Each call uses a fresh random UUID and no name; only the textures property carries the
        // look.
        GameProfile gameProfile = new GameProfile(UUID.randomUUID(), null);
        PropertyMap propertyMap = gameProfile.getProperties();
        propertyMap.put("textures", new Property("textures", texture));

        SkullMeta SKULL_META = (SkullMeta) item.getItemMeta();

        // The meta's field named "profile" is set by reflection, so this depends on that field
        // existing in the server's SkullMeta class.
        Reflection.setValue(SKULL_META, "profile", gameProfile);
        item.setItemMeta(SKULL_META);
    }

    /**
     * Gets the texture of an ItemStack if it is a player head item.
     *
     * @param item the ItemStack to get the texture from
     * @return the texture string, or null if it cannot be retrieved
     * @throws ReflectionException if there is an error getting the texture
     */
    public static String getTexture(ItemStack item) throws ReflectionException
    {
        if (!(item.getItemMeta() instanceof SkullMeta))
        {
            return null;
        }

        SkullMeta SKULL_META = (SkullMeta) item.getItemMeta();
        GameProfile gameProfile = (GameProfile) Reflection.getValue(SKULL_META, "profile");

        // A head whose profile has not been set yet has no texture.
        if (gameProfile == null)
        {
            return null;
        }

        Collection<Property> properties = gameProfile.getProperties().get("textures");

        // Returns the value of the first property named textures, or null when there is none.
        Property property = properties.stream().filter(candidate -> candidate.getName().equals("textures")).findFirst().orElse(null);

        return property == null ? null : property.getValue();
    }

    /**
     * Sets the name of an ItemStack (usually used for player head items).
     *
     * @param item     the ItemStack to set the name for
     * @param headName the name to set
     */
    public static void setHeadName(ItemStack item, String headName)
    {
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(LibraryUtilities.colorMessage(headName));
        item.setItemMeta(itemMeta);
    }

    /**
     * Applies replacement data to a list of strings.
     *
     * @param lines            the list of strings to apply the replacement data to
     * @param replacementData the ReplacementData to apply
     * @return the modified list of strings
     */
    public static List<String> applyReplacementData(List<String> lines, ReplacementData replacementData)
    {
        // Without replacement data the same list instance is returned; otherwise a new list is
        // built.
        return replacementData == null ? lines : lines.stream().map(replacementData::applyOn).collect(Collectors.toList());
    }

    public static ItemStack getSkullItem()
    {
        // A clone is returned so callers cannot alter the shared template.
        return SKULL_ITEM.clone();
    }
}
