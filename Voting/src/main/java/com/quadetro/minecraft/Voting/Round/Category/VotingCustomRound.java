/*
 * Runs a voting round for a configurable unit whose messages and console commands are filled from
 * per-round parameters. The constructor flattens the initiator name and every parameter into one
 * key/value list and wraps it once in replacement data. Only then does it send the start message,
 * because getStartMessage reads that data. The boss bar and vote info append the live countdown to
 * a copy of the list.
 */
package com.quadetro.minecraft.Voting.Round.Category;

import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.Voting.Locale.LocaleManager;
import com.quadetro.minecraft.Voting.Locale.LocaleMessage;
import com.quadetro.minecraft.Voting.Round.Initiator.VotingRoundInitiator;
import com.quadetro.minecraft.Voting.Round.VotingRound;
import com.quadetro.minecraft.Voting.Unit.VotingUnit;
import com.quadetro.minecraft.Voting.Unit.VotingUnitParameter;
import com.quadetro.minecraft.Voting.Voting;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class VotingCustomRound extends VotingRound {

    /**
     * Alternating keys and values, e.g. initiator, <name>, p_amount, 5; left unchanged after
     * construction so the time entry is only added to copies.
     */
    private final List<String> paramList;
    private final ReplacementData replacementData;

    public VotingCustomRound(VotingUnit votingUnit, VotingRoundInitiator roundInitiator, World world, List<String> paramValues) {
        super(votingUnit, roundInitiator, world);
        this.paramList = new ArrayList<>();
        this.paramList.add("initiator");
        this.paramList.add(this.initiator.getInitiatorName());

        // Values match parameters by position; an index past the supplied values takes the default
        // when optional, while a required one there makes get throw IndexOutOfBoundsException.
        for (int index = 0; index < votingUnit.getParameters().size(); index++) {
            VotingUnitParameter param = votingUnit.getParameters().get(index);
            this.paramList.add("p_" + param.getName());
            // With parameters amount and optional target defaulting to all, and values [5], this
            // adds p_amount, 5 and then p_target, all.
            this.paramList.add((param.isOptional() && index >= paramValues.size()) ? param.getDefaultValue() : paramValues.get(index));
        }

        this.replacementData = new ReplacementData(this.paramList.toArray(new String[0]));
        // Must follow the assignment above; getStartMessage would otherwise read a null
        // replacementData.
        super.sendStartMessage();
    }

    /**
     * Dispatches the unit's global commands from the console with the round's replacements applied.
     */
    @Override
    protected void applyResult() {
        super.unit.getResult().getGlobalCommands().forEach(command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), replacementData.applyOn(command)));
    }

    @Override
    protected String getStartMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        // The key ends in the unit key, so each custom unit needs its own start, join, fail and
        // success locale entries.
        return localeManager.localize(new LocaleMessage("Prefix").append(
                "Success.Round.Start.Custom." + super.unit.getKey(),
                this.replacementData
        ));
    }

    @Override
    protected String getJoinMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        return localeManager.localize(new LocaleMessage("Prefix").append(
                "Success.Round.Join.Custom." + super.unit.getKey(),
                this.replacementData
        ));
    }

    @Override
    protected String getFailMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        return localeManager.localize(new LocaleMessage("Prefix").append(
                "Success.Round.Result.Fail.Custom." + super.unit.getKey(),
                this.replacementData
        ));
    }

    @Override
    protected String getSuccessMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        return localeManager.localize(new LocaleMessage("Prefix").append(
                "Success.Round.Result.Success.Custom." + super.unit.getKey(),
                this.replacementData
        ));
    }

    @Override
    protected String getBossBarMessage() {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        List<String> dataList = new ArrayList<>(this.paramList);
        // The countdown is read at call time, so each boss bar refresh shows the current value.
        dataList.add("time"); dataList.add("" + super.getCountDown());
        return localeManager.localize(new LocaleMessage(
               "BossBar.Category.Custom." + super.unit.getKey(),
                new ReplacementData(dataList.toArray(new String[0]))
        ));
    }

    @Override
    public ReplacementData getVoteInfoReplacementData() {
        List<String> dataList = new ArrayList<>(this.paramList);
        dataList.add("time"); dataList.add("" + super.getCountDown());
        return new ReplacementData(dataList.toArray(new String[0]));
    }
}
