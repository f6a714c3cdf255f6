/*
 * Loads sign locations from the Signs resource and writes locale lines to them. init turns each
 * key under the signs section into a block location, logs how many were found and puts every sign
 * into the SLEEPING state. refresh empties the list before calling init again. update fetches the
 * state's locale lines once, applies the replacements, and hands the same list to each sign that
 * passes the criteria.
 */
package com.quadetro.minecraft.Voting.Sign;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.ADL.Common.Utilities.Location.LocationUtilities;
import com.quadetro.minecraft.Voting.Reload.AbstractReloadableEntity;
import com.quadetro.minecraft.Voting.Resource.SignsResource;
import com.quadetro.minecraft.Voting.Sign.Enum.VotingSignState;
import com.quadetro.minecraft.Voting.Sign.Lambda.VotingSignFilterCriteria;
import com.quadetro.minecraft.Voting.Voting;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Holds the signs listed by location under "Signs" in the Signs resource. They start SLEEPING.
 */
public class VotingSignManager extends AbstractReloadableEntity {

    private static final String SIGNS_PATH = "Signs";

    /**
     * Filled by init and emptied by refresh, with one entry per key of the signs section.
     */
    private final List<VotingSign> signs = new ArrayList<>();

    public VotingSignManager() {
        // Loading happens in the constructor, so the Signs resource and the locale manager must
        // already exist when the manager is built.
        init();
    }

    @Override
    protected void init() {
        ConfigurationSection section = SignsResource.get().getConfig().getConfigurationSection(SIGNS_PATH);
        // A resource without the section yields no signs, and the logged count is then 0.
        if (section != null) {
            this.signs.addAll(section.getKeys(false).stream()
                    .map(key -> new VotingSign(LocationUtilities.getBlockLocation(SignsResource.get().getFile(), SIGNS_PATH + "." + key)))
                    .collect(Collectors.toList()));
        }
        ConsoleLogger.getInstance().log(Voting.getInstance().getName(), String.format("  &7Loaded %d Signs", this.signs.size()));

        // Criteria that accept everything put every loaded sign on the SLEEPING lines, here with a
        // fresh ReplacementData.
        this.update(sign -> true, VotingSignState.SLEEPING, new ReplacementData());
    }

    @Override
    public void refresh() {
        // Without the clear, init would add each sign a second time on every reload.
        this.signs.clear();

        init();
    }

    /**
     * Writes the state's locale lines, with the replacements applied, on every sign that meets the
     * criteria.
     */
    public void update(VotingSignFilterCriteria criteria, VotingSignState state, ReplacementData replacementData) {
        // Built once per call, so every matching sign gets the same text.
        List<String> lines = Voting.getInstance().getLocaleManager().getMessageList(state.getPath()).stream()
                .map(replacementData::applyOn)
                .collect(Collectors.toList());
        this.signs.stream().filter(criteria::meets).forEach(sign -> sign.update(lines));
    }
}
