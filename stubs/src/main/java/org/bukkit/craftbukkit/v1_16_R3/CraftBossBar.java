// Stand-in for the server side of the Bukkit API: a boss bar; what each of its players sees is printed as
// "[<player>] boss bar: ...".
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * Keeps a boss bar's title, progress, colour, style, visibility and players, and prints what each
 * player would see through the server instead of sending packets; unlike CraftBukkit, changing
 * colour or style reaches no player, and the flags given at creation are never stored.
 */
public class CraftBossBar implements BossBar {
    private final CraftServer server;
    private final List<Player> players = new ArrayList<>();
    private String title;
    private BarColor color;
    private BarStyle style;
    private double progress = 1.0;
    private boolean visible = true;

    public CraftBossBar(CraftServer server, String title, BarColor color, BarStyle style) {
        this.server = server;
        this.title = title == null ? "" : title;
        this.color = color;
        this.style = style;
    }

    private void show(Player player, String what) {
        server.show(player, "boss bar: " + what);
    }

    private void showAll(String what) {
        if (visible) players.forEach(player -> show(player, what));
    }

    private String shown() {
        return "shown \"" + ChatColor.stripColor(title) + "\" " + String.format(Locale.ROOT, "%.2f", progress);
    }

    private String hidden() { return "hidden \"" + ChatColor.stripColor(title) + "\""; }

    @Override
    public String getTitle() { return title; }

    @Override
    public void setTitle(String title) {
        String value = title == null ? "" : title;
        if (!value.equals(this.title)) {
            this.title = value;
            showAll("title \"" + ChatColor.stripColor(value) + "\"");
        }
    }

    @Override
    public double getProgress() { return progress; }

    @Override
    public void setProgress(double progress) {
        if (progress < 0.0 || progress > 1.0) throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
        if (progress != this.progress) {
            this.progress = progress;
            showAll("progress " + String.format(Locale.ROOT, "%.2f", progress));
        }
    }

    @Override
    public BarColor getColor() { return color; }

    @Override
    public void setColor(BarColor color) { this.color = color; }

    @Override
    public BarStyle getStyle() { return style; }

    @Override
    public void setStyle(BarStyle style) { this.style = style; }

    @Override
    public void addPlayer(Player player) {
        if (players.contains(player)) return;
        players.add(player);
        if (visible) show(player, shown());
    }

    @Override
    public void removePlayer(Player player) {
        if (players.remove(player) && visible) show(player, hidden());
    }

    /** Drops a player who left the server, without printing. */
    void forget(Player player) { players.remove(player); }

    @Override
    public void removeAll() { new ArrayList<>(players).forEach(this::removePlayer); }

    @Override
    public List<Player> getPlayers() { return new ArrayList<>(players); }

    @Override
    public boolean isVisible() { return visible; }

    @Override
    public void setVisible(boolean visible) {
        if (visible == this.visible) return;
        this.visible = visible;
        players.forEach(player -> show(player, visible ? shown() : hidden()));
    }
}
