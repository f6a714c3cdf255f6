/*
 * Plays voting rounds through the host's console and checks the messages, bars, signs, balances
 * and world changes they cause. The tests cover a weather round's start and info intervals, the
 * order of start refusals and charging, global and personal pauses with sign lines, vote checks
 * and prices, pass and fail outcomes with their commands, custom units with parameters, and starts
 * from the console. A tick is one server tick; 20 of them take one second off the displayed time,
 * so the 5-second rounds of CONFIG last 100 ticks.
 */
package com.quadetro.minecraft.Voting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.Test;

class VotingRoundTest extends VotingHost {

    /**
     * The same short config with the economy on, so starting and voting charge the prices the
     * bundled units set.
     */
    private static final String ECONOMY = CONFIG + "Economy:\n  Activity: true\n";

    @Test
    void startWeatherRound() {
        start("config.yml", CONFIG);
        // Carol is in the nether, so she shows how a GLOBAL round reaches other worlds.
        run("join Alice", "join Bob", "join Carol world_nether");
        // tick 1 lets the first tick draw the bars after the start.
        List<String> start = run("as Alice voting Day", "tick 1");
        has(start, "[Alice] [Voting] Your voting has started.",
                "[Bob] [Voting] Alice wants day in Overworld.",
                "[Bob] Vote: [Agree] [click: /Voting Agree]", "[Bob] Vote: [Disagree] [click: /Voting Disagree]",
                "[Carol] [Voting] Alice wants day in Overworld.",
                // The initiator's own agree vote fills the bar; the boss bar shows at the interval's top.
                "[Alice] action bar: A||||D", "[Carol] boss bar: shown \"day in Overworld - 5s\" 1.00");
        // The initiator gets neither the announcement nor the buttons, since her agree vote is
        // already counted.
        lacks(start, "[Alice] [Voting] Alice wants day in Overworld.", "[Alice] Vote: [Agree] [click: /Voting Agree]");

        // Intervals 5:3 and 1:0: updated at 4, hidden at 3, nothing at 2, shown again at 1.
        has(run("tick 20"), "[Bob] boss bar: title \"day in Overworld - 4s\"", "[Bob] boss bar: progress 0.80", "[Bob] action bar: A||||D");
        has(run("tick 20"), "[Bob] boss bar: hidden \"day in Overworld - 3s\"");
        // At 2 seconds left, neither interval applies, so no action bar is printed.
        lacks(run("tick 20"), "[Bob] action bar: A||||D");
        has(run("tick 20"), "[Bob] boss bar: shown \"day in Overworld - 1s\" 0.20");

        // Without the initiator's vote, the initiator is prompted like a late joiner; so is a player who joins.
        List<String> night = run("tick 80", "as Bob voting Night", "join Dave", "join Erin world_nether");
        has(night, "[Alice] [Voting] Bob wants night in Overworld.", "[Bob] [Voting] A voting for night in Overworld is running.",
                "[Bob] Vote: [Agree] [click: /Voting Agree]", "[Dave] [Voting] A voting for night in Overworld is running.",
                "[Dave] Vote: [Disagree] [click: /Voting Disagree]");
        // Night is a per-world unit, so Carol and Erin in the nether hear nothing of it.
        lacks(night, "[Carol] [Voting] Bob wants night in Overworld.", "[Erin] [Voting] A voting for night in Overworld is running.");
    }

    @Test
    void startRefusalsChargeOnlyAfterEveryCheck() {
        start("config.yml", ECONOMY);
        // Alice holds 50, below Day's start price of 100, while Carol holds 500.
        run("join Alice", "join Bob", "join Carol world_nether", "money Carol 500", "money Alice 50");
        // Every refusal from here to the start below comes before any charge, as the balances
        // checked afterwards show.
        has(run("as Alice voting Gift Zed"), "[Alice] [Voting] Player Zed is not online.");
        // Carol is alone in the nether, below the two players Night needs.
        has(run("as Carol voting Night"), "[Carol] [Voting] At least 2 players are needed.");
        has(run("as Carol voting Day"), "[Carol] [Voting] This voting cannot start in this world.");
        has(run("perm Bob voting.round.start.* false", "as Bob voting Rain"), "[Bob] [Voting] You do not have permission for this.");
        // The price check refuses before charging, so Alice keeps her 50.
        has(run("as Alice voting Day"), "[Alice] [Voting] Starting this voting costs 100.0.");
        assertEquals(50, balance("Alice"));
        // With 150, the 100 start price is taken, which leaves the 50 asserted below.
        has(run("money Alice 150", "as Alice voting Day"), "[Alice] [Voting] Your voting has started.");
        // Bob now has the rain permission and money, but the running round refuses him first.
        has(run("perm Bob voting.round.start.rain true", "money Bob 500", "as Bob voting Day"), "[Bob] [Voting] A voting is already running.");
        // Alice's Day counts for every world, so the nether cannot start its own round.
        has(run("join Erin world_nether", "as Carol voting Night"), "[Carol] [Voting] A voting is already running.");
        // Only Alice paid; Bob and Carol were refused before any charge and keep their 500.
        assertEquals(List.of(50.0, 500.0, 500.0), List.of(balance("Alice"), balance("Bob"), balance("Carol")));
        // The per-unit permission is enough on its own.
        has(run("as Bob voting agree", "tick 200", "as Bob voting Rain"), "[Bob] [Voting] Your voting has started.");
    }

    @Test
    void pausesAndSigns() throws InterruptedException {
        // Turns the personal pause on at 2 seconds, so an initiator must wait after starting.
        start("config.yml", CONFIG.replace("Personal:\n      Activity: false", "Personal:\n      Activity: true\n      Duration: 2"));
        // The sign is placed before the round, and the first tick writes the running state's lines
        // onto it.
        has(run("join Alice", "join Bob", "sign world 0 64 0", "as Alice voting Day", "tick 1"), "sign world 0 64 0: [Voting] | Day | 5s left | ");
        // Bob's agree joins Alice's, so every player has voted and Day passes at once, which
        // starts the 2-second global pause.
        has(run("as Bob voting agree", "as Bob voting Night"), "[Bob] [Voting] Voting pauses for 2 more seconds.");
        has(run("tick 1"), "sign world 0 64 0: [Voting] | Pause | 2s left | ");
        has(run("tick 20"), "sign world 0 64 0: [Voting] | Pause | 1s left | ");
        // Once the pause is over, the sign shows the idle lines again.
        has(run("tick 20"), "sign world 0 64 0: [Voting] | /voting |  | ");

        // Alice started a round: blocked until that start plus the personal pause.
        List<String> personal = run("as Alice voting Night");
        String prefix = "[Alice] [Voting] You can start another voting at ";
        String line = personal.stream().filter(text -> text.startsWith(prefix)).findFirst().orElseThrow();
        LocalTime availableAt = LocalTime.parse(line.substring(prefix.length(), line.length() - 1), DateTimeFormatter.ofPattern("HH:mm:ss"));
        // Compared with the wall clock, with two seconds of slack, because the personal pause is
        // checked against real time, not ticks.
        assertTrue(Math.abs(java.time.Duration.between(LocalTime.now(), availableAt).toSeconds()) <= 2, line);
        // Sleeping just over 2 seconds lets the personal pause lapse with no ticks run.
        Thread.sleep(2100);
        has(run("as Alice voting Night"), "[Alice] [Voting] Your voting has started.");
    }

    @Test
    void votes() {
        start("config.yml", ECONOMY);
        run("join Alice", "join Bob", "join Carol", "join Dave world_nether");
        has(run("as Bob voting agree"), "[Bob] [Voting] No voting is running.");
        // The command and the vote word match in any case; Bob's second vote is refused, and Dave
        // in the nether sees no round.
        has(run("as Alice voting Night", "as Bob voting agree", "as Bob Voting Agree", "as Dave voting yes"),
                "[Bob] [Voting] Your vote has been counted.", "[Bob] [Voting] You have already voted.", "[Dave] [Voting] No voting is running.");
        // One agree of two votes fills half of the 4 cells.
        has(run("as Carol Voting Disagree", "tick 1"), "[Carol] [Voting] Your vote has been counted.", "[Alice] action bar: A||D||");

        // Alice gets 500 and Carol 5; 200 ticks end Night and its pause before Alice starts Day
        // for 100.
        run("money Alice 500", "money Carol 5", "tick 200", "as Alice voting Day");
        has(run("as Dave voting agree", "as Carol voting agree"),
                "[Dave] [Voting] You cannot vote from this world.", "[Carol] [Voting] Voting costs 10.0.");
        has(run("money Carol 20", "as Carol voting agree"), "[Carol] [Voting] Your vote has been counted.");
        // 500 minus the 100 start leaves Alice 400, so her own vote was free; Carol's 20 minus 10
        // leaves 10.
        assertEquals(List.of(400.0, 10.0), List.of(balance("Alice"), balance("Carol")));
    }

    @Test
    void roundEnds() {
        // Turns the time change animation on at speed 500, so the world's time moves 500 per tick,
        // as the checks below show.
        start("config.yml", CONFIG.replace("Activity: false\nVisual", "Activity: true\n    Speed: 500\nVisual"));
        // Without the ratio permission, Carol sees the outcome but not the vote counts.
        run("join Alice", "join Bob", "join Carol", "perm Carol voting.round.result.ratio false");
        // Everyone voted: agree over disagree passes at once.
        List<String> passed = run("as Alice voting Day", "as Bob voting agree", "as Carol voting no", "tick 1");
        has(passed, "[Alice] [Voting] The voting for day in Overworld passed.", "[Alice] [Voting] Agree: 2, disagree: 1",
                "[Carol] [Voting] The voting for day in Overworld passed.",
                "console issued command: /tell Carol Good morning!", "console issued command: /give Bob bread 1",
                "world world: weather duration 6000", "world world: time 500");
        // Carol voted no, so the success voter command skips her, while the personal success
        // command still reaches her.
        lacks(passed, "[Carol] [Voting] Agree: 2, disagree: 1", "console issued command: /give Carol bread 1", "world world: time 501");
        // One more tick moves the time another 500, to 1000, and the next tick shows no further
        // step.
        has(run("tick 1"), "world world: time 1000");
        lacks(run("tick 1"), "world world: time 1001");

        // The time runs out on a tie: the vote fails, with the failure commands and no change to the world.
        run("tick 60", "as Alice voting Day", "as Bob voting disagree");
        // 120 ticks outlast the 5-second round, so it ends when its time runs out.
        List<String> failed = run("tick 120");
        has(failed, "[Bob] [Voting] The voting for day in Overworld failed.", "[Bob] [Voting] Agree: 1, disagree: 1",
                "console issued command: /tell Carol The night goes on.", "console issued command: /give Bob torch 1");
        // Alice agreed, so the failure voter command does not reach her, and no success command
        // runs at all.
        lacks(failed, "console issued command: /give Alice torch 1", "console issued command: /give Alice bread 1");
        // A failed weather vote changes nothing in the world, so no world line is printed.
        assertTrue(failed.stream().noneMatch(text -> text.startsWith("world world:")), () -> String.join("\n", failed));
    }

    @Test
    void customRoundAndParameters() {
        // Adds Trip, whose parameters refuse the player carol and the world World_Nether; the
        // refusals below for Carol and world_nether show the match ignores case.
        start("config.yml", CONFIG, "VotingUnits.yml", bundled("VotingUnits.yml") + """
                Trip:
                  Name: Trip
                  Category: CUSTOM
                  Parameter:
                    Who: {Name: who, Type: PLAYER, Resistance: {Collection: [carol]}}
                    Where: {Name: where, Type: WORLD, Resistance: {Collection: [World_Nether]}}
                """);
        run("join Alice", "join Bob", "join Carol");
        // The PAYLOAD message takes every word after the player, so "Happy birthday" stays whole.
        List<String> start = run("as Alice voting Gift Bob Happy birthday", "tick 1");
        has(start, "[Bob] [Voting] Alice wants to give Bob a gift: Happy birthday", "[Carol] boss bar: shown \"Gift for Bob - 5s\" 1.00");
        has(run("as Bob voting agree", "as Carol voting agree"), "[Carol] [Voting] Bob gets the gift: Happy birthday",
                "console issued command: /give Bob diamond 1", "console issued command: /tell Bob Alice: Happy birthday");
        // The optional message takes its default.
        has(run("tick 60", "as Bob voting Gift Carol"), "[Alice] [Voting] Bob wants to give Carol a gift: Enjoy!");

        // In order: a missing player, choosing oneself, a missing world, a refused player, an
        // unknown world and a refused world.
        has(run("as Alice voting Gift", "as Alice voting Gift Alice", "as Alice voting Trip Bob",
                        "as Alice voting Trip Carol world", "as Alice voting Trip Bob nowhere", "as Alice voting Trip Bob world_nether"),
                "[Alice] [Voting] Unknown voting or wrong arguments.", "[Alice] [Voting] You cannot choose yourself.",
                "[Alice] [Voting] Carol cannot be chosen.", "[Alice] [Voting] World nowhere does not exist.",
                "[Alice] [Voting] world_nether cannot be chosen.");
    }

    @Test
    void consoleStart() {
        start("config.yml", CONFIG);
        run("join Alice", "join Dave world_nether", "join Erin world_nether");
        // From the console, the world to start in follows the unit name, and the start message
        // goes to the console.
        List<String> start = run("voting Night world_nether");
        has(start, "[Voting] Your voting has started.", "[Dave] [Voting] Server wants night in Nether.",
                "[Erin] Vote: [Agree] [click: /Voting Agree]");
        // Night in world_nether stays in that world, so Alice in the overworld is not told.
        lacks(start, "[Alice] [Voting] Server wants night in Nether.");
        // The output must hold each refusal: a round already running, an unknown world and an
        // offline player.
        has(run("voting Night world_nether", "voting Gift world Alice Hi", "voting Night nowhere", "voting Gift world Zed"),
                "[Voting] A voting is already running.", "[Voting] World nowhere does not exist.", "[Voting] Player Zed is not online.");
        // Both nether players agree, so the round passes at once and sets the nether's time to
        // 13000.
        has(run("as Dave voting agree", "as Erin voting agree"), "[Dave] [Voting] The voting for night in Nether passed.", "world world_nether: time 13000");
    }
}
