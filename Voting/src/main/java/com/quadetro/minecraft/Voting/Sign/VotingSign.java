package com.quadetro.minecraft.Voting.Sign;

import com.quadetro.minecraft.ADL.Common.Utilities.LibraryUtilities;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

/**
 * A sign location from the Signs resource. The block is looked up on each update, so a sign placed
 * later is still written.
 */
public class VotingSign {

    private static final int LINE_COUNT = 4;

    private final Location location;

    public VotingSign(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return this.location;
    }

    /**
     * Does nothing while no sign stands at the location. Lines past the fourth are dropped, and
     * missing ones are left empty.
     */
    public void update(List<String> lines) {
        if (this.location.getWorld() == null) {
            return;
        }
        BlockState state = this.location.getBlock().getState();
        if (!(state instanceof Sign)) {
            return;
        }
        Sign sign = (Sign) state;
        for (int index = 0; index < LINE_COUNT; index++) {
            sign.setLine(index, index < lines.size() ? LibraryUtilities.colorMessage(lines.get(index)) : "");
        }
        sign.update();
    }
}
