/*
 * Keeps the running voting rounds, the pauses between them and each player's last round start, and
 * gates starting and voting through ordered checks. startRoundIfPossible parses arguments and
 * rejects a start blocked by a pause, a personal cooldown, too few players, a clashing round, a
 * missing permission, a restricted world or a low balance. Only then does it charge the price and
 * call addRound. voteIfPossible finds the round covering the player's world and records one paid
 * vote. A GLOBAL round or pause covers every world, while any other covers only its own world.
 */
package com.quadetro.minecraft.Voting.Round;

import com.quadetro.minecraft.ADL.Advanced.Economy.EconomyManager;
import com.quadetro.minecraft.ADL.Advanced.Economy.EconomyService;
import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.Voting.GUI.Base.VotingUnitGUI;
import com.quadetro.minecraft.Voting.GUI.Core.InventoryCore;
import com.quadetro.minecraft.Voting.GUI.Lambda.InventoryComparator;
import com.quadetro.minecraft.Voting.GUI.VotingGUIManager;
import com.quadetro.minecraft.Voting.Locale.LocaleManager;
import com.quadetro.minecraft.Voting.Locale.LocaleMessage;
import com.quadetro.minecraft.Voting.Option.VotingOptions;
import com.quadetro.minecraft.Voting.Permission.VotingPermission;
import com.quadetro.minecraft.Voting.Round.Category.VotingCustomRound;
import com.quadetro.minecraft.Voting.Round.Category.VotingWeatherRound;
import com.quadetro.minecraft.Voting.Round.Enum.RoundInitiatorType;
import com.quadetro.minecraft.Voting.Round.Enum.VoteValue;
import com.quadetro.minecraft.Voting.Round.Initiator.VotingRoundInitiator;
import com.quadetro.minecraft.Voting.Round.Initiator.VotingRoundPlayerInitiator;
import com.quadetro.minecraft.Voting.Round.Lambda.VotingRoundFilterCriteria;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitType;
import com.quadetro.minecraft.Voting.Unit.VotingUnit;
import com.quadetro.minecraft.Voting.Unit.VotingUnitParsingResult;
import com.quadetro.minecraft.Voting.Voting;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

import static com.quadetro.minecraft.ADL.Common.Utilities.LibraryUtilities.colorMessage;

public class VotingRoundManager {

    /**
     * Active rounds in insertion order; getRound returns the first match, so this order decides
     * which round a lookup picks.
     */
    private final List<VotingRound> rounds;
    /**
     * Entries are added by addPause and removed by delPause; while an entry is listed it blocks
     * new starts in its scope.
     */
    private final List<VotingPause> pauses;
    /**
     * Holds one entry per player UUID as long as entries are added only through addRound, which
     * replaces the old one.
     */
    private final List<PlayerHistory> playerHistories;

    public VotingRoundManager() {
        this.rounds = new ArrayList<>();
        this.pauses = new ArrayList<>();
        this.playerHistories = new ArrayList<>();
    }

    public void addRound(final VotingUnit unit, final VotingRoundInitiator initiator, final World world,
            final List<String> parameters) {

        // Only WEATHER and CUSTOM create a round, and only custom rounds receive the parsed
        // parameters. Each round is put in the list before the initiator's own vote is attempted.
        switch (unit.getCategory()) {
        case WEATHER:
            VotingWeatherRound weatherRound = new VotingWeatherRound(unit, initiator, world);
            this.rounds.add(weatherRound);
            weatherRound.addInitiatorVoteIfPossible();
            break;
        case CUSTOM:
            VotingCustomRound customRound = new VotingCustomRound(unit, initiator, world, parameters);
            this.rounds.add(customRound);
            customRound.addInitiatorVoteIfPossible();
        }

        // History is kept only while the personal pause option is on and a player started the
        // round; the cast relies on the PLAYER initiator type check. Removing the old entry first
        // keeps one entry per player.
        if (VotingOptions.get().getRoundSection().isPersonalPauseActive() && initiator.getInitiatorType() == RoundInitiatorType.PLAYER) {
            VotingRoundPlayerInitiator playerInitiator = (VotingRoundPlayerInitiator) initiator;
            getPlayerHistory(playerInitiator.getPlayer()).ifPresent(this.playerHistories::remove);
            this.playerHistories.add(new PlayerHistory(playerInitiator.getPlayer().getUniqueId()));
        }
    }

    public void delRound(final VotingRound round) {
        this.rounds.remove(round);
    }

    public void closeAll() {
        // Rounds and pauses are cancelled before the lists are cleared. Clearing the histories
        // also lifts every personal cooldown.
        this.rounds.forEach(VotingRound::forcedCancel);
        this.pauses.forEach(VotingPause::forcedCancel);

        this.rounds.clear();
        this.pauses.clear();

        this.playerHistories.clear();
    }

    public Optional<VotingRound> getRound(final VotingRoundFilterCriteria criteria) {
        // The criteria are tested in insertion order and the first match wins; an empty Optional
        // means nothing matched.
        return this.rounds.stream().filter(criteria::meets).findFirst();
    }

    /**
     * A GLOBAL start needs no round at all. Any other type is blocked by a running GLOBAL round or
     * by a round in the same world, as in the overload below.
     */
    public boolean isAbleToStartRound(final VotingUnitType type, final World world) {
        // For example, one weather round in any world makes this return false for a GLOBAL unit.
        if (type == VotingUnitType.GLOBAL) {
            return this.rounds.isEmpty();
        }
        return this.rounds.stream().noneMatch(
                round -> round.getVotingUnit().getType() == VotingUnitType.GLOBAL ||
                        round.getWorld().equals(world)
        );
    }

    /**
     * Same test as the non-GLOBAL branch of the overload, for callers that have no unit type.
     */
    public boolean isAbleToStartRound(final World world) {
        return this.rounds.stream().noneMatch(
                round -> round.getVotingUnit().getType() == VotingUnitType.GLOBAL ||
                        round.getWorld().equals(world)
        );
    }

    public void addPause(final VotingUnit unit, final World world) {
        this.pauses.add(new VotingPause(unit, world));
    }

    public void delPause(final VotingPause pause) {
        this.pauses.remove(pause);
    }

    /**
     * True when any GLOBAL pause exists, whatever its world, or when a pause belongs to this
     * world.
     */
    public boolean isPauseActive(final World world) {
        return this.pauses.stream().anyMatch(
                pause -> pause.getVotingUnit().getType() == VotingUnitType.GLOBAL ||
                        pause.getWorld().equals(world)
        );
    }

    /**
     * Uses the same scope rule as isPauseActive and returns the first matching pause so that its
     * countdown can be shown.
     */
    public Optional<VotingPause> getPause(final World world) {
        return this.pauses.stream()
                .filter(pause -> pause.getVotingUnit().getType() == VotingUnitType.GLOBAL ||
                        pause.getWorld().equals(world)).findFirst();
    }

    /**
     * Matching is by UUID rather than by the player object.
     */
    public Optional<PlayerHistory> getPlayerHistory(final Player player) {
        return this.playerHistories.stream().filter(history -> history.getUUID().equals(player.getUniqueId())).findFirst();
    }

    public boolean startRoundIfPossible(final Player player, final VotingUnit unit, final String... args) {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        // With no arguments an empty list is passed instead of wrapping an empty array. A parse
        // error ends the start before any other check runs.
        VotingUnitParsingResult parsingResult = Voting.getInstance().getVotingUnitManager()
                .parseParameters(player.getName(), unit,
                        args.length == 0 ? Collections.emptyList() : Arrays.asList(args));

        if (parsingResult.getErrorMessage().isPresent()) {
            player.sendMessage(colorMessage(localeManager.localize(parsingResult.getErrorMessage().get())));
            return false;
        }

        // Checks run in a fixed order, and each failure sends one localized message and returns
        // false. Money is taken only after every check has passed, so a rejected start costs
        // nothing.
        Optional<VotingPause> optionalPause = Voting.getInstance().getVotingRoundManager().getPause(player.getWorld());
        if (optionalPause.isPresent()) {
            player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                    .append("Errors.Round.Pause.Global",
                            new ReplacementData("remains", optionalPause.get().getCountDown() + "")))));
            return false;
        }

        if (VotingOptions.get().getRoundSection().isPersonalPauseActive()) {
            Optional<PlayerHistory> optionalHistory = Voting.getInstance().getVotingRoundManager().getPlayerHistory(player);
            // The cooldown ends at the last start plus the configured seconds. Example: a last
            // start of 12:00:00 and a duration of 300 give 12:05:00. A request at 12:04:59 is
            // refused and one at 12:05:00 passes, since equal times compare as 0.
            if (optionalHistory.isPresent() && optionalHistory.get().getLastStartDateTime()
                    .plusSeconds(VotingOptions.get().getRoundSection().getPersonalPauseDuration())
                    .compareTo(LocalDateTime.now()) > 0) {
                player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                        .append("Errors.Round.Pause.Personal",
                                new ReplacementData("available_at",
                                        VotingOptions.get().getVisualSection().getDateTimeFormatter()
                                                .format(optionalHistory.get().getLastStartDateTime()
                                                        .plusSeconds(VotingOptions.get().getRoundSection()
                                                                .getPersonalPauseDuration())))))));
                return false;
            }
        }

        // GLOBAL units count every online player, and others count only players in the starter's
        // world. Example: with a minimum of 3 and 2 players in the world, the start is refused
        // even if more players are online elsewhere.
        if ((unit.getType() == VotingUnitType.GLOBAL ?
                Bukkit.getOnlinePlayers().size() :
                Bukkit.getOnlinePlayers().stream()
                        .filter(onlinePlayer -> onlinePlayer.getWorld().equals(player.getWorld())).count())
                < VotingOptions.get().getRoundSection().getMinPlayers()) {
            player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                    .append("Errors.Round.MinPlayers",
                            new ReplacementData("player_count_min",
                                    VotingOptions.get().getRoundSection().getMinPlayers() + "")))));
            return false;
        }

        // Together with the GLOBAL rule in isAbleToStartRound, this keeps at most one round
        // covering any world, as long as rounds are started here.
        if (!Voting.getInstance().getVotingRoundManager().isAbleToStartRound(unit.getType(), player.getWorld())) {
            player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                    .append("Errors.Round.Running"))));
            return false;
        }

        // Either the wildcard permission or the one formatted with this unit's key is enough.
        if (!(player.hasPermission(VotingPermission.ROUND__START__ALL.getKey()) ||
                player.hasPermission(VotingPermission.ROUND__START.format(unit.getKey())))) {
            player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                    .append("Errors.NoPermissions"))));
            return false;
        }

        if (unit.getRestrictedWorlds().contains(player.getWorld())) {
            player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                    .append("Errors.Round.Restriction.Start"))));
            return false;
        }

        // The balance is read as a double. A balance equal to the price passes and is then charged
        // the full price, wrapped into the service's number type.
        if (VotingOptions.get().getEconomySection().isActive()) {
            EconomyService<Number> economyService = EconomyManager.getService(VotingOptions.get().getEconomySection().getType());
            if (economyService.get(player).doubleValue() < unit.getPriceForStart()) {
                player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                        .append("Errors.Round.Economy.Start",
                                new ReplacementData("amount", unit.getPriceForStart() + "")))));
                return false;
            }

            economyService.take(player, economyService.wrap(unit.getPriceForStart()));
        }

        // The GUIs to close follow the round's scope: every unit GUI for GLOBAL, otherwise only
        // those whose viewer is in the starter's world. Of these, only the ones being viewed are
        // closed.
        Set<VotingUnitGUI> guis = unit.getType() == VotingUnitType.GLOBAL
                ? VotingGUIManager.getInstance().getGUIs(VotingUnitGUI.class)
                : VotingGUIManager.getInstance().getGUIs(VotingUnitGUI.class,
                (InventoryComparator<VotingUnitGUI>) gui ->
                        gui.getPlayer().getWorld().equals(player.getWorld()));

        guis.stream().filter(InventoryCore::isViewed).forEach(gui -> gui.getPlayer().closeInventory());
        player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                .append("Success.Round.Start.Initiator"))));
        // The round is added after the success message. addRound also records the personal pause
        // history when that option is on.
        this.addRound(unit, new VotingRoundPlayerInitiator(player), player.getWorld(), parsingResult.getParameters());
        return true;
    }

    public boolean voteIfPossible(final Player player, final VoteValue value) {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();

        if (!player.hasPermission(VotingPermission.VOTE__PLACE.getKey())) {
            player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                    .append("Errors.NoPermissions"))));
            return false;
        }

        // A GLOBAL round serves every player; otherwise the round's world must match the player's.
        // The first such round gets the vote.
        Optional<VotingRound> optionalRound = this.getRound(votingRound ->
                        votingRound.getVotingUnit().getType() == VotingUnitType.GLOBAL ||
                        votingRound.getWorld().equals(player.getWorld()));

        if (!optionalRound.isPresent()) {
            player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                    .append("Errors.Round.NotRunning"))));
            return false;
        }

        VotingRound round = optionalRound.get();
        // Each player gets one vote per round, and hasVoted is checked before any charge.
        if (round.hasVoted(player)) {
            player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                    .append("Errors.Round.Vote"))));
            return false;
        }

        if (round.getVotingUnit().getRestrictedWorlds().contains(player.getWorld())) {
            player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                    .append("Errors.Round.Restriction.Vote"))));
            return false;
        }

        // Same balance rule as for starts, using the vote price. The charge comes before the vote
        // is added, and both happen only after all checks pass.
        if (VotingOptions.get().getEconomySection().isActive()) {
            EconomyService<Number> economyService = EconomyManager.getService(VotingOptions.get().getEconomySection().getType());
            if (economyService.get(player).doubleValue() < round.getVotingUnit().getPriceForVote()) {
                player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                        .append("Errors.Round.Economy.Vote",
                                new ReplacementData("amount", round.getVotingUnit().getPriceForVote() + "")))));
                return false;
            }

            economyService.take(player, economyService.wrap(round.getVotingUnit().getPriceForVote()));
        }

        player.sendMessage(colorMessage(localeManager.localize(new LocaleMessage("Prefix")
                .append("Success.Round.Vote"))));
        round.addVote(new Vote(player, value));
        return true;
    }
}
