// Stand-in for the server side of the Bukkit API: a world with time, weather and blocks. Changes are printed
// as "world <name>: <what> <value>". Its time stands still unless set.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.block.CraftBlock;
import org.bukkit.entity.Player;

/**
 * Holds a world's time, weather and blocks that exist only once asked for and start as air, unlike
 * generated terrain; the spawn is fixed at 0, 64, 0, and getBlockAt hands back one cached object
 * per coordinate where CraftBukkit makes a new one each call.
 */
public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final Map<String, CraftBlock> blocks = new HashMap<>();
    private long time;
    private boolean storm;
    private boolean thundering;
    private int weatherDuration;

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public CraftServer getServer() { return server; }

    @Override
    public String getName() { return name; }

    private void changed(String what, Object value) { server.print("world " + name + ": " + what + " " + value); }

    @Override
    public long getTime() { return time; }

    @Override
    public void setTime(long time) {
        long value = ((time % 24000) + 24000) % 24000;
        if (value != this.time) changed("time", value);
        this.time = value;
    }

    @Override
    public boolean hasStorm() { return storm; }

    @Override
    public void setStorm(boolean storm) {
        if (storm != this.storm) changed("storm", storm);
        this.storm = storm;
    }

    @Override
    public boolean isThundering() { return thundering; }

    @Override
    public void setThundering(boolean thundering) {
        if (thundering != this.thundering) changed("thundering", thundering);
        this.thundering = thundering;
    }

    @Override
    public int getWeatherDuration() { return weatherDuration; }

    @Override
    public void setWeatherDuration(int duration) {
        if (duration != weatherDuration) changed("weather duration", duration);
        this.weatherDuration = duration;
    }

    @Override
    public synchronized CraftBlock getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new CraftBlock(this, x, y, z));
    }

    @Override
    public CraftBlock getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

    @Override
    public List<Player> getPlayers() {
        return server.getOnlinePlayers().stream().filter(p -> p.getWorld() == this).collect(Collectors.toList());
    }

    @Override
    public String toString() { return "CraftWorld{name=" + name + "}"; }
}
