// Stand-in for the server side of the Bukkit API: a block of a world, with the lines it holds when it is a sign.
package org.bukkit.craftbukkit.v1_16_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;
    private Material type = Material.AIR;
    final String[] lines = {"", "", "", ""};

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public CraftWorld getWorld() { return world; }

    @Override
    public int getX() { return x; }

    @Override
    public int getY() { return y; }

    @Override
    public int getZ() { return z; }

    @Override
    public Location getLocation() { return new Location(world, x, y, z); }

    @Override
    public Material getType() { return type; }

    @Override
    public void setType(Material type) { this.type = type; }

    boolean isSign() { return type.name().endsWith("_SIGN"); }

    /** A snapshot: a Sign for sign blocks; changes reach the block on update(). */
    @Override
    public BlockState getState() { return isSign() ? new CraftSign(this) : new CraftBlockState(this); }

    @Override
    public String toString() { return "CraftBlock{" + world.getName() + " " + x + " " + y + " " + z + " " + type + "}"; }
}
