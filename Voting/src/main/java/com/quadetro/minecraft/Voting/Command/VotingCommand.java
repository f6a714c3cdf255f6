/*
 * Routes the /voting command by its first argument, checked in a fixed order: no argument, then
 * "reload", then a vote synonym, then a voting unit name. With no argument a player gets a GUI.
 * "reload" reloads the plugin if the sender may. A vote synonym from a player casts a vote.
 * Otherwise the argument must name a unit whose round is started. A player's round goes through
 * the round manager with their world implied. The console must name the world, and
 * startRoundFromConsole does its own checks. Because of this order, a unit or synonym spelled
 * "reload" is never reached. Every reply is a LocaleMessage beginning with "Prefix" that send
 * localizes and colors.
 */
package com.quadetro.minecraft.Voting.Command;

import com.quadetro.minecraft.ADL.Common.Data.ReplacementData;
import com.quadetro.minecraft.Voting.GUI.Base.VotingUnitGUI;
import com.quadetro.minecraft.Voting.GUI.Base.VotingVoteGUI;
import com.quadetro.minecraft.Voting.GUI.Core.InventoryCore;
import com.quadetro.minecraft.Voting.GUI.Item.Enum.ItemDataPath;
import com.quadetro.minecraft.Voting.GUI.VotingGUIManager;
import com.quadetro.minecraft.Voting.Locale.LocaleMessage;
import com.quadetro.minecraft.Voting.Permission.VotingPermission;
import com.quadetro.minecraft.Voting.Round.Enum.VoteValue;
import com.quadetro.minecraft.Voting.Round.Initiator.VotingRoundConsoleInitiator;
import com.quadetro.minecraft.Voting.Round.VotingRound;
import com.quadetro.minecraft.Voting.Round.VotingRoundManager;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitCategory;
import com.quadetro.minecraft.Voting.Unit.Enum.VotingUnitType;
import com.quadetro.minecraft.Voting.Unit.VotingUnit;
import com.quadetro.minecraft.Voting.Unit.VotingUnitParsingResult;
import com.quadetro.minecraft.Voting.Voting;

import java.util.Arrays;
import java.util.Optional;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.quadetro.minecraft.ADL.Common.Utilities.LibraryUtilities.colorMessage;

/**
 * /voting (a player's GUI), /voting reload, /voting agree|disagree|yes|no, and
 * /voting &lt;unit name&gt; [arguments...]; the console names the world first:
 * /voting &lt;unit name&gt; &lt;world&gt; [arguments...].
 */
public class VotingCommand implements CommandExecutor {

    /**
     * Always returns true, so the server never prints the command's usage text; each wrong use is
     * answered with a localized error instead.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a player can get a GUI; the console gets the unsupported-usage error.
        if (args.length == 0) {
            if (sender instanceof Player) {
                this.openGUI((Player) sender);
            } else {
                this.send(sender, new LocaleMessage("Prefix").append("Errors.WrongCommandUsage.Unsupported"));
            }
            return true;
        }

        // Matched without regard to case; the reload finishes before the success message is sent.
        if (args[0].equalsIgnoreCase("reload")) {
            if (!sender.hasPermission(VotingPermission.RELOAD.getKey())) {
                this.send(sender, new LocaleMessage("Prefix").append("Errors.NoPermissions"));
                return true;
            }
            Voting.getInstance().reload();
            this.send(sender, new LocaleMessage("Prefix").append("Success.Reload"));
            return true;
        }

        // A synonym counts as a vote only when a player sends it; from the console the same word
        // falls through and is looked up as a unit name.
        Optional<VoteValue> voteValue = VoteValue.ofSynonym(args[0]);
        if (voteValue.isPresent() && sender instanceof Player) {
            Voting.getInstance().getVotingRoundManager().voteIfPossible((Player) sender, voteValue.get());
            return true;
        }

        // An unknown unit name gets the same unsupported-usage error as a bare console call.
        Optional<VotingUnit> unit = Voting.getInstance().getVotingUnitManager().getVotingUnit(args[0]);
        if (!unit.isPresent()) {
            this.send(sender, new LocaleMessage("Prefix").append("Errors.WrongCommandUsage.Unsupported"));
            return true;
        }

        // Drops the unit name. For example, a player's "/voting time day" leaves ["day"], while
        // the console's "/voting time world day" leaves ["world", "day"] with the world first.
        String[] arguments = Arrays.copyOfRange(args, 1, args.length);
        if (sender instanceof Player) {
            Voting.getInstance().getVotingRoundManager().startRoundIfPossible((Player) sender, unit.get(), arguments);
        } else {
            this.startRoundFromConsole(sender, unit.get(), arguments);
        }
        return true;
    }

    /**
     * The parameters are parsed as for a player, and the start is refused while a round runs in
     * the world or a GLOBAL one runs anywhere, or, for a GLOBAL unit, while any round runs.
     */
    private void startRoundFromConsole(CommandSender sender, VotingUnit unit, String[] args) {
        // At least the world name must follow the unit name.
        if (args.length == 0) {
            this.send(sender, new LocaleMessage("Prefix").append("Errors.WrongCommandUsage.Unsupported"));
            return;
        }
        // getWorld gives null when no loaded world has that name; the given name goes into the
        // error through the "world" replacement.
        World world = Bukkit.getWorld(args[0]);
        if (world == null) {
            this.send(sender, new LocaleMessage("Prefix").append("Errors.Parameter.World", new ReplacementData("world", args[0])));
            return;
        }

        // A new console initiator is made per call; its name is what the parameter parser
        // receives.
        VotingRoundConsoleInitiator initiator = new VotingRoundConsoleInitiator();
        // Only the arguments after the world are parsed: ["world", "day"] passes ["day"].
        VotingUnitParsingResult parsingResult = Voting.getInstance().getVotingUnitManager()
                .parseParameters(initiator.getInitiatorName(), unit, Arrays.asList(args).subList(1, args.length));
        // A parse error is sent as it is, and nothing is started.
        if (parsingResult.getErrorMessage().isPresent()) {
            this.send(sender, parsingResult.getErrorMessage().get());
            return;
        }

        VotingRoundManager roundManager = Voting.getInstance().getVotingRoundManager();
        // If either check fails, the same Running error is sent; nothing has been registered yet,
        // so the parsed parameters are simply dropped.
        if (!roundManager.isAbleToStartRound(unit.getType(), world) || !roundManager.isAbleToStartRound(world)) {
            this.send(sender, new LocaleMessage("Prefix").append("Errors.Round.Running"));
            return;
        }

        this.send(sender, new LocaleMessage("Prefix").append("Success.Round.Start.Initiator"));
        // The round gets the parsed parameters, not the raw strings.
        roundManager.addRound(unit, initiator, world, parsingResult.getParameters());
    }

    /**
     * While a round runs for the player's world, its vote GUI opens, locked once the player has
     * voted; otherwise the unit GUI opens. The GUI is registered once open, because opening closes
     * (and so unregisters) the one open before.
     */
    private void openGUI(Player player) {
        // A GLOBAL round matches whatever world the player is in; any other round must be in the
        // player's current world.
        Optional<VotingRound> round = Voting.getInstance().getVotingRoundManager().getRound(votingRound ->
                votingRound.getVotingUnit().getType() == VotingUnitType.GLOBAL ||
                        votingRound.getWorld().equals(player.getWorld()));
        // The info item's locale path gets ".Weather" or ".Custom" by the unit's category, for
        // example "GUI.Base.VotingVoteGUI.Item.Base.Info.Weather"; hasVoted decides whether the
        // vote GUI opens locked.
        InventoryCore gui = round.isPresent()
                ? new VotingVoteGUI(player,
                        ItemDataPath.BASE__VOTING_VOTE__BASE__INFO.getPath() +
                                (round.get().getVotingUnit().getCategory() == VotingUnitCategory.WEATHER ? ".Weather" : ".Custom"),
                        round.get().hasVoted(player),
                        round.get().getVoteInfoReplacementData(),
                        round.get().getVotingUnit().getReplacementData())
                : new VotingUnitGUI(player);
        gui.openInventory();
        VotingGUIManager.getInstance().addGUI(gui);
    }

    /**
     * All parts of the message are localized and joined, then color codes are applied before
     * sending.
     */
    private void send(CommandSender sender, LocaleMessage message) {
        sender.sendMessage(colorMessage(Voting.getInstance().getLocaleManager().localize(message)));
    }
}
