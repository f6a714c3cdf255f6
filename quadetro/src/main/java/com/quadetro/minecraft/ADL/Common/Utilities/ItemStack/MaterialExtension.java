/*
 * Builds version-dependent lists of Bukkit materials once, when the class is loaded, and answers
 * slab, armor, solid-block and interactive-item queries from them. The static initializer reads
 * ServerVersion.getVersion() repeatedly and picks, for each list, the material names that exist on
 * that server line, resolving each through Material.matchMaterial. Versions matched by no branch
 * simply leave the corresponding entries out, so the lists can be shorter or empty there. After
 * loading, the lists are never rebuilt; only getBlocks computes a fresh result on each call.
 */
package com.quadetro.minecraft.ADL.Common.Utilities.ItemStack;

import com.quadetro.minecraft.ADL.Common.Version.Enums.Version;
import com.quadetro.minecraft.ADL.Common.Version.ServerVersion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Material;

/**
 * All members are static and the lists are filled in the static block, so the version seen on
 * first use of this class fixes every result for the life of the class.
 */
public class MaterialExtension {

    /**
     * Flat set of slab materials for the running version, used only by isSlab; its size depends on
     * the branch taken, for example 4 before 1.13 and 52 on 1.17_R1.
     */
    private static final List<Material> SLABS;

    /**
     * The four armor lists are filled in step, tier by tier, so entries at the same index usually
     * belong to one tier; on 1.13 and later the extra turtle entry shifts the helmet indexes by
     * one from the golden tier on.
     */
    private static final List<Material> ARMOR__HELMETS;
    private static final List<Material> ARMOR__CHEST_PLATES;
    private static final List<Material> ARMOR__LEGGINGS;
    private static final List<Material> ARMOR__BOOTS;

    /**
     * Materials a player can interact with, kept in ordinal order on every version so callers see
     * a stable sequence.
     */
    private static final List<Material> INTERACTIVE_ITEMS;

    static {
        SLABS = new ArrayList<>();

        // Only the listed version constants are tested, so a version outside every branch below
        // adds no slabs at all and isSlab then returns false for everything.
        if (ServerVersion.getVersion() == Version.v1_8_R3 || ServerVersion.getVersion() == Version.v1_9_R1 ||
                ServerVersion.getVersion() == Version.v1_9_R2 || ServerVersion.getVersion() == Version.v1_10_R1 ||
                ServerVersion.getVersion() == Version.v1_11_R1 || ServerVersion.getVersion() == Version.v1_12_R1 ||
                ServerVersion.getVersion() == Version.v1_12_R2) {

            // Before 1.13 most slabs share STEP or WOOD_STEP; the red sandstone and purpur slabs
            // have their own materials (purpur from 1.9 on).
            SLABS.add(Material.matchMaterial("STEP"));
            SLABS.add(Material.matchMaterial("WOOD_STEP"));
            SLABS.add(Material.matchMaterial("STONE_SLAB2"));
            SLABS.add(Material.matchMaterial("PURPUR_SLAB"));
        } else if (ServerVersion.getVersion() == Version.v1_13_R1 || ServerVersion.getVersion() == Version.v1_13_R2) {

            // 1.13 line: 19 per-wood and per-stone slab materials.
            SLABS.add(Material.matchMaterial("ACACIA_SLAB"));
            SLABS.add(Material.matchMaterial("BIRCH_SLAB"));
            SLABS.add(Material.matchMaterial("BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("COBBLESTONE_SLAB"));
            SLABS.add(Material.matchMaterial("DARK_OAK_SLAB"));
            SLABS.add(Material.matchMaterial("DARK_PRISMARINE_SLAB"));
            SLABS.add(Material.matchMaterial("JUNGLE_SLAB"));
            SLABS.add(Material.matchMaterial("NETHER_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("OAK_SLAB"));
            SLABS.add(Material.matchMaterial("PETRIFIED_OAK_SLAB"));
            SLABS.add(Material.matchMaterial("PRISMARINE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("PRISMARINE_SLAB"));
            SLABS.add(Material.matchMaterial("PURPUR_SLAB"));
            SLABS.add(Material.matchMaterial("QUARTZ_SLAB"));
            SLABS.add(Material.matchMaterial("RED_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SPRUCE_SLAB"));
            SLABS.add(Material.matchMaterial("STONE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("STONE_SLAB"));
        } else if (ServerVersion.getVersion() == Version.v1_14_R1 || ServerVersion.getVersion() == Version.v1_15_R1) {

            // 1.14 and 1.15 add the andesite, diorite, granite, cut, smooth, mossy and end stone
            // variants, 35 entries in all.
            SLABS.add(Material.matchMaterial("ACACIA_SLAB"));
            SLABS.add(Material.matchMaterial("ANDESITE_SLAB"));
            SLABS.add(Material.matchMaterial("BIRCH_SLAB"));
            SLABS.add(Material.matchMaterial("BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("COBBLESTONE_SLAB"));
            SLABS.add(Material.matchMaterial("CUT_RED_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("CUT_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("DARK_OAK_SLAB"));
            SLABS.add(Material.matchMaterial("DARK_PRISMARINE_SLAB"));
            SLABS.add(Material.matchMaterial("DIORITE_SLAB"));
            SLABS.add(Material.matchMaterial("END_STONE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("GRANITE_SLAB"));
            SLABS.add(Material.matchMaterial("JUNGLE_SLAB"));
            SLABS.add(Material.matchMaterial("MOSSY_COBBLESTONE_SLAB"));
            SLABS.add(Material.matchMaterial("MOSSY_STONE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("NETHER_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("OAK_SLAB"));
            SLABS.add(Material.matchMaterial("PETRIFIED_OAK_SLAB"));
            SLABS.add(Material.matchMaterial("POLISHED_ANDESITE_SLAB"));
            SLABS.add(Material.matchMaterial("POLISHED_DIORITE_SLAB"));
            SLABS.add(Material.matchMaterial("POLISHED_GRANITE_SLAB"));
            SLABS.add(Material.matchMaterial("PRISMARINE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("PRISMARINE_SLAB"));
            SLABS.add(Material.matchMaterial("PURPUR_SLAB"));
            SLABS.add(Material.matchMaterial("QUARTZ_SLAB"));
            SLABS.add(Material.matchMaterial("RED_NETHER_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("RED_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SMOOTH_QUARTZ_SLAB"));
            SLABS.add(Material.matchMaterial("SMOOTH_RED_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SMOOTH_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SMOOTH_STONE_SLAB"));
            SLABS.add(Material.matchMaterial("SPRUCE_SLAB"));
            SLABS.add(Material.matchMaterial("STONE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("STONE_SLAB"));
        } else if (ServerVersion.getVersion() == Version.v1_16_R1 || ServerVersion.getVersion() == Version.v1_16_R2 ||
                ServerVersion.getVersion() == Version.v1_16_R3 || ServerVersion.getVersion() == Version.v1_17_R1 ||
                ServerVersion.getVersion() == Version.v1_18_R1) {

            // 1.16 through 1.18 add blackstone, crimson and warped slabs, 40 entries.
            SLABS.add(Material.matchMaterial("ACACIA_SLAB"));
            SLABS.add(Material.matchMaterial("ANDESITE_SLAB"));
            SLABS.add(Material.matchMaterial("BIRCH_SLAB"));
            SLABS.add(Material.matchMaterial("BLACKSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("COBBLESTONE_SLAB"));
            SLABS.add(Material.matchMaterial("CRIMSON_SLAB"));
            SLABS.add(Material.matchMaterial("CUT_RED_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("CUT_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("DARK_OAK_SLAB"));
            SLABS.add(Material.matchMaterial("DARK_PRISMARINE_SLAB"));
            SLABS.add(Material.matchMaterial("DIORITE_SLAB"));
            SLABS.add(Material.matchMaterial("END_STONE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("GRANITE_SLAB"));
            SLABS.add(Material.matchMaterial("JUNGLE_SLAB"));
            SLABS.add(Material.matchMaterial("MOSSY_COBBLESTONE_SLAB"));
            SLABS.add(Material.matchMaterial("MOSSY_STONE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("NETHER_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("OAK_SLAB"));
            SLABS.add(Material.matchMaterial("PETRIFIED_OAK_SLAB"));
            SLABS.add(Material.matchMaterial("POLISHED_ANDESITE_SLAB"));
            SLABS.add(Material.matchMaterial("POLISHED_BLACKSTONE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("POLISHED_BLACKSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("POLISHED_DIORITE_SLAB"));
            SLABS.add(Material.matchMaterial("POLISHED_GRANITE_SLAB"));
            SLABS.add(Material.matchMaterial("PRISMARINE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("PRISMARINE_SLAB"));
            SLABS.add(Material.matchMaterial("PURPUR_SLAB"));
            SLABS.add(Material.matchMaterial("QUARTZ_SLAB"));
            SLABS.add(Material.matchMaterial("RED_NETHER_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("RED_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SMOOTH_QUARTZ_SLAB"));
            SLABS.add(Material.matchMaterial("SMOOTH_RED_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SMOOTH_SANDSTONE_SLAB"));
            SLABS.add(Material.matchMaterial("SMOOTH_STONE_SLAB"));
            SLABS.add(Material.matchMaterial("SPRUCE_SLAB"));
            SLABS.add(Material.matchMaterial("STONE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("STONE_SLAB"));
            SLABS.add(Material.matchMaterial("WARPED_SLAB"));
        }

        // Runs after the chain above rather than as another branch, so 1.17_R1 and 1.18_R1 keep
        // the 40 entries from the previous branch and gain these 12, giving 52.
        if (ServerVersion.getVersion() == Version.v1_17_R1 || ServerVersion.getVersion() == Version.v1_18_R1) {
            SLABS.add(Material.matchMaterial("COBBLED_DEEPSLATE_SLAB"));
            SLABS.add(Material.matchMaterial("CUT_COPPER_SLAB"));
            SLABS.add(Material.matchMaterial("DEEPSLATE_BRICK_SLAB"));
            SLABS.add(Material.matchMaterial("DEEPSLATE_TILE_SLAB"));
            SLABS.add(Material.matchMaterial("EXPOSED_CUT_COPPER_SLAB"));
            SLABS.add(Material.matchMaterial("OXIDIZED_CUT_COPPER_SLAB"));
            SLABS.add(Material.matchMaterial("POLISHED_DEEPSLATE_SLAB"));
            SLABS.add(Material.matchMaterial("WAXED_CUT_COPPER_SLAB"));
            SLABS.add(Material.matchMaterial("WAXED_EXPOSED_CUT_COPPER_SLAB"));
            SLABS.add(Material.matchMaterial("WAXED_OXIDIZED_CUT_COPPER_SLAB"));
            SLABS.add(Material.matchMaterial("WAXED_WEATHERED_CUT_COPPER_SLAB"));
            SLABS.add(Material.matchMaterial("WEATHERED_CUT_COPPER_SLAB"));
        }

        // Leather, iron, chainmail and diamond are added for every version; gold and netherite
        // depend on the version checks below.
        ARMOR__HELMETS = new ArrayList<>();
        ARMOR__CHEST_PLATES = new ArrayList<>();
        ARMOR__LEGGINGS = new ArrayList<>();
        ARMOR__BOOTS = new ArrayList<>();

        ARMOR__HELMETS.add(Material.matchMaterial("LEATHER_HELMET"));
        ARMOR__CHEST_PLATES.add(Material.matchMaterial("LEATHER_CHESTPLATE"));
        ARMOR__LEGGINGS.add(Material.matchMaterial("LEATHER_LEGGINGS"));
        ARMOR__BOOTS.add(Material.matchMaterial("LEATHER_BOOTS"));

        ARMOR__HELMETS.add(Material.matchMaterial("IRON_HELMET"));
        ARMOR__CHEST_PLATES.add(Material.matchMaterial("IRON_CHESTPLATE"));
        ARMOR__LEGGINGS.add(Material.matchMaterial("IRON_LEGGINGS"));
        ARMOR__BOOTS.add(Material.matchMaterial("IRON_BOOTS"));

        // Before 1.13 the gold armor materials are named GOLD_*, from 1.13 on they are GOLDEN_*,
        // so the tier is added in one of two spellings.
        if (ServerVersion.getVersion() == Version.v1_8_R3 || ServerVersion.getVersion() == Version.v1_9_R1 ||
                ServerVersion.getVersion() == Version.v1_9_R2 || ServerVersion.getVersion() == Version.v1_10_R1 ||
                ServerVersion.getVersion() == Version.v1_11_R1 || ServerVersion.getVersion() == Version.v1_12_R1 ||
                ServerVersion.getVersion() == Version.v1_12_R2) {
            ARMOR__HELMETS.add(Material.matchMaterial("GOLD_HELMET"));
            ARMOR__CHEST_PLATES.add(Material.matchMaterial("GOLD_CHESTPLATE"));
            ARMOR__LEGGINGS.add(Material.matchMaterial("GOLD_LEGGINGS"));
            ARMOR__BOOTS.add(Material.matchMaterial("GOLD_BOOTS"));
        } else if (ServerVersion.getVersion() == Version.v1_13_R1 ||
                ServerVersion.getVersion() == Version.v1_13_R2 ||
                ServerVersion.getVersion() == Version.v1_14_R1 ||
                ServerVersion.getVersion() == Version.v1_15_R1 ||
                ServerVersion.getVersion() == Version.v1_16_R1 ||
                ServerVersion.getVersion() == Version.v1_16_R2 ||
                ServerVersion.getVersion() == Version.v1_16_R3 ||
                ServerVersion.getVersion() == Version.v1_17_R1 ||
                ServerVersion.getVersion() == Version.v1_18_R1) {
            // Added to helmets only, so on 1.13 through 1.18 the helmet list is one entry longer
            // than the other three, for example 7 helmets against 6 chestplates on 1.16_R1.
            ARMOR__HELMETS.add(Material.matchMaterial("TURTLE_HELMET"));

            ARMOR__HELMETS.add(Material.matchMaterial("GOLDEN_HELMET"));
            ARMOR__CHEST_PLATES.add(Material.matchMaterial("GOLDEN_CHESTPLATE"));
            ARMOR__LEGGINGS.add(Material.matchMaterial("GOLDEN_LEGGINGS"));
            ARMOR__BOOTS.add(Material.matchMaterial("GOLDEN_BOOTS"));
        }

        ARMOR__HELMETS.add(Material.matchMaterial("CHAINMAIL_HELMET"));
        ARMOR__CHEST_PLATES.add(Material.matchMaterial("CHAINMAIL_CHESTPLATE"));
        ARMOR__LEGGINGS.add(Material.matchMaterial("CHAINMAIL_LEGGINGS"));
        ARMOR__BOOTS.add(Material.matchMaterial("CHAINMAIL_BOOTS"));

        ARMOR__HELMETS.add(Material.matchMaterial("DIAMOND_HELMET"));
        ARMOR__CHEST_PLATES.add(Material.matchMaterial("DIAMOND_CHESTPLATE"));
        ARMOR__LEGGINGS.add(Material.matchMaterial("DIAMOND_LEGGINGS"));
        ARMOR__BOOTS.add(Material.matchMaterial("DIAMOND_BOOTS"));

        // Appended last, after diamond, so the netherite tier sits at the end of each list on 1.16
        // and later.
        if (ServerVersion.getVersion() == Version.v1_16_R1 || ServerVersion.getVersion() == Version.v1_16_R2 ||
                ServerVersion.getVersion() == Version.v1_16_R3 || ServerVersion.getVersion() == Version.v1_17_R1 ||
                ServerVersion.getVersion() == Version.v1_18_R1) {
            ARMOR__HELMETS.add(Material.matchMaterial("NETHERITE_HELMET"));
            ARMOR__CHEST_PLATES.add(Material.matchMaterial("NETHERITE_CHESTPLATE"));
            ARMOR__LEGGINGS.add(Material.matchMaterial("NETHERITE_LEGGINGS"));
            ARMOR__BOOTS.add(Material.matchMaterial("NETHERITE_BOOTS"));
        }

        INTERACTIVE_ITEMS = new ArrayList<>();

        // Compares ordinals, so v1_13_R1 and every Version constant declared after it take the
        // isInteractable branch; this depends on the declaration order of Version, not on the
        // explicit lists used elsewhere in this block.
        if (ServerVersion.getVersion().ordinal() >= Version.v1_13_R1.ordinal()) {
            // Material.values() returns constants in ordinal order and the filter keeps that
            // order, so this branch needs no sort.
            INTERACTIVE_ITEMS.addAll(Arrays.stream(Material.values()).filter(Material::isInteractable).collect(Collectors.toList()));
        } else {
            // Older servers get a fixed list of nine materials: the lever, two buttons and six
            // fence gates.
            INTERACTIVE_ITEMS.add(Material.matchMaterial("LEVER"));
            INTERACTIVE_ITEMS.add(Material.matchMaterial("STONE_BUTTON"));
            INTERACTIVE_ITEMS.add(Material.matchMaterial("WOOD_BUTTON"));

            INTERACTIVE_ITEMS.add(Material.matchMaterial("ACACIA_FENCE_GATE"));
            INTERACTIVE_ITEMS.add(Material.matchMaterial("BIRCH_FENCE_GATE"));
            INTERACTIVE_ITEMS.add(Material.matchMaterial("DARK_OAK_FENCE_GATE"));
            INTERACTIVE_ITEMS.add(Material.matchMaterial("JUNGLE_FENCE_GATE"));
            INTERACTIVE_ITEMS.add(Material.matchMaterial("SPRUCE_FENCE_GATE"));
            INTERACTIVE_ITEMS.add(Material.matchMaterial("FENCE_GATE"));

            // Sorting by ordinal brings this hand-written list into the same order that the stream
            // branch produces, so callers see an ordinal-ordered list on every version.
            INTERACTIVE_ITEMS.sort(Comparator.comparing(Enum::ordinal));
        }

    }

    /**
     * Linear contains on the version's slab list, compared with equals; a material not in the
     * list, including any material on a version that matched no slab branch, yields false.
     */
    public static boolean isSlab(Material material) {
        return MaterialExtension.SLABS.contains(material);
    }

    /**
     * Returns the shared static list itself, not a copy, so a caller that adds or removes entries
     * changes what every later caller of this getter sees.
     */
    public static List<Material> getHelmets() {
        return ARMOR__HELMETS;
    }

    /**
     * Same shared-list behaviour as getHelmets, holding one entry per chestplate tier in the order
     * the initializer added them.
     */
    public static List<Material> getChestPlates() {
        return ARMOR__CHEST_PLATES;
    }

    /**
     * Shared list as above; leggings follow the same tier order as the chestplates.
     */
    public static List<Material> getLeggings() {
        return ARMOR__LEGGINGS;
    }

    /**
     * Shared list as above; boots follow the same tier order as the other pieces.
     */
    public static List<Material> getBoots() {
        return ARMOR__BOOTS;
    }

    /**
     * Unlike the other getters, this builds a new list on every call by filtering all Material
     * constants with isSolid, so the result is in ordinal order, safe for the caller to modify,
     * and costs a full pass over the enum each time.
     */
    public static List<Material> getBlocks() {
        return Stream.of(Material.values()).filter(Material::isSolid).collect(Collectors.toList());
    }

    /**
     * Returns the shared list filled in the static block, ordered by ordinal; changes made through
     * it are visible to all later callers.
     */
    public static List<Material> getInteractiveItems() {
        return INTERACTIVE_ITEMS;
    }
}
