/*
 * Reads config.yml into a snapshot split into round, visual, GUI and economy sections. load
 * replaces the static instance. Code that kept an old section keeps the old values, while get
 * returns the new ones. Every section except GUISection copies its values in its constructor.
 * GUISection keeps the configuration and reads line counts on each call. get returns null until
 * load has run once.
 */
package com.quadetro.minecraft.Voting.Option;

import com.quadetro.minecraft.ADL.Advanced.Economy.Enums.EconomyType;
import com.quadetro.minecraft.ADL.Common.Tuples.Interval;
import com.quadetro.minecraft.Voting.Option.Enum.OptionPath;

import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * The options of config.yml, read once per load into four sections.
 */
public class VotingOptions {
    private static VotingOptions instance;

    private final RoundSection roundSection;
    private final VisualSection visualSection;
    private final GUISection guiSection;
    private final EconomySection economySection;

    /**
     * If any section throws, for example on a bad date pattern or economy type, load never assigns
     * the new instance, and the previous snapshot stays in use.
     */
    private VotingOptions(FileConfiguration config) {
        this.roundSection = new RoundSection(config);
        this.visualSection = new VisualSection(config);
        this.guiSection = new GUISection(config);
        this.economySection = new EconomySection(config);
    }

    public static void load(FileConfiguration config) {
        instance = new VotingOptions(config);
    }

    public static VotingOptions get() {
        return instance;
    }

    public RoundSection getRoundSection() {
        return this.roundSection;
    }

    public VisualSection getVisualSection() {
        return this.visualSection;
    }

    public GUISection getGuiSection() {
        return this.guiSection;
    }

    public EconomySection getEconomySection() {
        return this.economySection;
    }

    public static class RoundSection {
        private final int roundDuration;
        private final int minPlayers;
        private final boolean globalPauseActive;
        private final int globalPauseDuration;
        private final boolean personalPauseActive;
        private final int personalPauseDuration;
        private final boolean timeChangeAnimationActive;
        private final int timeChangeAnimationSpeed;

        private RoundSection(FileConfiguration config) {
            // In the usual Bukkit configuration, a missing key reads as 0 or false unless the
            // configuration has defaults.
            this.roundDuration = config.getInt(OptionPath.ROUND__DURATION.getPath());
            this.minPlayers = config.getInt(OptionPath.ROUND__MIN_PLAYERS.getPath());
            this.globalPauseActive = config.getBoolean(OptionPath.ROUND__PAUSE__GLOBAL__ACTIVITY.getPath());
            this.globalPauseDuration = config.getInt(OptionPath.ROUND__PAUSE__GLOBAL__DURATION.getPath());
            this.personalPauseActive = config.getBoolean(OptionPath.ROUND__PAUSE__PERSONAL__ACTIVITY.getPath());
            this.personalPauseDuration = config.getInt(OptionPath.ROUND__PAUSE__PERSONAL__DURATION.getPath());
            this.timeChangeAnimationActive = config.getBoolean(OptionPath.ROUND__TIME_CHANGE_ANIMATION__ACTIVITY.getPath());
            this.timeChangeAnimationSpeed = config.getInt(OptionPath.ROUND__TIME_CHANGE_ANIMATION__SPEED.getPath());
        }

        /**
         * In seconds.
         */
        public int getRoundDuration() {
            return this.roundDuration;
        }

        public int getMinPlayers() {
            return this.minPlayers;
        }

        public boolean isGlobalPauseActive() {
            return this.globalPauseActive;
        }

        public int getGlobalPauseDuration() {
            return this.globalPauseDuration;
        }

        public boolean isPersonalPauseActive() {
            return this.personalPauseActive;
        }

        public int getPersonalPauseDuration() {
            return this.personalPauseDuration;
        }

        public boolean isTimeChangeAnimationActive() {
            return this.timeChangeAnimationActive;
        }

        /**
         * Time steps per tick.
         */
        public int getTimeChangeAnimationSpeed() {
            return this.timeChangeAnimationSpeed;
        }
    }

    public static class VisualSection {
        private static final String INTERVAL_DELIMITER = ":";

        private final String messageJoiningChar;
        private final DateTimeFormatter dateTimeFormatter;
        private final List<Interval<Integer>> infoIntervals;
        private final String actionBarProgressChar;
        private final int actionBarProgressCount;
        private final String actionBarProgressColorPositive;
        private final String actionBarProgressColorNegative;

        /**
         * The info-interval entry "60:30" splits at ':' into ["60", "30"] and becomes new
         * Interval<>(30, 60), second number first. An entry without ':' or with non-numbers makes
         * the whole load fail.
         */
        private VisualSection(FileConfiguration config) {
            this.messageJoiningChar = config.getString(OptionPath.VISUAL__MESSAGE_JOINING_CHAR.getPath());
            this.dateTimeFormatter = DateTimeFormatter.ofPattern(config.getString(OptionPath.VISUAL__DATE_TIME_FORMAT.getPath()));
            // Each interval is written "to:from", as Interval.toConfigString gives it.
            this.infoIntervals = config.getStringList(OptionPath.VISUAL__INFO_INTERVALS.getPath()).stream()
                    .map(value -> value.split(INTERVAL_DELIMITER))
                    .map(edges -> new Interval<>(Integer.parseInt(edges[1].trim()), Integer.parseInt(edges[0].trim())))
                    .collect(Collectors.toList());
            this.actionBarProgressChar = config.getString(OptionPath.VISUAL__ACTION_BAR__PROGRESS__CHAR.getPath());
            // The number of progress characters in the action bar.
            this.actionBarProgressCount = config.getInt(OptionPath.VISUAL__ACTION_BAR__PROGRESS__COUNT.getPath());
            this.actionBarProgressColorPositive = config.getString(OptionPath.VISUAL__ACTION_BAR__PROGRESS__COLOR__POSITIVE.getPath());
            this.actionBarProgressColorNegative = config.getString(OptionPath.VISUAL__ACTION_BAR__PROGRESS__COLOR__NEGATIVE.getPath());
        }

        public String getMessageJoiningChar() {
            return this.messageJoiningChar;
        }

        public DateTimeFormatter getDateTimeFormatter() {
            return this.dateTimeFormatter;
        }

        /**
         * The first interval holding the countdown, edges included, or null when none does.
         */
        public Interval<Integer> getInfoIntervalFrom(int countDown) {
            // When intervals overlap, config order decides. With "60:30" and "40:0", a countdown
            // of 35 picks the first. Callers must handle null.
            return this.infoIntervals.stream().filter(interval -> interval.isValueInIncludingEdges(countDown)).findFirst().orElse(null);
        }

        public String getActionBarProgressChar() {
            return this.actionBarProgressChar;
        }

        public int getActionBarProgressCount() {
            return this.actionBarProgressCount;
        }

        public String getActionBarProgressColorPositive() {
            return this.actionBarProgressColorPositive;
        }

        public String getActionBarProgressColorNegative() {
            return this.actionBarProgressColorNegative;
        }
    }

    public static class GUISection {
        /**
         * Keeps its own configuration object, so a reload's new snapshot reads the new file; any
         * OptionPath can be passed.
         */
        private final FileConfiguration config;

        private GUISection(FileConfiguration config) {
            this.config = config;
        }

        public int getInventoryLineCountOf(OptionPath optionPath) {
            return this.config.getInt(optionPath.getPath());
        }
    }

    public static class EconomySection {
        private final boolean active;
        private final EconomyType type;

        private EconomySection(FileConfiguration config) {
            this.active = config.getBoolean(OptionPath.ECONOMY__ACTIVITY.getPath());
            // The configured name is uppercased before valueOf, so its case doesn't matter; an
            // unknown name throws and fails the load.
            this.type = EconomyType.valueOf(config.getString(OptionPath.ECONOMY__TYPE.getPath()).toUpperCase());
        }

        public boolean isActive() {
            return this.active;
        }

        public EconomyType getType() {
            return this.type;
        }
    }
}
