/*
 * Single shared handle for VotingUnits.yml; its config stays null until load is called.
 */
package com.quadetro.minecraft.Voting.Resource;

public class VotingUnitsResource extends VotingResource {

    private static final VotingUnitsResource INSTANCE = new VotingUnitsResource();

    private VotingUnitsResource() {
        super("VotingUnits.yml");
    }

    public static VotingUnitsResource get() {
        return INSTANCE;
    }
}
