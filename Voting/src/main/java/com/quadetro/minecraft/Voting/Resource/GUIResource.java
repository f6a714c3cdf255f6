/*
 * Single shared handle for GUI.yml, the file item look and slots are read from.
 */
package com.quadetro.minecraft.Voting.Resource;

public class GUIResource extends VotingResource {

    private static final GUIResource INSTANCE = new GUIResource();

    private GUIResource() {
        super("GUI.yml");
    }

    public static GUIResource get() {
        return INSTANCE;
    }
}
