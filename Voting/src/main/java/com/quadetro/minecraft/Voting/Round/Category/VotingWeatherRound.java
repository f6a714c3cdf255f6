/*
 * Runs a voting round that changes a world's time and weather once it passes. applyResult applies
 * only the settings the unit's weather result defines, then runs its global commands from the
 * console. Every message uses the localized name of the unit key and the world's alias, with the
 * initiator added for the start message and vote info, and the live countdown for the boss bar and
 * vote info.
 */
package com.quadetro.minecraft.Voting.Round.Category;

import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.Voting.Locale.LocaleManager;
import com.quadetro.minecraft.Voting.Locale.LocaleMessage;
import com.quadetro.minecraft.Voting.Option.VotingOptions;
import com.quadetro.minecraft.Voting.Round.Animation.TimeChangeAnimation;
import com.quadetro.minecraft.Voting.Round.Initiator.VotingRoundInitiator;
import com.quadetro.minecraft.Voting.Round.VotingRound;
import com.quadetro.minecraft.Voting.Unit.Result.VotingUnitWeatherResult;
import com.quadetro.minecraft.Voting.Unit.VotingUnit;
import com.quadetro.minecraft.Voting.Voting;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class VotingWeatherRound extends VotingRound {

    public VotingWeatherRound(VotingUnit votingUnit, VotingRoundInitiator roundInitiator, World world) {
        super(votingUnit, roundInitiator, world);
        // The start message goes out as soon as the round exists, right after the base constructor
        // has run.
        super.sendStartMessage();
    }

    @Override
    protected void applyResult() {
        // The cast requires this round's unit to carry a VotingUnitWeatherResult; any other result
        // type throws ClassCastException.
        VotingUnitWeatherResult result = (VotingUnitWeatherResult) super.getVotingUnit().getResult();

        result.getTime().ifPresent(time -> {
            // With the animation option on, the clock steps forward from the current time and
            // wraps past midnight, so reaching 18000 from 20000 takes 22000 steps.
            if(VotingOptions.get().getRoundSection().isTimeChangeAnimationActive()) {
                new TimeChangeAnimation(world, time);
            } else {
                world.setTime(time);
            }
        });

        // Each setting is applied only if the result defines it; an empty value leaves the world
        // as it is. A running animation clears storm and thunder on its ticks until it reaches the
        // target, so rain or thunder set here holds only after that.
        result.isRainActive().ifPresent(world::setStorm);
        result.isLightningActive().ifPresent(world::setThundering);
        result.getWeatherDuration().ifPresent(world::setWeatherDuration);

        // Commands are dispatched exactly as configured, with no placeholder replacement.
        result.getGlobalCommands().forEach(command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command));
    }

    @Override
    protected String getStartMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        // The world name falls back to its raw name when no alias exists; the cast expects the
        // locale entry to be a string.
        return localeManager.localize(new LocaleMessage("Prefix").append(
                "Success.Round.Start.Weather",
                new ReplacementData(new String[]{
                        "state",
                        localeManager.getMessage("Alias.Unit.Weather." + super.unit.getKey()),
                        "world",
                        (String) localeManager.getOrDefault("Alias.World." + super.getWorld().getName(), super.getWorld().getName()),
                        "initiator",
                        super.initiator.getInitiatorName()
                })
        ));
    }

    @Override
    protected String getJoinMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        // Join, fail and success messages carry only state and world, without the initiator.
        return localeManager.localize(new LocaleMessage("Prefix").append(
                "Success.Round.Join.Weather",
                new ReplacementData(new String[]{
                        "state",
                        localeManager.getMessage("Alias.Unit.Weather." + super.unit.getKey()),
                        "world",
                        (String) localeManager.getOrDefault("Alias.World." + super.getWorld().getName(), super.getWorld().getName())
                })
        ));
    }

    @Override
    protected String getFailMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        return localeManager.localize(new LocaleMessage("Prefix").append(
                "Success.Round.Result.Fail.Weather",
                new ReplacementData(new String[]{
                        "state",
                        localeManager.getMessage("Alias.Unit.Weather." + super.unit.getKey()),
                        "world",
                        (String) localeManager.getOrDefault("Alias.World." + super.getWorld().getName(), super.getWorld().getName())
                })
        ));
    }

    @Override
    protected String getSuccessMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        return localeManager.localize(new LocaleMessage("Prefix").append(
                "Success.Round.Result.Success.Weather",
                new ReplacementData(new String[]{
                        "state",
                        localeManager.getMessage("Alias.Unit.Weather." + super.unit.getKey()),
                        "world",
                        (String) localeManager.getOrDefault("Alias.World." + super.getWorld().getName(), super.getWorld().getName())
                })
        ));
    }

    @Override
    protected String getBossBarMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        // Built without the prefix used in chat messages, and adds the countdown as time.
        return localeManager.localize(new LocaleMessage(
                "BossBar.Category.Weather",
                new ReplacementData(new String[]{
                "state",
                localeManager.getMessage("Alias.Unit.Weather." + super.unit.getKey()),
                "world",
                (String) localeManager.getOrDefault("Alias.World." + super.getWorld().getName(), super.getWorld().getName()),
                "time",
                "" + super.getCountDown()
                })
        ));
    }

    @Override
    public ReplacementData getVoteInfoReplacementData() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        // Combines all four placeholders, with the countdown read at the moment of the call.
        return new ReplacementData(new String[]{
                "state",
                localeManager.getMessage("Alias.Unit.Weather." + super.unit.getKey()),
                "world",
                (String) localeManager.getOrDefault("Alias.World." + super.getWorld().getName(), super.getWorld().getName()),
                "time",
                "" + super.getCountDown(),
                "initiator",
                super.initiator.getInitiatorName()
        });
    }
}
