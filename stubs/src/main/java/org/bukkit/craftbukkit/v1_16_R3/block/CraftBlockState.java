// Stand-in for the server side of the Bukkit API: a snapshot of a block.
package org.bukkit.craftbukkit.v1_16_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

public class CraftBlockState implements BlockState {
    protected final CraftBlock block;
    private final Material type;

    public CraftBlockState(CraftBlock block) {
        this.block = block;
        this.type = block.getType();
    }

    @Override
    public Block getBlock() { return block; }

    @Override
    public World getWorld() { return block.getWorld(); }

    @Override
    public int getX() { return block.getX(); }

    @Override
    public int getY() { return block.getY(); }

    @Override
    public int getZ() { return block.getZ(); }

    @Override
    public Location getLocation() { return block.getLocation(); }

    @Override
    public Material getType() { return type; }

    @Override
    public boolean update() {
        // Always restores the type and returns true; Bukkit returns false and leaves alone a block
        // whose type changed since the snapshot.
        block.setType(type);
        return true;
    }
}
