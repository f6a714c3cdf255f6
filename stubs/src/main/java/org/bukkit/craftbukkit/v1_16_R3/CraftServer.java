// Stand-in for the Minecraft server behind the Bukkit API: loads and runs plug-ins, handles console lines and
// prints everything players would see through one sink (System.out and a list kept for tests).
package org.bukkit.craftbukkit.v1_16_R3;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Function;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.remote.RemoteServers;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class CraftServer implements Server {
    /** Run by start(), after the server is set up and before plug-ins load (e.g. to start remote stand-ins). */
    public static final List<Consumer<CraftServer>> STARTUP_HOOKS = new CopyOnWriteArrayList<>();

    static {
        STARTUP_HOOKS.add(RemoteServers::start);
    }

    private final Path root;
    private final boolean onlineMode = Boolean.parseBoolean(System.getProperty("host.onlineMode", "true"));
    private final List<String> output = new ArrayList<>();
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler(this);
    private final ServicesManager servicesManager = new ServicesManager();
    private final CraftConsoleSender console = new CraftConsoleSender(this);
    private final CraftEconomy economy = new CraftEconomy();
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final List<CraftBossBar> bossBars = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, Map<String, Boolean>> permissions = new HashMap<>();
    private volatile boolean running = true;
    /** Gives a joining player's profile by name; a startup hook may replace it. */
    public Function<String, GameProfile> profiles = this::defaultProfile;

    private CraftServer(Path root) {
        this.root = root;
        for (String name : new String[] {"world", "world_nether"}) worlds.put(name, new CraftWorld(this, name));
    }

    /** Creates the server, makes it Bukkit's, registers the Vault economy, runs the hooks, loads and enables the plug-ins. */
    public static CraftServer start(Path root, Path... plugins) {
        CraftServer server = new CraftServer(root);
        Bukkit.setServer(server);
        server.servicesManager.register(Economy.class, server.economy, null, ServicePriority.Normal);
        STARTUP_HOOKS.forEach(hook -> hook.accept(server));
        List<File> files = Arrays.stream(plugins).map(Path::toFile).toList();
        server.pluginManager.loadPlugins(files).forEach(server.pluginManager::enablePlugin);
        return server;
    }

    public Path getRoot() { return root; }

    public boolean isRunning() { return running; }

    public void shutdown() {
        print("Stopping the server");
        pluginManager.disablePlugins();
        running = false;
    }

    public void tick(int n) { scheduler.tick(n); }

    public CraftEconomy getEconomy() { return economy; }

    // ---- output sink

    public void print(String line) {
        synchronized (output) {
            output.add(line);
        }
        System.out.println(line);
    }

    public void error(String message, Throwable t) {
        print("ERROR " + message + ": " + t);
        t.printStackTrace();
    }

    /** What a player sees: each line as "[<name>] <text>", colour codes stripped. */
    public void show(Player player, String text) { printLines("[" + player.getName() + "] ", text); }

    /** Each line of the text, colour codes stripped, after the prefix. */
    void printLines(String prefix, String text) {
        for (String line : ChatColor.stripColor(text).split("\n", -1)) print(prefix + line);
    }

    public List<String> getOutput() {
        synchronized (output) {
            return new ArrayList<>(output);
        }
    }

    public void clearOutput() {
        synchronized (output) {
            output.clear();
        }
    }

    // ---- console lines

    /** Handles one console line: a host line (join, quit, as, click, op, perm, money, tick, sign, world, stop) or a console command. */
    public void console(String line) {
        String trimmed = line.trim();
        String[] p = trimmed.split("\\s+", 3);
        if (p[0].isEmpty()) return;
        try {
            switch (p[0].toLowerCase(Locale.ROOT)) {
                case "join" -> join(p[1], p.length > 2 ? p[2].trim() : "world");
                case "quit" -> {
                    CraftPlayer player = online(p[1]);
                    if (player != null) quit(player);
                }
                case "as" -> {
                    CraftPlayer player = online(p[1]);
                    if (player != null) dispatchCommand(player, p[2].startsWith("/") ? p[2].substring(1) : p[2]);
                }
                case "click" -> {
                    CraftPlayer player = online(p[1]);
                    if (player != null) click(player, Integer.parseInt(p[2].trim()));
                }
                case "op" -> setOp(p[1], true);
                case "perm" -> {
                    String[] args = p[2].trim().split("\\s+");
                    permissions.computeIfAbsent(key(p[1]), k -> new HashMap<>()).put(key(args[0]), Boolean.parseBoolean(args[1]));
                }
                case "money" -> economy.setBalance(p[1], Double.parseDouble(p[2].trim()));
                case "tick" -> tick(Integer.parseInt(p[1]));
                case "sign" -> {
                    String[] xyz = p[2].trim().split("\\s+");
                    CraftWorld world = worlds.get(p[1]);
                    if (world == null) print("No world named " + p[1]);
                    else world.getBlockAt(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])).setType(Material.OAK_SIGN);
                }
                case "world" -> {
                    CraftPlayer player = online(p[1]);
                    if (player != null) changeWorld(player, p[2].trim());
                }
                case "stop" -> shutdown();
                default -> dispatchCommand(console, trimmed.startsWith("/") ? trimmed.substring(1) : trimmed);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            print("Bad console line: " + line);
        }
    }

    private static String key(String name) { return name.toLowerCase(Locale.ROOT); }

    private CraftPlayer online(String name) {
        CraftPlayer player = players.get(key(name));
        if (player == null) print("No player named " + name + " is online");
        return player;
    }

    private void join(String name, String worldName) {
        CraftWorld world = worlds.get(worldName);
        if (players.containsKey(key(name))) {
            print(name + " is already online");
        } else if (world == null) {
            print("No world named " + worldName);
        } else {
            CraftPlayer player = new CraftPlayer(this, profiles.apply(name), world);
            players.put(key(name), player);
            print(name + " joined the game");
            pluginManager.callEvent(new PlayerJoinEvent(player));
        }
    }

    /** Offline mode: Minecraft's offline UUID. Online mode: a UUID from the name and a textures property. */
    private GameProfile defaultProfile(String name) {
        String seed = (onlineMode ? "OnlinePlayer:" : "OfflinePlayer:") + name;
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)), name);
        if (onlineMode) {
            Base64.Encoder base64 = Base64.getEncoder();
            String textures = "{\"profileId\":\"" + profile.getId().toString().replace("-", "") + "\",\"profileName\":\""
                    + name + "\",\"textures\":{}}";
            profile.getProperties().put("textures", new Property("textures",
                    base64.encodeToString(textures.getBytes(StandardCharsets.UTF_8)),
                    base64.encodeToString(("stand-in signature of " + name).getBytes(StandardCharsets.UTF_8))));
        }
        return profile;
    }

    private void quit(CraftPlayer player) {
        player.closeInventory();
        print(player.getName() + " left the game");
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(key(player.getName()));
        bossBars.forEach(bar -> bar.forget(player));
    }

    private void click(CraftPlayer player, int rawSlot) {
        InventoryView view = player.getOpenInventory();
        if (rawSlot < 0 || rawSlot >= view.getTopInventory().getSize() + view.getBottomInventory().getSize()) {
            print("Slot " + rawSlot + " is out of range");
            return;
        }
        pluginManager.callEvent(new InventoryClickEvent(view, rawSlot));
    }

    private void changeWorld(CraftPlayer player, String worldName) {
        CraftWorld world = worlds.get(worldName);
        if (world == null) {
            print("No world named " + worldName);
            return;
        }
        World from = player.getWorld();
        player.moveTo(world);
        print(player.getName() + " moved to " + worldName);
        pluginManager.callEvent(new PlayerChangedWorldEvent(player, from));
    }

    // ---- permissions and commands

    public boolean isOp(String name) { return ops.contains(key(name)); }

    public void setOp(String name, boolean op) {
        if (op) ops.add(key(name));
        else ops.remove(key(name));
    }

    /** Set by the console line "perm", else the plugin.yml default, else operators only. */
    public boolean hasPermission(Player player, String node) {
        Boolean set = permissions.getOrDefault(key(player.getName()), Map.of()).get(key(node));
        if (set != null) return set;
        Permission permission = pluginManager.getPermission(node);
        return permission != null ? permission.getDefault().getValue(player.isOp()) : player.isOp();
    }

    /** Registers the commands of a plug-in's plugin.yml under their names, "<plugin>:<name>" and aliases. */
    public void registerCommands(Plugin plugin) {
        PluginDescriptionFile description = plugin.getDescription();
        description.getCommands().forEach((name, properties) -> {
            PluginCommand command = new PluginCommand(name, plugin);
            command.setDescription(Objects.toString(properties.get("description"), null));
            command.setUsage(Objects.toString(properties.get("usage"), null));
            command.setAliases(PluginDescriptionFile.strings(properties.get("aliases")));
            command.setPermission(Objects.toString(properties.get("permission"), null));
            command.setPermissionMessage(Objects.toString(properties.get("permission-message"), null));
            commands.put(key(name), command);
            commands.put(key(description.getName()) + ":" + key(name), command);
            command.getAliases().forEach(alias -> commands.putIfAbsent(key(alias), command));
        });
    }

    @Override
    public PluginCommand getPluginCommand(String name) { return commands.get(key(name)); }

    /** Prints the command, then runs it; an unknown command tells the sender so. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        print((sender instanceof ConsoleCommandSender ? "console" : "[" + sender.getName() + "]") + " issued command: /" + commandLine);
        String[] parts = commandLine.split(" ");
        PluginCommand command = commands.get(key(parts[0]));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable t) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            error("Unhandled exception executing '" + commandLine + "' in " + command.getPlugin().getDescription().getFullName(), t);
        }
        return true;
    }

    // ---- Server

    @Override
    public String getName() { return "CraftBukkit"; }

    @Override
    public String getVersion() { return "stand-in (MC: 1.16.5)"; }

    @Override
    public String getBukkitVersion() { return "1.16.5-R0.1-SNAPSHOT"; }

    @Override
    public boolean getOnlineMode() { return onlineMode; }

    @Override
    public SimplePluginManager getPluginManager() { return pluginManager; }

    @Override
    public BukkitScheduler getScheduler() { return scheduler; }

    @Override
    public ServicesManager getServicesManager() { return servicesManager; }

    @Override
    public ConsoleCommandSender getConsoleSender() { return console; }

    @Override
    public Collection<? extends Player> getOnlinePlayers() { return List.copyOf(players.values()); }

    @Override
    public Player getPlayerExact(String name) { return players.get(key(name)); }

    /** The exact name, else the online player whose name starts with it (the shortest such name). */
    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) return exact;
        return players.values().stream().filter(p -> key(p.getName()).startsWith(key(name)))
                .min(Comparator.comparingInt(p -> p.getName().length())).orElse(null);
    }

    @Override
    public Player getPlayer(UUID id) {
        return players.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public World getWorld(String name) {
        return worlds.values().stream().filter(w -> w.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public List<World> getWorlds() { return new ArrayList<>(worlds.values()); }

    @Override
    public Inventory createInventory(InventoryHolder holder, int size) { return createInventory(holder, size, "Chest"); }

    @Override
    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        if (size < 9 || size > 54 || size % 9 != 0) {
            throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        }
        return new Inventory(holder, size, title);
    }

    @Override
    public BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        CraftBossBar bar = new CraftBossBar(this, title, color, style);
        bossBars.add(bar);
        return bar;
    }
}
