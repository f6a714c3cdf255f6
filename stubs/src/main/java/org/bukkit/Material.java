// Stand-in for the Bukkit API: only the members the plug-ins call, and the materials the code and its
// configuration files name. Flags are the stand-in's own plain rules: S = solid block, I = interactable block.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR(0),
    // Blocks
    STONE(Material.S), GRASS_BLOCK(Material.S), DIRT(Material.S), COBBLESTONE(Material.S), OAK_PLANKS(Material.S),
    GLASS(Material.S), GLASS_PANE(Material.S), WHITE_STAINED_GLASS_PANE(Material.S), GRAY_STAINED_GLASS_PANE(Material.S),
    BLACK_STAINED_GLASS_PANE(Material.S), LIME_STAINED_GLASS_PANE(Material.S), RED_STAINED_GLASS_PANE(Material.S),
    WHITE_WOOL(Material.S), LIME_WOOL(Material.S), RED_WOOL(Material.S), BARRIER(Material.S),
    CHEST(Material.S | Material.I), CRAFTING_TABLE(Material.S | Material.I),
    OAK_SIGN(Material.S | Material.I), OAK_WALL_SIGN(Material.S | Material.I),
    LEVER(Material.I), STONE_BUTTON(Material.I), OAK_BUTTON(Material.I),
    OAK_FENCE_GATE(Material.S | Material.I), ACACIA_FENCE_GATE(Material.S | Material.I),
    BIRCH_FENCE_GATE(Material.S | Material.I), DARK_OAK_FENCE_GATE(Material.S | Material.I),
    JUNGLE_FENCE_GATE(Material.S | Material.I), SPRUCE_FENCE_GATE(Material.S | Material.I),
    // Slabs (1.16)
    ACACIA_SLAB(Material.S), ANDESITE_SLAB(Material.S), BIRCH_SLAB(Material.S), BLACKSTONE_SLAB(Material.S),
    BRICK_SLAB(Material.S), COBBLESTONE_SLAB(Material.S), CRIMSON_SLAB(Material.S), CUT_RED_SANDSTONE_SLAB(Material.S),
    CUT_SANDSTONE_SLAB(Material.S), DARK_OAK_SLAB(Material.S), DARK_PRISMARINE_SLAB(Material.S), DIORITE_SLAB(Material.S),
    END_STONE_BRICK_SLAB(Material.S), GRANITE_SLAB(Material.S), JUNGLE_SLAB(Material.S),
    MOSSY_COBBLESTONE_SLAB(Material.S), MOSSY_STONE_BRICK_SLAB(Material.S), NETHER_BRICK_SLAB(Material.S),
    OAK_SLAB(Material.S), PETRIFIED_OAK_SLAB(Material.S), POLISHED_ANDESITE_SLAB(Material.S),
    POLISHED_BLACKSTONE_BRICK_SLAB(Material.S), POLISHED_BLACKSTONE_SLAB(Material.S), POLISHED_DIORITE_SLAB(Material.S),
    POLISHED_GRANITE_SLAB(Material.S), PRISMARINE_BRICK_SLAB(Material.S), PRISMARINE_SLAB(Material.S),
    PURPUR_SLAB(Material.S), QUARTZ_SLAB(Material.S), RED_NETHER_BRICK_SLAB(Material.S), RED_SANDSTONE_SLAB(Material.S),
    SANDSTONE_SLAB(Material.S), SMOOTH_QUARTZ_SLAB(Material.S), SMOOTH_RED_SANDSTONE_SLAB(Material.S),
    SMOOTH_SANDSTONE_SLAB(Material.S), SMOOTH_STONE_SLAB(Material.S), SPRUCE_SLAB(Material.S),
    STONE_BRICK_SLAB(Material.S), STONE_SLAB(Material.S), WARPED_SLAB(Material.S),
    // Armour
    CHAINMAIL_HELMET(0), CHAINMAIL_CHESTPLATE(0), CHAINMAIL_LEGGINGS(0), CHAINMAIL_BOOTS(0),
    DIAMOND_HELMET(0), DIAMOND_CHESTPLATE(0), DIAMOND_LEGGINGS(0), DIAMOND_BOOTS(0),
    GOLDEN_HELMET(0), GOLDEN_CHESTPLATE(0), GOLDEN_LEGGINGS(0), GOLDEN_BOOTS(0),
    IRON_HELMET(0), IRON_CHESTPLATE(0), IRON_LEGGINGS(0), IRON_BOOTS(0),
    LEATHER_HELMET(0), LEATHER_CHESTPLATE(0), LEATHER_LEGGINGS(0), LEATHER_BOOTS(0),
    NETHERITE_HELMET(0), NETHERITE_CHESTPLATE(0), NETHERITE_LEGGINGS(0), NETHERITE_BOOTS(0), TURTLE_HELMET(0),
    // Items
    PLAYER_HEAD(0), SUNFLOWER(0), WATER_BUCKET(0), PAPER(0), BOOK(0), CLOCK(0), DIAMOND(0), EMERALD(0), COMPASS(0),
    NAME_TAG(0),
    // Names of servers before 1.13 that the code names
    STEP(0), WOOD_STEP(0), WOOD_BUTTON(0), FENCE_GATE(0), SKULL_ITEM(0),
    /**
     * These old names are plain constants here, so getMaterial("STEP") finds one, while the 1.16
     * Bukkit API has them only as LEGACY_ constants, which getMaterial without its legacy flag
     * does not match by the plain name.
     */
    GOLD_HELMET(0), GOLD_CHESTPLATE(0), GOLD_LEGGINGS(0), GOLD_BOOTS(0);

    private static final int S = 1, I = 2;

    private final int flags;

    Material(int flags) { this.flags = flags; }

    public boolean isSolid() { return (flags & S) != 0; }

    public boolean isInteractable() { return (flags & I) != 0; }

    public static Material getMaterial(String name) {
        if (name == null) return null;
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Null gives null here, while Bukkit throws; Bukkit also turns each run of whitespace into one
     * underscore and drops other non-word characters, so "oak  planks" matches there but gives
     * null here.
     */
    public static Material matchMaterial(String name) {
        if (name == null) return null;
        String key = name.trim().toUpperCase(Locale.ROOT).replace(' ', '_');
        return getMaterial(key.startsWith("MINECRAFT:") ? key.substring(10) : key);
    }
}
