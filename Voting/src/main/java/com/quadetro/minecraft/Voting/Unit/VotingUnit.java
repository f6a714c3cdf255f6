/*
 * Builds one voting unit from the units configuration section named by its key and checks that it
 * is valid. The constructor reads the name, type, category, initiator-vote flag, prices,
 * parameters and restricted worlds, falling back to defaults for absent entries. It then validates
 * the parameter list, and any failed check downgrades the category to NONE. The final category
 * picks the result object. Units left at NONE are still built, but VotingUnitManager filters them
 * out.
 */
package com.quadetro.minecraft.Voting.Unit;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.Voting.Resource.VotingUnitsResource;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitCategory;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitParameterType;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitPath;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitType;
import com.quadetro.minecraft.Voting.Unit.Result.VotingUnitCustomResult;
import com.quadetro.minecraft.Voting.Unit.Result.VotingUnitFakeResult;
import com.quadetro.minecraft.Voting.Unit.Result.VotingUnitResult;
import com.quadetro.minecraft.Voting.Unit.Result.VotingUnitWeatherResult;
import com.quadetro.minecraft.Voting.Voting;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;

public class VotingUnit {

    private final String key;
    private final String name;

    private final VotingUnitType type;

    private final VotingUnitCategory category;

    private final boolean immediateInitiatorVoteActive;

    private final double priceStart;
    private final double priceVote;

    /**
     * Holds only worlds that were loaded when the unit was built; names that resolve to no world
     * are dropped silently.
     */
    private final List<World> restrictedWorlds = new ArrayList<>();
    /**
     * Keeps configuration order, which matters: only the last entry may be optional and a PAYLOAD
     * entry must be last.
     */
    private final List<VotingUnitParameter> parameters = new ArrayList<>();

    private final VotingUnitResult result;

    /**
     * Every value is read from VotingUnitsResource at call time, so a unit reflects the
     * configuration as loaded when it is constructed.
     */
    public VotingUnit(String key) {
        this.key = key;

        this.name = VotingUnitsResource.get().getConfig().getString(VotingUnitPath.UNIT__NAME.format(key));

        // A missing or unrecognised type falls back to GLOBAL instead of disabling the unit.
        this.type = VotingUnitType.ofName(VotingUnitsResource.get().getConfig().getString(VotingUnitPath.UNIT__TYPE.format(key))).orElse(VotingUnitType.GLOBAL);

        // Kept in a local variable because the validation checks below may still change it to
        // NONE, while the final field can be assigned only once.
        VotingUnitCategory category = VotingUnitCategory.ofName(VotingUnitsResource.get().getConfig().getString(VotingUnitPath.UNIT__CATEGORY.format(key))).orElse(VotingUnitCategory.NONE);
        if (category == VotingUnitCategory.NONE) {
            ConsoleLogger.getInstance().error(Voting.getInstance().getName(), String.format("  Unsupported category at %s '%s'! This unit won't be used!", "VotingUnit", this.key));
        }

        // Checked with get() first so an absent key yields false explicitly rather than depending
        // on the getter's default.
        this.immediateInitiatorVoteActive = VotingUnitsResource.get().getConfig().get(VotingUnitPath.UNIT__IMMEDIATE_INITIATOR_VOTE__ACTIVITY.format(key)) != null
                ? VotingUnitsResource.get().getConfig().getBoolean(VotingUnitPath.UNIT__IMMEDIATE_INITIATOR_VOTE__ACTIVITY.format(key))
                : false;

        // Both prices default to 0.0 when their keys are absent.
        this.priceStart = VotingUnitsResource.get().getConfig().get(VotingUnitPath.UNIT__PRICE__START.format(key)) != null
                ? VotingUnitsResource.get().getConfig().getDouble(VotingUnitPath.UNIT__PRICE__START.format(key))
                : 0.0;
        this.priceVote = VotingUnitsResource.get().getConfig().get(VotingUnitPath.UNIT__PRICE__VOTE.format(key)) != null
                ? VotingUnitsResource.get().getConfig().getDouble(VotingUnitPath.UNIT__PRICE__VOTE.format(key))
                : 0.0;

        ConfigurationSection configSection = VotingUnitsResource.get().getConfig().getConfigurationSection(VotingUnitPath.UNIT__PARAMETER.format(key));
        if (configSection != null) {
            // Parameters whose type failed to parse come back with a null type and are discarded
            // here, so the checks below see only typed parameters.
            this.parameters.addAll(configSection.getKeys(false).stream().map(parameterKey -> new VotingUnitParameter(key, parameterKey)).filter(parameter -> parameter.getType() != null).collect(Collectors.toList()));

            // The three checks run independently, so a unit can log several errors; any single
            // failure is enough to disable it.
            if (parameterNameRepeat()) {
                category = VotingUnitCategory.NONE;

                ConsoleLogger.getInstance().error(Voting.getInstance().getName(), String.format("  At least two parameters at %s '%s' have the same name! This unit won't be used!", "VotingUnit", this.key));
            }
            if (parameterPayloadNotLast()) {
                category = VotingUnitCategory.NONE;

                ConsoleLogger.getInstance().error(Voting.getInstance().getName(), String.format("  Parameter of type %s at %s '%s' is not as last parameter! This unit won't be used!", "PAYLOAD", "VotingUnit", this.key));
            }
            if (parameterPayloadRepeat()) {
                category = VotingUnitCategory.NONE;

                ConsoleLogger.getInstance().error(Voting.getInstance().getName(), String.format("  Parameter of type %s at %s '%s' is used more that one time! This unit won't be used!", "PAYLOAD", "VotingUnit", this.key));
            }
        }

        // Each listed name is resolved through Bukkit.getWorld.
        if (VotingUnitsResource.get().getConfig().get(VotingUnitPath.UNIT__RESTRICTION__WORLD.format(key)) != null) {
            this.restrictedWorlds.addAll(VotingUnitsResource.get().getConfig().getStringList(VotingUnitPath.UNIT__RESTRICTION__WORLD.format(key)).stream().map(Bukkit::getWorld).filter(Objects::nonNull).collect(Collectors.toList()));
        }

        // Assigned only after all validation so the stored category already accounts for parameter
        // errors.
        this.category = category;

        // Voting Unit Result
        switch (this.category) {
            // WEATHER and CUSTOM get real result handlers; NONE and any other category get the
            // fake result, so result is never null.
            case WEATHER:
                this.result = new VotingUnitWeatherResult(key);
                break;
            case CUSTOM:
                this.result = new VotingUnitCustomResult(key);
                break;
            case NONE:
            default:
                this.result = new VotingUnitFakeResult(key);
                break;
        }
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public VotingUnitType getType() {
        return this.type;
    }

    public VotingUnitCategory getCategory() {
        return this.category;
    }

    public boolean isImmediateInitiatorVoteActive() {
        return this.immediateInitiatorVoteActive;
    }

    public double getPriceForStart() {
        return this.priceStart;
    }

    public double getPriceForVote() {
        return this.priceVote;
    }

    /**
     * Returns the internal list itself, so changes made by callers alter this unit.
     */
    public List<World> getRestrictedWorlds() {
        return this.restrictedWorlds;
    }

    public List<VotingUnitParameter> getParameters() {
        return this.parameters;
    }

    /**
     * Only the last parameter can be optional for counting purposes. For example, three parameters
     * with the last optional give 2; with none optional, or an optional one that is not last, they
     * give 3.
     */
    public int getMinParameters() {
        int size = this.parameters.size();

        return getParameters().isEmpty() ||
                !getParameters().get(size - 1).isOptional()
                ? size
                : size - 1;
    }

    public VotingUnitResult getResult() {
        return this.result;
    }

    /**
     * Exposes the prices as the placeholders unit_price_start and unit_price_vote, formatted with
     * String.valueOf, so 5 becomes "5.0".
     */
    public ReplacementData getReplacementData() {
        return new ReplacementData(
                "unit_price_start", String.valueOf(this.priceStart),
                "unit_price_vote", String.valueOf(this.priceVote)
        );
    }

    /**
     * Counts parameters per name and reports true when any name occurs more than once.
     */
    private boolean parameterNameRepeat() {
        return this.parameters.stream().collect(Collectors.groupingBy(VotingUnitParameter::getName, Collectors.counting()))
                .entrySet().stream()
                .anyMatch(entry -> entry.getValue() > 1);
    }

    /**
     * True when some PAYLOAD exists but the final parameter is not it; a single parameter is never
     * misplaced.
     */
    private boolean parameterPayloadNotLast() {
        return this.parameters.size() > 1 &&
                this.parameters.stream().anyMatch(parameter -> parameter.getType() == VotingUnitParameterType.PAYLOAD) &&
                parameters.get(parameters.size() - 1).getType() != VotingUnitParameterType.PAYLOAD;
    }

    /**
     * True when more than one parameter has type PAYLOAD.
     */
    private boolean parameterPayloadRepeat() {
        return this.parameters.size() > 1 &&
                this.parameters.stream().filter(parameter -> parameter.getType() == VotingUnitParameterType.PAYLOAD).count() > 1;
    }

}
