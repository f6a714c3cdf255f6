/*
 * Reads one parameter definition of a voting unit from the units configuration, addressed by unit
 * key and parameter key. It parses the type, the initiator-resistance flag, a lowercase resistance
 * list and optionality with a default value. An unknown type leaves type null and logs an error;
 * VotingUnit then drops the parameter.
 */
package com.quadetro.minecraft.Voting.Unit;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.Voting.Resource.VotingUnitsResource;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitParameterType;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitPath;
import com.quadetro.minecraft.Voting.Voting;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class VotingUnitParameter {

    private final String name;
    private final VotingUnitParameterType type;

    private final boolean resistanceInitiatorActive;
    private final List<String> resistanceCollection = new ArrayList<>();

    private final boolean optional;
    /**
     * Not final because it is read only when the optionality key exists; otherwise it stays null.
     */
    private String defaultValue;

    public VotingUnitParameter(String unitKey, String parameterKey) {
        this.name = VotingUnitsResource.get().getConfig().getString(VotingUnitPath.UNIT__PARAMETER__NAME.format(unitKey, parameterKey));

        // A null type marks the parameter as unusable; callers filter on it rather than on an
        // exception.
        this.type = VotingUnitParameterType.ofName(VotingUnitsResource.get().getConfig().getString(VotingUnitPath.UNIT__PARAMETER__TYPE.format(unitKey, parameterKey))).orElse(null);
        if (this.type == null) {
            ConsoleLogger.getInstance().error(Voting.getInstance().getName(), String.format("Unsupported type of parameter '%s' at VotingUnit '%s'! This parameter won't be used!", parameterKey, unitKey));
        }

        // Defaults to false when the key is absent.
        if (VotingUnitsResource.get().getConfig().get(VotingUnitPath.UNIT__PARAMETER__RESISTANCE__INITIATOR__ACTIVITY.format(unitKey, parameterKey)) != null) {
            this.resistanceInitiatorActive = VotingUnitsResource.get().getConfig().getBoolean(VotingUnitPath.UNIT__PARAMETER__RESISTANCE__INITIATOR__ACTIVITY.format(unitKey, parameterKey));
        } else {
            this.resistanceInitiatorActive = false;
        }
        if (VotingUnitsResource.get().getConfig().get(VotingUnitPath.UNIT__PARAMETER__RESISTANCE__COLLECTION.format(unitKey, parameterKey)) != null) {
            // Entries are lowercased so VotingUnitManager can compare them against lowercased
            // player and world names.
            this.resistanceCollection.addAll(VotingUnitsResource.get().getConfig().getStringList(VotingUnitPath.UNIT__PARAMETER__RESISTANCE__COLLECTION.format(unitKey, parameterKey)).stream().map(String::toLowerCase).collect(Collectors.toList()));
        }

        // The default value is read only alongside an explicit optionality entry, even when that
        // entry is false.
        if (VotingUnitsResource.get().getConfig().get(VotingUnitPath.UNIT__PARAMETER__OPTIONALITY.format(unitKey, parameterKey)) != null) {
            this.optional = VotingUnitsResource.get().getConfig().getBoolean(VotingUnitPath.UNIT__PARAMETER__OPTIONALITY.format(unitKey, parameterKey));
            this.defaultValue = VotingUnitsResource.get().getConfig().getString(VotingUnitPath.UNIT__PARAMETER__DEFAULT_VALUE.format(unitKey, parameterKey));
        } else {
            this.optional = false;
        }
    }

    public String getName() {
        return this.name;
    }

    public VotingUnitParameterType getType() {
        return this.type;
    }

    public boolean isOptional() {
        return this.optional;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public boolean isResistanceInitiatorActive() {
        return this.resistanceInitiatorActive;
    }

    public List<String> getResistanceCollection() {
        return this.resistanceCollection;
    }
}
