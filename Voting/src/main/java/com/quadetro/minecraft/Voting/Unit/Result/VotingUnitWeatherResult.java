/*
 * Adds the optional world changes of a weather unit to the inherited command lists: the time of
 * day, rain, lightning and the weather duration. Each value is read once, from the voting units
 * resource, when the object is built.
 */
package com.quadetro.minecraft.Voting.Unit.Result;

import com.quadetro.minecraft.Voting.Resource.VotingUnitsResource;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitPath;

import java.util.Optional;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A missing key leaves that part of the world unchanged.
 */
public class VotingUnitWeatherResult extends VotingUnitResult {

    private final Integer time;
    private final Boolean rainActive;
    private final Boolean lightningActive;
    private final Integer weatherDuration;

    public VotingUnitWeatherResult(String unitKey) {
        super(unitKey);
        YamlConfiguration config = VotingUnitsResource.get().getConfig();
        String timePath = VotingUnitPath.UNIT__RESULT__WEATHER__TIME.format(unitKey);
        String rainPath = VotingUnitPath.UNIT__RESULT__WEATHER__RAIN__ACTIVITY.format(unitKey);
        String lightningPath = VotingUnitPath.UNIT__RESULT__WEATHER__LIGHTNING__ACTIVITY.format(unitKey);
        String durationPath = VotingUnitPath.UNIT__RESULT__WEATHER__DURATION.format(unitKey);
        // config.get separates an absent key from a present 0 or false; getInt or getBoolean alone
        // would turn a missing key into 0 or false, which could not be told apart from a real
        // setting.
        this.time = config.get(timePath) != null ? config.getInt(timePath) : null;
        this.rainActive = config.get(rainPath) != null ? config.getBoolean(rainPath) : null;
        this.lightningActive = config.get(lightningPath) != null ? config.getBoolean(lightningPath) : null;
        this.weatherDuration = config.get(durationPath) != null ? config.getInt(durationPath) : null;
    }

    /**
     * Empty only when the key is absent; a key set to 0 still gives Optional.of(0).
     */
    public Optional<Integer> getTime() {
        return Optional.ofNullable(this.time);
    }

    public Optional<Boolean> isRainActive() {
        return Optional.ofNullable(this.rainActive);
    }

    public Optional<Boolean> isLightningActive() {
        return Optional.ofNullable(this.lightningActive);
    }

    public Optional<Integer> getWeatherDuration() {
        return Optional.ofNullable(this.weatherDuration);
    }
}
