// Stand-in for the Bukkit API: only the members the plug-ins call.
package org.bukkit.boss;

public enum BarFlag { DARKEN_SKY, PLAY_BOSS_MUSIC, CREATE_FOG }
