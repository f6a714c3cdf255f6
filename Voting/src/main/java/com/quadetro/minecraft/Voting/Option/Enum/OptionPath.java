/*
 * Holds the nineteen dotted config keys, grouped under the Round, Visual, GUI and Economy sections
 * that VotingOptions builds. For example, ROUND__PAUSE__GLOBAL__ACTIVITY maps to
 * "Round.Pause.Global.Activity".
 */
package com.quadetro.minecraft.Voting.Option.Enum;

/**
 * Keys of the options in config.yml; "__" in a name stands for a level of the path.
 */
public enum OptionPath {

    ROUND__DURATION("Round.Duration"),
    ROUND__MIN_PLAYERS("Round.MinPlayers"),
    /**
     * Each pause kind has an on/off flag and a separate duration.
     */
    ROUND__PAUSE__GLOBAL__ACTIVITY("Round.Pause.Global.Activity"),
    ROUND__PAUSE__GLOBAL__DURATION("Round.Pause.Global.Duration"),
    ROUND__PAUSE__PERSONAL__ACTIVITY("Round.Pause.Personal.Activity"),
    ROUND__PAUSE__PERSONAL__DURATION("Round.Pause.Personal.Duration"),
    ROUND__TIME_CHANGE_ANIMATION__ACTIVITY("Round.TimeChangeAnimation.Activity"),
    ROUND__TIME_CHANGE_ANIMATION__SPEED("Round.TimeChangeAnimation.Speed"),

    /**
     * Joins the parts of every localized message.
     */
    VISUAL__MESSAGE_JOINING_CHAR("Visual.MessageJoiningChar"),
    VISUAL__DATE_TIME_FORMAT("Visual.DateTimeFormat"),
    VISUAL__INFO_INTERVALS("Visual.InfoIntervals"),
    VISUAL__ACTION_BAR__PROGRESS__CHAR("Visual.ActionBar.Progress.Char"),
    VISUAL__ACTION_BAR__PROGRESS__COUNT("Visual.ActionBar.Progress.Count"),
    VISUAL__ACTION_BAR__PROGRESS__COLOR__POSITIVE("Visual.ActionBar.Progress.Color.Positive"),
    VISUAL__ACTION_BAR__PROGRESS__COLOR__NEGATIVE("Visual.ActionBar.Progress.Color.Negative"),

    /**
     * These are read on demand through GUISection rather than stored when the options load.
     */
    GUI__BASE__VOTING_UNIT__LINE_COUNT("GUI.Base.VotingUnitGUI.LineCount"),
    GUI__BASE__VOTING_VOTE__LINE_COUNT("GUI.Base.VotingVoteGUI.LineCount"),

    ECONOMY__ACTIVITY("Economy.Activity"),
    ECONOMY__TYPE("Economy.Type");

    private final String path;

    OptionPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }
}
