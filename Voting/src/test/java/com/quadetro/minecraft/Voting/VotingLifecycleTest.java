/*
 * Takes one server through enable, reload and disable. The enable step loads the bundled units
 * plus four broken ones and checks that each broken unit is reported and left out. The reload step
 * follows a round start and rewritten files, and checks that the round ends without a result and
 * the new settings apply. The disable step stops a running round and hides its boss bar.
 */
package com.quadetro.minecraft.Voting;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * One server only: the console logger keeps the console of the first server in the JVM.
 */
class VotingLifecycleTest extends VotingHost {

    /**
     * Each unit breaks one rule: an unknown category, a PAYLOAD before another parameter, a
     * repeated parameter name (where C's unknown type drops only that parameter), and two PAYLOAD
     * parameters.
     */
    private static final String BAD_UNITS = """
            Snow:
              Name: Snow
              Category: SNOW
            Twice:
              Name: Twice
              Category: CUSTOM
              Parameter:
                A: {Name: a, Type: PAYLOAD}
                B: {Name: b, Type: PLAYER}
            Same:
              Name: Same
              Category: CUSTOM
              Parameter:
                A: {Name: a, Type: PLAYER}
                B: {Name: a, Type: WORLD}
                C: {Name: c, Type: COLOUR}
            Payloads:
              Name: Payloads
              Category: CUSTOM
              Parameter:
                A: {Name: a, Type: PAYLOAD}
                B: {Name: b, Type: PAYLOAD}
            """;

    @Test
    void enableReloadDisable() throws IOException {
        // Enable: the bundled units load; each bad one is reported and left out.
        has(start("config.yml", CONFIG, "VotingUnits.yml", bundled("VotingUnits.yml") + BAD_UNITS),
                "[Voting]   Unsupported category at VotingUnit 'Snow'! This unit won't be used!",
                "[Voting]   Parameter of type PAYLOAD at VotingUnit 'Twice' is not as last parameter! This unit won't be used!",
                "[Voting] Unsupported type of parameter 'C' at VotingUnit 'Same'! This parameter won't be used!",
                "[Voting]   At least two parameters at VotingUnit 'Same' have the same name! This unit won't be used!",
                "[Voting]   Parameter of type PAYLOAD at VotingUnit 'Payloads' is used more that one time! This unit won't be used!",
                "[Voting]   Loaded 4 Voting Units", "[Voting]   Loaded 4 UnitItemData");
        // Snow was left out at load, so starting it is treated like an unknown voting.
        has(run("join Alice", "join Bob", "as Alice voting Snow"), "[Alice] [Voting] Unknown voting or wrong arguments.");

        // Reload: the running round ends without a result, and the files are read again.
        run("as Alice voting Day", "tick 1");
        Path data = server.getRoot().resolve("plugins/Voting");
        // Inserts MinPlayers: 3 under Round; it takes effect only if the reload reads config.yml
        // again.
        Files.writeString(data.resolve("config.yml"), CONFIG.replace("Round:\n", "Round:\n  MinPlayers: 3\n"));
        String units = bundled("VotingUnits.yml");
        // Cuts the units file just before Night, so only one unit remains after the reload, as the
        // logged count shows.
        Files.writeString(data.resolve("VotingUnits.yml"), units.substring(0, units.indexOf("Night:")));
        // Bob lacks the reload permission, so only the console reload below takes effect.
        has(run("as Bob voting reload"), "[Bob] [Voting] You do not have permission for this.");
        List<String> reload = run("voting reload");
        has(reload, "[Alice] boss bar: hidden \"day in Overworld - 5s\"", "[Voting]   Loaded 1 Voting Units", "[Voting] Voting reloaded.");
        lacks(reload, "[Alice] [Voting] The voting for day in Overworld passed.");
        // Long past the old round's end, no action bar appears, so the closed round no longer
        // ticks.
        lacks(run("tick 200"), "[Alice] action bar: AD||||");
        // Night is gone from the units, and Day now needs three players while only two have
        // joined.
        has(run("as Alice voting Night", "as Alice voting Day"), "[Alice] [Voting] Unknown voting or wrong arguments.",
                "[Alice] [Voting] At least 3 players are needed.");

        // Disable: the running round stops and its boss bar goes.
        has(run("join Carol", "as Alice voting Day", "tick 1"), "[Bob] boss bar: shown \"day in Overworld - 5s\" 1.00");
        has(run("stop"), "[Bob] boss bar: hidden \"day in Overworld - 5s\"");
        // After stop, later ticks show neither the round's bar nor a result.
        lacks(run("tick 200"), "[Bob] action bar: A||||D", "[Bob] [Voting] The voting for day in Overworld failed.");
    }
}
