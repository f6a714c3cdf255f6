/*
 * Starts, reloads and stops the plugin, and gives other classes its managers through the static
 * instance. onEnable stores the instance first, then loads the resource files, then builds the
 * managers in a fixed order, since some constructors read resources or earlier managers. It then
 * loads the GUI settings and registers the command and the listener. Both reload and onDisable
 * close every round through the round manager before anything else.
 */
package com.quadetro.minecraft.Voting;

import com.quadetro.minecraft.ADL.Common.ConsoleLogger.ConsoleLogger;
import com.quadetro.minecraft.Voting.ActionBar.VotingActionBarWrapper;
import com.quadetro.minecraft.Voting.Command.VotingCommand;
import com.quadetro.minecraft.Voting.GUI.VotingGUISettings;
import com.quadetro.minecraft.Voting.Listener.VotingListener;
import com.quadetro.minecraft.Voting.Locale.LocaleManager;
import com.quadetro.minecraft.Voting.Option.VotingOptions;
import com.quadetro.minecraft.Voting.Resource.GUIResource;
import com.quadetro.minecraft.Voting.Resource.LocaleResource;
import com.quadetro.minecraft.Voting.Resource.SignsResource;
import com.quadetro.minecraft.Voting.Resource.VotingUnitsResource;
import com.quadetro.minecraft.Voting.Round.VotingRoundManager;
import com.quadetro.minecraft.Voting.Sign.VotingSignManager;
import com.quadetro.minecraft.Voting.Unit.VotingUnitManager;

import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. The unit manager is built before the GUI settings, whose item data looks
 * units up by key.
 */
public class Voting extends JavaPlugin {
    /**
     * Set in onEnable; null until the first enable.
     */
    private static Voting instance;

    private LocaleManager localeManager;
    private VotingUnitManager votingUnitManager;
    private VotingRoundManager votingRoundManager;
    private VotingSignManager votingSignManager;
    private VotingActionBarWrapper actionBarWrapper;

    @Override
    public void onEnable() {
        instance = this;

        ConsoleLogger.getInstance().addPrefix(super.getName(), super.getName());

        // The resources load before any manager, because constructors read them;
        // VotingSignManager, for one, reads the Signs resource while it is built.
        this.loadResources();

        this.localeManager = new LocaleManager();
        this.votingUnitManager = new VotingUnitManager();
        this.votingRoundManager = new VotingRoundManager();
        // Built after the locale manager, because its constructor writes the SLEEPING lines, which
        // it fetches through getLocaleManager.
        this.votingSignManager = new VotingSignManager();
        this.actionBarWrapper = new VotingActionBarWrapper();
        VotingGUISettings.load();

        this.getCommand("voting").setExecutor(new VotingCommand());
        this.getServer().getPluginManager().registerEvents(new VotingListener(), this);
    }

    @Override
    public void onDisable() {
        // The null check covers a disable that follows an enable that never reached the round
        // manager's construction.
        if (this.votingRoundManager != null)
            this.votingRoundManager.closeAll();

        HandlerList.unregisterAll(this);
        ConsoleLogger.getInstance().delPrefix(super.getName());
    }

    /**
     * Running rounds and pauses end first; then every resource is read again from the data folder
     * and the entities built from them are refreshed, units before the GUI items.
     */
    public void reload() {
        // Rounds close before the files are read again, so no round keeps running on units or
        // options that the reload replaces.
        this.votingRoundManager.closeAll();

        // reloadConfig drops the cached config, so VotingOptions.load in loadResources sees the
        // file as it is now.
        this.reloadConfig();
        this.loadResources();

        this.votingUnitManager.refresh();
        VotingGUISettings.get().getItemDataRepository().refresh();
        this.votingSignManager.refresh();
    }

    private void loadResources() {
        // saveDefaultConfig writes the bundled config.yml only when the data folder has none, so
        // an edited file is kept.
        this.saveDefaultConfig();
        VotingOptions.load(this.getConfig());

        VotingUnitsResource.get().load();
        GUIResource.get().load();
        LocaleResource.get().load();
        SignsResource.get().load();
    }

    public static Voting getInstance() {
        return instance;
    }

    public LocaleManager getLocaleManager() {
        return this.localeManager;
    }

    public VotingUnitManager getVotingUnitManager() {
        return this.votingUnitManager;
    }

    public VotingRoundManager getVotingRoundManager() {
        return this.votingRoundManager;
    }

    public VotingSignManager getVotingSignManager() {
        return this.votingSignManager;
    }

    public VotingActionBarWrapper getActionBarWrapper() {
        return this.actionBarWrapper;
    }
}
