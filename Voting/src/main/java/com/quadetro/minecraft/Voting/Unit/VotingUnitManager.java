/*
 * Holds the loaded voting units and turns command arguments into parameter values for them. init
 * builds a VotingUnit for each top-level key in the units configuration, keeps only those whose
 * category is not NONE, and mirrors their names in a second list. refresh clears both lists and
 * runs init again. Lookups and parseParameters work on the filtered units. parseParameters
 * resolves each argument against the unit's parameter definitions and returns either the values or
 * a localized error.
 */
package com.quadetro.minecraft.Voting.Unit;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.Voting.Locale.LocaleMessage;
import com.quadetro.minecraft.Voting.Reload.AbstractReloadableEntity;
import com.quadetro.minecraft.Voting.Resource.VotingUnitsResource;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitCategory;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitParameterType;
import com.quadetro.minecraft.Voting.Voting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class VotingUnitManager extends AbstractReloadableEntity {

    /**
     * units and unitNames share the same order and must be cleared and filled together.
     */
    private final List<VotingUnit> units = new ArrayList<>();
    private final List<String> unitNames = new ArrayList<>();

    /**
     * Loads immediately, so the manager is usable once constructed.
     */
    public VotingUnitManager() {
        init();
    }

    @Override
    protected void init() {
        ConsoleLogger.getInstance().log(Voting.getInstance().getName(), "&9Voting Units");

        // Invalid units are still constructed (and log their errors) but are dropped here.
        this.units.addAll(
                VotingUnitsResource.get().getConfig().getKeys(false).stream()
                        .map(VotingUnit::new)
                        .filter(unit -> unit.getCategory() != VotingUnitCategory.NONE)
                        .collect(Collectors.toList())
        );
        // Built from the filtered units, so disabled units never appear as names.
        this.unitNames.addAll(
                this.units.stream()
                        .map(VotingUnit::getName)
                        .collect(Collectors.toList())
        );

        ConsoleLogger.getInstance().log(Voting.getInstance().getName(), String.format("  &7Loaded %d Voting Units", this.units.size()));
    }

    @Override
    public void refresh() {
        // Clearing first is required; init only appends, so without it a reload would duplicate
        // every unit.
        units.clear();
        unitNames.clear();

        init();
    }

    public List<VotingUnit> getVotingUnits() {
        return this.units;
    }

    public List<String> getVotingUnitNames() {
        return this.unitNames;
    }

    /**
     * Matches by display name ignoring case and returns the first hit if names repeat.
     */
    public Optional<VotingUnit> getVotingUnit(String name) {
        return this.units.stream()
                .filter(unit -> unit.getName().equalsIgnoreCase(name))
                .findFirst();
    }

    /**
     * Matches by configuration key exactly, case-sensitive.
     */
    public Optional<VotingUnit> getVotingUnitByKey(String key) {
        return this.units.stream()
                .filter(unit -> unit.getKey().equals(key))
                .findFirst();
    }

    public VotingUnitParsingResult parseParameters(String initiatorName, VotingUnit votingUnit, List<String> arguments) {
        // Wrong arguments count?
        if (votingUnit.getMinParameters() > arguments.size()) {
            // Too few arguments is the only check done for every category.
            return new VotingUnitParsingResult(new LocaleMessage("Prefix").append("Errors.WrongCommandUsage.Unsupported"));
        }

        // Only CUSTOM units take parameter values; any other category succeeds with an empty list,
        // and extra arguments are ignored.
        if (votingUnit.getCategory() == VotingUnitCategory.CUSTOM) {
            List<String> params = new ArrayList<>();

            for (int i = 0; i < votingUnit.getParameters().size(); i++) {
                // If there is a fixed amount of arguments and they all ended - ends the cycle
                if (i > votingUnit.getMinParameters() - 1 && arguments.size() <= votingUnit.getMinParameters()) {
                    // Stops before the optional last parameter when no argument was supplied for
                    // it. With two parameters, the last optional (min 1), and arguments ["Steve"],
                    // i=1 gives 1 > 0 and 1 <= 1, so the loop ends with ["Steve"] and no default
                    // is inserted.
                    break;
                }

                VotingUnitParameter parameter = votingUnit.getParameters().get(i);

                // Parse Player
                if (parameter.getType() == VotingUnitParameterType.PLAYER) {
                    // Requires an exact online player name; offline or partial names produce the
                    // player error.
                    Player targetPlayer = Bukkit.getPlayerExact(arguments.get(i));

                    if (targetPlayer == null) {
                        return new VotingUnitParsingResult(new LocaleMessage("Prefix").append("Errors.Parameter.Player", new ReplacementData("player", arguments.get(i))));
                    }

                    // Blocks a player from targeting themselves when the parameter enables
                    // initiator resistance; the comparison ignores case.
                    if (parameter.isResistanceInitiatorActive() && targetPlayer.getName().equalsIgnoreCase(initiatorName)) {
                        return new VotingUnitParsingResult(new LocaleMessage("Prefix").append("Errors.Parameter.Resistance.Initiator"));
                    }

                    // The resistance collection is stored lowercase, so the name is lowercased
                    // before lookup.
                    if (parameter.getResistanceCollection().contains(targetPlayer.getName().toLowerCase())) {
                        return new VotingUnitParsingResult(new LocaleMessage("Prefix").append("Errors.Parameter.Resistance.Collection", new ReplacementData("resistance_value", targetPlayer.getName())));
                    }

                    // Stores the server's spelling of the name rather than the typed argument.
                    params.add(targetPlayer.getName());
                }
                // Parse World
                else if (parameter.getType() == VotingUnitParameterType.WORLD) {
                    // Worlds are resolved by name and must exist; the same lowercase resistance
                    // lookup applies.
                    World world = Bukkit.getWorld(arguments.get(i));

                    if (world == null) {
                        return new VotingUnitParsingResult(new LocaleMessage("Prefix").append("Errors.Parameter.World", new ReplacementData("world", arguments.get(i))));
                    }

                    if (parameter.getResistanceCollection().contains(world.getName().toLowerCase())) {
                        return new VotingUnitParsingResult(new LocaleMessage("Prefix").append("Errors.Parameter.Resistance.Collection", new ReplacementData("resistance_value", world.getName())));
                    }

                    params.add(world.getName());
                }
                // Parse Other
                else {
                    // Any type other than player or world consumes argument i and every argument
                    // after it.
                    params.add(parsePayLoad(i, arguments));
                }
            }

            return new VotingUnitParsingResult(params);
        }

        return new VotingUnitParsingResult(new ArrayList<>());
    }

    /**
     * Joins arguments from index to the end with single spaces; index 1 of ["Steve", "hello",
     * "world"] gives "hello world".
     */
    private String parsePayLoad(int index, List<String> arguments) {
        return IntStream.range(index, arguments.size())
                .mapToObj(arguments::get)
                .collect(Collectors.joining(" "));
    }

    /**
     * Reports totals for analytics: Count plus a Category map.
     */
    public Map<String, Object> buildAnalyticsAdditionalData() {
        HashMap<String, Object> data = new HashMap<>();

        data.put("Count", this.units.size());

        int weatherCount = (int) this.units.stream().filter(unit -> unit.getCategory() == VotingUnitCategory.WEATHER).count();

        HashMap<String, Object> category = new HashMap<>();

        category.put("Weather", weatherCount);
        // Custom is derived as every loaded unit that is not WEATHER; NONE units were already
        // filtered out at load time.
        category.put("Custom", this.units.size() - weatherCount);

        data.put("Category", category);

        return data;
    }

}
