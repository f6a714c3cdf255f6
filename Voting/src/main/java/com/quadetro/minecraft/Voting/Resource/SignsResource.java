/*
 * Single shared handle for Signs.yml; its config stays null until load runs.
 */
package com.quadetro.minecraft.Voting.Resource;

public class SignsResource extends VotingResource {

    private static final SignsResource INSTANCE = new SignsResource();

    private SignsResource() {
        super("Signs.yml");
    }

    public static SignsResource get() {
        return INSTANCE;
    }
}
