// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.TranslatableComponent;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server: worlds, players, plug-ins, commands, scheduler and console output. The real API has
 * an interface here; the stand-in is a class that holds the state. Creating one makes it the
 * server that {@link Bukkit} answers with, with a fresh world, no players and no tasks.
 */
public class Server {
    private static final Pattern COLOR_CODES = Pattern.compile("(?i)[&\u00a7](#[0-9a-f]{6}|[0-9a-fk-orx])");

    private final File worldContainer;
    private final PrintStream out;
    private final Thread mainThread = Thread.currentThread();
    private final Logger logger;
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler;
    private final ConsoleCommandSender console;
    private final List<World> worlds = new ArrayList<>();
    private final Map<UUID, Player> online = new LinkedHashMap<>();
    private final Map<UUID, OfflinePlayer> known = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private int nextEntityId = 1;

    public Server(File worldContainer, PrintStream out) {
        this.worldContainer = worldContainer.getAbsoluteFile();
        this.out = out;
        this.logger = new Logger("Minecraft", null) {};
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override public void publish(LogRecord record) {
                if (!isLoggable(record)) return;
                print("[" + record.getLevel().getName() + "] " + FORMAT.formatMessage(record));
                if (record.getThrown() != null) { record.getThrown().printStackTrace(out); out.flush(); }
            }
            @Override public void flush() { out.flush(); }
            @Override public void close() { out.flush(); }
        });
        HandlerList.unregisterAll();
        Bukkit.setServer(this);
        this.pluginManager = new PluginManager(this);
        this.scheduler = new BukkitScheduler(this);
        this.console = new Console();
        worlds.add(new World("world"));
    }

    private static final Formatter FORMAT = new Formatter() {
        @Override public String format(LogRecord record) { return formatMessage(record); }
    };

    // ---- stand-in helpers ----

    /** Prints one line of server output, colour codes stripped. */
    public void print(String text) {
        out.println(stripColors(text));
        out.flush();
    }

    public PrintStream getOutput() { return out; }

    /** Removes '&' and '\u00a7' colour codes (and hex colours) from a text. */
    public static String stripColors(String text) {
        return text == null ? null : COLOR_CODES.matcher(text).replaceAll("");
    }

    /** The plain text of an adventure component (text and translation keys of it and its children). */
    public static String plainText(Component component) {
        if (component == null) return null;
        StringBuilder sb = new StringBuilder();
        if (component instanceof TextComponent text) sb.append(text.content());
        else if (component instanceof TranslatableComponent tr) sb.append(tr.key());
        for (Component child : component.children()) sb.append(plainText(child));
        return sb.toString();
    }

    public int nextEntityId() { return nextEntityId++; }

    public void addPlayer(Player player) {
        online.put(player.getUniqueId(), player);
        known.put(player.getUniqueId(), player);
    }

    public void removePlayer(Player player) { online.remove(player.getUniqueId()); }

    public void registerCommand(PluginCommand command) {
        commands.put(command.getName().toLowerCase(Locale.ROOT), command);
        for (String alias : command.getAliases()) commands.putIfAbsent(alias.toLowerCase(Locale.ROOT), command);
    }

    public Collection<PluginCommand> getPluginCommands() { return new ArrayList<>(new java.util.LinkedHashSet<>(commands.values())); }

    // ---- server API ----

    public String getName() { return "StandInServer"; }
    public String getBukkitVersion() { return "1.21.4-R0.1-SNAPSHOT"; }
    public String getMinecraftVersion() { return "1.21.4"; }
    public String getVersion() { return "StandIn (MC: " + getMinecraftVersion() + ")"; }
    public File getWorldContainer() { return worldContainer; }
    public Logger getLogger() { return logger; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public int getCurrentTick() { return (int) scheduler.getCurrentTick(); }
    public boolean isPrimaryThread() { return Thread.currentThread() == mainThread; }

    public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableList(new ArrayList<>(online.values())); }

    public List<World> getWorlds() { return new ArrayList<>(worlds); }

    public World getWorld(String name) {
        for (World w : worlds) if (w.getName().equalsIgnoreCase(name)) return w;
        return null;
    }

    public World getWorld(UUID uid) {
        for (World w : worlds) if (w.getUID().equals(uid)) return w;
        return null;
    }

    public Entity getEntity(UUID uuid) {
        for (World w : worlds) {
            Entity e = w.getEntity(uuid);
            if (e != null) return e;
        }
        return null;
    }

    public Player getPlayer(UUID id) { return online.get(id); }

    public Player getPlayerExact(String name) {
        for (Player p : online.values()) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Exact name first, then the online player whose name starts with it (shortest wins). */
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) return exact;
        Player found = null;
        String lower = name.toLowerCase(Locale.ROOT);
        for (Player p : online.values()) {
            if (p.getName().toLowerCase(Locale.ROOT).startsWith(lower)
                    && (found == null || p.getName().length() < found.getName().length())) found = p;
        }
        return found;
    }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        OfflinePlayer p = known.get(id);
        return p != null ? p : new UnknownPlayer(id, null);
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        for (OfflinePlayer p : known.values()) if (name.equalsIgnoreCase(p.getName())) return p;
        return new UnknownPlayer(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)), name);
    }

    public PluginCommand getPluginCommand(String name) {
        String key = name.toLowerCase(Locale.ROOT);
        int colon = key.indexOf(':');
        if (colon >= 0) key = key.substring(colon + 1);
        return commands.get(key);
    }

    /**
     * Runs a registered plug-in command (the first word is the command's name or alias); the game's
     * own "say" is known too and broadcasts "[Server] text" (or "[NAME] text").
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String line = commandLine.startsWith("/") ? commandLine.substring(1) : commandLine;
        String[] split = line.split(" ");
        String label = split[0].toLowerCase(Locale.ROOT);
        PluginCommand command = getPluginCommand(label);
        if (command == null && label.equals("say") && split.length > 1) {
            broadcastMessage("[" + (sender instanceof ConsoleCommandSender ? "Server" : sender.getName()) + "] " + line.substring(4));
            return true;
        }
        if (command == null || label.isEmpty()) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        String[] args = java.util.Arrays.copyOfRange(split, 1, split.length);
        try {
            command.execute(sender, label, args);
        } catch (CommandException ex) {
            logger.log(Level.SEVERE, "Command exception: /" + line, ex.getCause() != null ? ex.getCause() : ex);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    public int broadcastMessage(String message) {
        int count = 0;
        for (Player p : online.values()) { p.sendMessage(message); count++; }
        console.sendMessage(message);
        return count;
    }

    public Inventory createInventory(InventoryHolder owner, int size) {
        return createInventory(owner, size, InventoryType.CHEST.getDefaultTitle());
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size < 9 || size > 54 || size % 9 != 0)
            throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        return new Inventory(owner, InventoryType.CHEST, size, title);
    }

    public Inventory createInventory(InventoryHolder owner, int size, Component title) {
        return createInventory(owner, size, plainText(title));
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return new Inventory(owner, type, type.getDefaultSize(), type.getDefaultTitle());
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new Inventory(owner, type, type.getDefaultSize(), title);
    }

    private final class Console implements ConsoleCommandSender {
        @Override public void sendMessage(String message) { print(message); }
        @Override public void sendMessage(Component message) { print(plainText(message)); }
        @Override public String getName() { return "CONSOLE"; }
        @Override public boolean isOp() { return true; }
        @Override public void setOp(boolean value) { throw new UnsupportedOperationException("Cannot change operator status of server console"); }
        @Override public boolean hasPermission(String name) { return true; }
        @Override public Server getServer() { return Server.this; }
    }

    private record UnknownPlayer(UUID getUniqueId, String getName) implements OfflinePlayer {
        @Override public boolean isOnline() { return false; }
        @Override public Player getPlayer() { return null; }
        @Override public boolean isOp() { return false; }
    }
}
