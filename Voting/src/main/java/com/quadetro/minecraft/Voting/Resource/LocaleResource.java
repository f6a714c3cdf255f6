/*
 * Single shared handle for Locale.yml, which LocaleManager reads for every text.
 */
package com.quadetro.minecraft.Voting.Resource;

public class LocaleResource extends VotingResource {

    private static final LocaleResource INSTANCE = new LocaleResource();

    private LocaleResource() {
        super("Locale.yml");
    }

    public static LocaleResource get() {
        return INSTANCE;
    }
}
