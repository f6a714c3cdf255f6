// Stand-in for the server side of the Bukkit API: a sign snapshot; update() writes the lines to the block and
// prints them when they changed.
package org.bukkit.craftbukkit.v1_16_R3.block;

import java.util.Arrays;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;

public class CraftSign extends CraftBlockState implements Sign {
    private final String[] lines;

    public CraftSign(CraftBlock block) {
        super(block);
        this.lines = block.lines.clone();
    }

    @Override
    public String[] getLines() { return lines.clone(); }

    @Override
    public String getLine(int index) { return lines[index]; }

    @Override
    public void setLine(int index, String line) { lines[index] = line == null ? "" : line; }

    @Override
    public boolean update() {
        if (!block.isSign()) return false;
        if (!Arrays.equals(lines, block.lines)) {
            System.arraycopy(lines, 0, block.lines, 0, lines.length);
            block.getWorld().getServer().print("sign " + block.getWorld().getName() + " " + block.getX() + " " + block.getY()
                    + " " + block.getZ() + ": " + ChatColor.stripColor(String.join(" | ", lines)));
        }
        return true;
    }
}
