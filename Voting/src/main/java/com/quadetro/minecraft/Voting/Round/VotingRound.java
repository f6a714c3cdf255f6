/*
 * Base for a timed vote among the players a unit covers. The constructor starts a one-second timer
 * that refreshes the boss bar, the action bar, the signs and the open vote GUIs while counting
 * down from the configured round duration. Votes arrive through addVote, and the round ends when
 * the countdown hits zero or as soon as the number of votes reaches the number of targets. Ending
 * removes the GUIs and the boss bar and announces pass or fail with per-player console commands.
 * It then either registers a pause or sets the signs to SLEEPING, and finally the manager drops
 * the round. Subclasses supply the messages, the vote-GUI replacement data and applyResult, which
 * runs only on success.
 */
package com.quadetro.minecraft.Voting.Round;

import com.quadetro.minecraft.ADL.Advanced.Chat.ClickableText.ClickableTextManager;
import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.ADL.Common.Tuples.Interval;
import com.quadetro.minecraft.ADL.Common.Tuples.Pair;
import com.quadetro.minecraft.ADL.Common.Utilities.LibraryUtilities;
import com.quadetro.minecraft.ADL.Protocol.Exceptions.ProtocolException;
import com.quadetro.minecraft.Voting.ActionBar.VotingActionBar;
import com.quadetro.minecraft.Voting.BossBar.VotingBossBar;
import com.quadetro.minecraft.Voting.BossBar.VotingBossBarWrapper;
import com.quadetro.minecraft.Voting.GUI.Base.VotingVoteGUI;
import com.quadetro.minecraft.Voting.GUI.Core.InventoryCore;
import com.quadetro.minecraft.Voting.GUI.Lambda.InventoryComparator;
import com.quadetro.minecraft.Voting.GUI.VotingGUIManager;
import com.quadetro.minecraft.Voting.Locale.LocaleManager;
import com.quadetro.minecraft.Voting.Locale.LocaleMessage;
import com.quadetro.minecraft.Voting.Option.VotingOptions;
import com.quadetro.minecraft.Voting.Permission.VotingPermission;
import com.quadetro.minecraft.Voting.Round.Enum.RoundInitiatorType;
import com.quadetro.minecraft.Voting.Round.Enum.VoteValue;
import com.quadetro.minecraft.Voting.Round.Initiator.VotingRoundInitiator;
import com.quadetro.minecraft.Voting.Round.Initiator.VotingRoundPlayerInitiator;
import com.quadetro.minecraft.Voting.Sign.Enum.VotingSignState;
import com.quadetro.minecraft.Voting.Sign.Lambda.VotingSignFilterCriteria;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitType;
import com.quadetro.minecraft.Voting.Unit.VotingUnit;
import com.quadetro.minecraft.Voting.Voting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public abstract class VotingRound {
    protected final VotingUnit unit;
    protected final World world;
    protected final VotingRoundInitiator initiator;
    private final VotingSignFilterCriteria signFilter;
    /**
     * Kept fixed so the boss bar progress can divide the live countDown by it.
     */
    private final int baseCountDown;
    private int countDown;
    private final BukkitTask roundTask;
    private final TextComponent agreeText;
    private final TextComponent disagreeText;
    private final VotingBossBarWrapper bossBarWrapper;
    /**
     * Votes are kept in arrival order. addVote does not check hasVoted, so any duplicates a caller
     * adds are stored and counted.
     */
    private final List<Vote> votes = new ArrayList<>();

    public VotingRound(VotingUnit unit, VotingRoundInitiator initiator, World world) {
        this.baseCountDown = VotingOptions.get().getRoundSection().getRoundDuration();
        this.countDown = this.baseCountDown;
        this.unit = unit;
        this.initiator = initiator;
        this.world = world;
        // GLOBAL units match every sign. Other units match only signs whose world equals this
        // round's world; Objects.equals is used, so a sign without a world simply fails to match.
        this.signFilter = this.unit.getType() == VotingUnitType.GLOBAL
                ? sign -> true
                : sign -> Objects.equals(sign.getLocation().getWorld(), this.world);

        this.bossBarWrapper = new VotingBossBarWrapper();

        LocaleManager localeManager = Voting.getInstance().getLocaleManager();

        // Both clickable lines run the agree or disagree command when clicked. They are built once
        // and reused for every start and join message.
        this.agreeText = ClickableTextManager.build(
                localeManager.getMessage("Clickable.PlaceVote.Agree.Click.Prefix") + VotingOptions.get().getVisualSection().getMessageJoiningChar(),
                localeManager.getMessage("Clickable.PlaceVote.Agree.Click.Message"),
                ClickEvent.Action.RUN_COMMAND,
                "/Voting Agree",
                HoverEvent.Action.SHOW_TEXT,
                localeManager.getMessage("Clickable.PlaceVote.Agree.Hover.Message")
        );

        this.disagreeText = ClickableTextManager.build(
                localeManager.getMessage("Clickable.PlaceVote.Disagree.Click.Prefix") + VotingOptions.get().getVisualSection().getMessageJoiningChar(),
                localeManager.getMessage("Clickable.PlaceVote.Disagree.Click.Message"),
                ClickEvent.Action.RUN_COMMAND,
                "/Voting Disagree",
                HoverEvent.Action.SHOW_TEXT,
                localeManager.getMessage("Clickable.PlaceVote.Disagree.Hover.Message")
        );

        // Scheduled last, after every field the timer reads has been set. The scheduler runs the
        // first pass on a tick, not inside this constructor.
        this.roundTask = this.getRoundTask();
    }

    protected void sendStartMessage() {
        // Copied into an ArrayList because Bukkit's online-player collection cannot be modified,
        // and the initiator must be removed from it.
        List<Player> targets = new ArrayList<>(this.getTargets());

        if (this.initiator.getInitiatorType() == RoundInitiatorType.PLAYER) {
            Player player = ((VotingRoundPlayerInitiator) this.initiator).getPlayer();
            targets.remove(player);
            // With an immediate initiator vote, the initiator gets no message here because
            // addInitiatorVoteIfPossible counts their agree vote. Otherwise they get the join
            // prompt instead of the start text.
            if (!this.unit.isImmediateInitiatorVoteActive()) {
                this.sendJoinMessage(player);
            }
        }

        String message = this.getStartMessage();
        targets.forEach(target -> {
            target.sendMessage(LibraryUtilities.colorMessage(message));
            target.spigot().sendMessage(this.agreeText);
            target.spigot().sendMessage(this.disagreeText);
        });
    }

    /**
     * Sends the same prompt as the start message, but headed by the subclass join text.
     */
    public void sendJoinMessage(Player target) {
        target.sendMessage(LibraryUtilities.colorMessage(this.getJoinMessage()));
        target.spigot().sendMessage(this.agreeText);
        target.spigot().sendMessage(this.disagreeText);
    }

    /**
     * Runs every 20 ticks, one second at normal speed, with no initial delay. Info and signs are
     * refreshed before the zero check, so the signs show time 0 once before the round ends. With a
     * duration of 60, GUIs are refreshed for 60 down to 1, and the 61st run calls cancel.
     */
    private BukkitTask getRoundTask() {
        return Voting.getInstance().getServer().getScheduler().runTaskTimer(
                Voting.getInstance(),
                () -> {
                    this.displayCurrentInfo();

                    Voting.getInstance().getVotingSignManager().update(
                            this.signFilter,
                            VotingSignState.RUNNING,
                            new ReplacementData(
                                    "time", this.countDown + "",
                                    "unit_running", this.unit.getName()
                            )
                    );

                    if (this.countDown == 0) {
                        this.cancel();
                        return;
                    }

                    this.updateVoteGUIs();

                    this.countDown--;
                },
                0, 20);
    }

    /**
     * Order matters. The timer stops first so no later tick redraws GUIs or adds boss bar players.
     * The result is announced next, and only then is the round removed from the manager. If the
     * task is missing, nothing else is undone.
     */
    private void cancel() {
        if (!this.cancelTask()) {
            return;
        }
        this.delVoteGUIs();
        VotingBossBar bossBar = this.bossBarWrapper.getBossBar();
        // Every online player is removed, not just the targets, so players who left the world
        // while shown the bar are cleared too.
        Bukkit.getOnlinePlayers().forEach(bossBar::delPlayer);
        this.finalizeResult();
        // When a global pause is active, a pause is registered for the same unit and world instead
        // of the signs being set to sleep here.
        if (VotingOptions.get().getRoundSection().isGlobalPauseActive()) {
            Voting.getInstance().getVotingRoundManager().addPause(this.unit, this.world);
        } else {
            Voting.getInstance().getVotingSignManager().update(this.signFilter, VotingSignState.SLEEPING, new ReplacementData());
        }
        Voting.getInstance().getVotingRoundManager().delRound(this);
    }

    /**
     * @return flag showing if the task was canceled or not
     */
    private boolean cancelTask() {
        if (this.roundTask == null) {
            ConsoleLogger.getInstance().error(Voting.getInstance().getName(), "An unexpected error at canceling round occurred!");
            return false;
        }

        this.roundTask.cancel();
        return true;
    }

    /**
     * Only stops the timer and clears the boss bar. It announces no result, removes no GUIs,
     * updates no signs and does not remove the round from the manager.
     */
    @SuppressWarnings("unused")
    public void forcedCancel() {
        if (!this.cancelTask()) {
            return;
        }
        VotingBossBar bossBar = this.bossBarWrapper.getBossBar();
        Bukkit.getOnlinePlayers().forEach(bossBar::delPlayer);
    }

    /**
     * Targets are re-read on each call. A world with 3 players ends on the third vote. With no
     * targets, any call ends the round, because 0 votes already meet 0 targets.
     */
    public void cancelIfNeeded() {
        if (this.votes.size() < this.getTargets().size()) {
            return;
        }

        this.cancel();
    }

    /**
     * For GLOBAL units this returns Bukkit's online-player view. For other units it returns a new
     * list of the players currently in this round's world.
     */
    private Collection<? extends Player> getTargets() {
        if (this.unit.getType() == VotingUnitType.GLOBAL) {
            return Bukkit.getOnlinePlayers();
        }
        return Bukkit.getOnlinePlayers().stream().filter(player -> player.getWorld().equals(this.world)).collect(Collectors.toList());
    }

    public int getCountDown() {
        return this.countDown;
    }

    /**
     * Ties and empty rounds fail, because disagree >= agree holds for 2 against 2 and for 0
     * against 0. Every current target gets the outcome, and gets the ratio only with the
     * result-ratio permission. The personal commands run as console with {player} replaced by each
     * target's name. The voter commands then run for players who voted false on failure or true on
     * success, taken from the vote list even if they have since left.
     */
    private void finalizeResult() {
        Pair<Integer, Integer> ratio = this.getResultRatio();
        List<Player> targets = new ArrayList<>(this.getTargets());
        String ratioMessage = this.getResultRatioMessage(ratio);
        if (ratio.getValue() >= ratio.getKey()) {
            String message = this.getFailMessage();
            targets.forEach(target -> {
                target.sendMessage(LibraryUtilities.colorMessage(message));
                if (target.hasPermission(VotingPermission.ROUND__RESULT_RATIO.getKey())) {
                    target.sendMessage(LibraryUtilities.colorMessage(ratioMessage));
                }
                this.unit.getResult().getPersonalFailureCommands().forEach(command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", target.getName())));
            });
            this.getVoters(false).forEach(
                    player -> this.unit.getResult().getPersonalFailureVoterCommands().forEach(
                            command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", player.getName()))
                    )
            );
            return;
        }
        String message = this.getSuccessMessage();
            targets.forEach(target -> {
                target.sendMessage(LibraryUtilities.colorMessage(message));
                if (target.hasPermission(VotingPermission.ROUND__RESULT_RATIO.getKey())) {
                    target.sendMessage(LibraryUtilities.colorMessage(ratioMessage));
                }
                this.unit.getResult().getPersonalSuccessCommands().forEach(command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", target.getName())));
            });
        this.getVoters(true).forEach(
                player -> this.unit.getResult().getPersonalSuccessVoterCommands().forEach(
                        command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", player.getName()))
                )
        );
        // Runs only after a passed vote, once all messages and commands are sent.
        this.applyResult();
    }

    /**
     * Pushes one set of replacement data to every vote GUI. For units that are not GLOBAL, only
     * GUIs whose player is in this world are updated.
     */
    private void updateVoteGUIs() {
        ReplacementData replacementData = this.getVoteInfoReplacementData();
        (this.unit.getType() == VotingUnitType.GLOBAL
                ? VotingGUIManager.getInstance().getGUIs(VotingVoteGUI.class)
                : VotingGUIManager.getInstance().getGUIs(VotingVoteGUI.class, (InventoryComparator<VotingVoteGUI>) gui -> gui.getPlayer().getWorld().equals(this.world)))
                .forEach(gui -> gui.updateInfoItem(replacementData));
    }

    private void delVoteGUIs() {
        Set<VotingVoteGUI> guis = this.unit.getType() == VotingUnitType.GLOBAL
                ? VotingGUIManager.getInstance().getGUIs(VotingVoteGUI.class)
                : VotingGUIManager.getInstance().getGUIs(VotingVoteGUI.class, (InventoryComparator<VotingVoteGUI>) gui -> gui.getPlayer().getWorld().equals(this.world));
        // Open inventories are closed before the GUIs are removed from the manager.
        guis.stream().filter(InventoryCore::isViewed).forEach(gui -> gui.getPlayer().closeInventory());
        VotingGUIManager.getInstance().delGUIs(guis);
    }

    /**
     * When no info interval matches the current countdown, the boss bar and action bar are left
     * untouched for this second.
     */
    private void displayCurrentInfo() {
        Interval<Integer> interval = VotingOptions.get().getVisualSection().getInfoIntervalFrom(this.countDown);
        if (interval == null) {
            return;
        }

        LocaleManager localeManager = Voting.getInstance().getLocaleManager();

        VotingBossBar bossBar = this.bossBarWrapper.getBossBar();
        bossBar.setTitle(
                LibraryUtilities.colorMessage(
                        this.getBossBarMessage()
                )
        );
        // Fraction of the time left: 45 of 60 seconds gives 0.75.
        bossBar.setProgress((double) this.countDown / this.baseCountDown);

        VotingActionBar actionBar = Voting.getInstance().getActionBarWrapper().getActionBar();
        Collection<? extends Player> targets = this.getTargets();
        String progressBar = this.buildProgressBar(this.getResultRatio());

        targets.forEach(
                player -> {
                    // A failure for one player is printed, and the loop carries on with the rest.
                    try {
                        actionBar.show(
                                player,
                                progressBar
                        );
                    } catch (ProtocolException e) {
                        e.printStackTrace();
                    }
                }
        );

        // Boss bar membership changes only at the interval's edges. Between them, players already
        // added keep seeing the updated title and progress.
        if (interval.isRightEdge(this.countDown)) {
            targets.forEach(bossBar::addPlayer);
        }
        if (interval.isLeftEdge(this.countDown)) {
            targets.forEach(bossBar::delPlayer);
        }
    }

    /**
     * Both segments repeat the same character and differ only by their colour prefix. With a count
     * of 10 and 3 agree out of 4 votes, progress is 7, giving 7 positive and 3 negative
     * characters.
     */
    private String buildProgressBar(Pair<Integer, Integer> ratio) {
        int progress = this.getProgress(ratio.getKey());
        String filledBar = IntStream
                .range(0, progress)
                .mapToObj(i -> VotingOptions.get().getVisualSection().getActionBarProgressChar())
                .collect(Collectors.joining());
        String emptyBar = IntStream
                .range(progress, VotingOptions.get().getVisualSection().getActionBarProgressCount())
                .mapToObj(i -> VotingOptions.get().getVisualSection().getActionBarProgressChar())
                .collect(Collectors.joining());

        return VotingOptions.get().getVisualSection().getActionBarProgressColorPositive() +
                filledBar +
                VotingOptions.get().getVisualSection().getActionBarProgressColorNegative() +
                emptyBar;
    }

    /**
     * Multiplies before dividing so integer division keeps the scale: 3 * 10 / 4 is 7. With no
     * votes, dividing by zero throws ArithmeticException, and the bar is drawn fully negative.
     */
    private int getProgress(int agreeCount) {
        try {
            return (agreeCount * VotingOptions.get().getVisualSection().getActionBarProgressCount() / this.votes.size());
        } catch (ArithmeticException e) {
            return 0;
        }
    }

    /**
     * Each added or removed vote re-checks whether everyone has voted, so the last missing vote
     * ends the round at once.
     */
    public void addVote(Vote vote) {
        this.votes.add(vote);
        this.cancelIfNeeded();
    }

    /**
     * Applies only to player-started rounds with the immediate initiator vote option. The
     * initiator is counted as an AGREE vote, which alone ends the round if they are its only
     * target.
     */
    public void addInitiatorVoteIfPossible() {
        if (!this.unit.isImmediateInitiatorVoteActive() || this.initiator.getInitiatorType() != RoundInitiatorType.PLAYER) {
            return;
        }

        this.addVote(new Vote(((VotingRoundPlayerInitiator) this.initiator).getPlayer(), VoteValue.AGREE));
    }

    @SuppressWarnings("unused")
    public void delVote(Vote vote) {
        // Vote does not override equals, so only that same Vote instance is removed.
        this.votes.remove(vote);
        this.cancelIfNeeded();
    }

    @SuppressWarnings("unused")
    public Optional<Vote> getVote(Player player) {
        // If a player has several votes, the earliest one is returned.
        return this.votes.stream().filter(vote -> vote.getPlayer().equals(player)).findFirst();
    }

    public boolean hasVoted(Player player) {
        return this.votes.stream().anyMatch(vote -> vote.getPlayer().equals(player));
    }

    public Pair<Integer, Integer> getResultRatio() {
        // The key counts votes whose value is true, and the value counts the rest: votes true,
        // true, false give (2, 1).
        int agreeCount = (int) this.votes.stream().filter(Vote::getValue).count();
        return new Pair<>(agreeCount, this.votes.size() - agreeCount);
    }

    public List<Player> getVoters(boolean voteValue) {
        return this.votes.stream()
                .filter(vote -> vote.getValue() == voteValue)
                .map(Vote::getPlayer)
                .collect(Collectors.toList());
    }

    @SuppressWarnings("unused")
    public void removeBossBar(Player player) {
        this.bossBarWrapper.getBossBar().delPlayer(player);
    }

    public VotingUnit getVotingUnit() {
        return this.unit;
    }

    public World getWorld() {
        return this.world;
    }

    protected abstract void applyResult();

    protected abstract String getStartMessage();

    protected abstract String getJoinMessage();

    protected abstract String getFailMessage();

    protected abstract String getSuccessMessage();

    protected abstract String getBossBarMessage();

    public abstract ReplacementData getVoteInfoReplacementData();

    /**
     * The default text fills agree from the pair's key and disagree from its value. Subclasses may
     * override it.
     */
    protected String getResultRatioMessage(Pair<Integer, Integer> ratio) {
        LocaleManager localeManager = Voting.getInstance().getLocaleManager();
        return localeManager.localize(
                new LocaleMessage("Prefix")
                    .append(
                            "Success.Round.Result.Ratio",
                            new ReplacementData(
                                    "agree", ratio.getKey() + "",
                                    "disagree", ratio.getValue() + ""
                            )
                    )
        );
    }
}
