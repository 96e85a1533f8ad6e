// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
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
 * an interface; creating this class makes it the server {@link Bukkit} answers with: a fresh world
 * "world", no players, no tasks and no listeners.
 */
public class Server {
    private final File worldContainer;
    private final PrintStream out;
    private final Logger logger = new Logger("Minecraft", null) {};
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler(this);
    private final ConsoleCommandSender console = new Console();
    private final World world = new World("world");
    private final Map<UUID, Player> online = new LinkedHashMap<>();
    private final Map<UUID, OfflinePlayer> known = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private int nextEntityId = 1;

    public Server(File worldContainer, PrintStream out) {
        this.worldContainer = worldContainer.getAbsoluteFile();
        this.out = out;
        // Records reach only the handler added below, which prints "[LEVEL] message" and any stack
        // trace to the given stream, not in the real server's log format.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override public void publish(LogRecord record) {
                print("[" + record.getLevel().getName() + "] " + new SimpleFormatter().formatMessage(record));
                if (record.getThrown() != null) record.getThrown().printStackTrace(out);
            }
            @Override public void flush() { out.flush(); }
            @Override public void close() {}
        });
        // Listeners registered under any earlier server are dropped before this one takes over
        // Bukkit's static calls.
        HandlerList.unregisterAll();
        Bukkit.setServer(this);
    }

    /** Stand-in: prints one line of server output, colour codes stripped. */
    public void print(String text) {
        out.println(String.valueOf(text).replaceAll("(?i)[&\u00a7](#[0-9a-f]{6}|[0-9a-fk-orx])", ""));
        out.flush();
    }

    /** Stand-in: the plain text of an adventure component and its children. */
    public static String plainText(Component component) {
        StringBuilder sb = new StringBuilder(component instanceof TextComponent text ? text.content() : "");
        for (Component child : component.children()) sb.append(plainText(child));
        return sb.toString();
    }

    /** Stand-in: the id of the next entity created. */
    public int nextEntityId() { return nextEntityId++; }

    /** Stand-in: a player comes online (and is known from then on). */
    public void addPlayer(Player player) {
        online.put(player.getUniqueId(), player);
        known.put(player.getUniqueId(), player);
    }

    /** Stand-in: a player goes offline. */
    public void removePlayer(Player player) { online.remove(player.getUniqueId()); }

    /** Stand-in: registers a plug-in command under its name and aliases. */
    public void registerCommand(PluginCommand command) {
        // Only the bare name and aliases are stored, so a command is not found as
        // "pluginname:name", which the real command map also registers. A later command with the
        // same name replaces the earlier one, but an alias never displaces an existing entry.
        commands.put(command.getName().toLowerCase(Locale.ROOT), command);
        for (String alias : command.getAliases()) commands.putIfAbsent(alias.toLowerCase(Locale.ROOT), command);
    }

    public String getBukkitVersion() { return "1.21.4-R0.1-SNAPSHOT"; }
    public File getWorldContainer() { return worldContainer; }
    public Logger getLogger() { return logger; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    /**
     * This is a snapshot copy, so a collection a caller keeps does not see later joins or quits,
     * unlike the live read-only view the real server returns.
     */
    public Collection<? extends Player> getOnlinePlayers() { return List.copyOf(online.values()); }
    /**
     * This is always the single world "world", whereas a real server lists every loaded world.
     */
    public List<World> getWorlds() { return List.of(world); }
    public World getWorld(String name) { return world.getName().equalsIgnoreCase(name) ? world : null; }
    public Entity getEntity(UUID uuid) { return world.getEntity(uuid); }
    public Player getPlayer(UUID id) { return online.get(id); }

    public Player getPlayerExact(String name) {
        for (Player p : online.values()) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** Exact name first, then the online player whose name starts with it (shortest wins). */
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) return found;
        for (Player p : online.values()) {
            boolean matches = p.getName().toLowerCase(Locale.ROOT).startsWith(name.toLowerCase(Locale.ROOT));
            if (matches && (found == null || p.getName().length() < found.getName().length())) found = p;
        }
        return found;
    }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        OfflinePlayer p = known.get(id);
        return p != null ? p : new UnknownPlayer(id, null);
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        for (OfflinePlayer p : known.values()) if (name.equalsIgnoreCase(p.getName())) return p;
        return new UnknownPlayer(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase(Locale.ROOT)); }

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
            broadcastMessage("[" + (sender == console ? "Server" : sender.getName()) + "] " + line.substring(4));
            return true;
        }
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(split, 1, split.length));
        } catch (RuntimeException ex) {
            logger.log(Level.SEVERE, "Command exception: /" + line, ex);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    public int broadcastMessage(String message) {
        for (Player p : online.values()) p.sendMessage(message);
        console.sendMessage(message);
        return online.size();
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size < 9 || size > 54 || size % 9 != 0) throw new IllegalArgumentException("Size for custom inventory must be a multiple of 9 between 9 and 54 slots (got " + size + ")");
        return new Inventory(owner, InventoryType.CHEST, size, title);
    }

    private final class Console implements ConsoleCommandSender {
        @Override public void sendMessage(String message) { print(message); }
        @Override public String getName() { return "CONSOLE"; }
        @Override public boolean isOp() { return true; }
        @Override public boolean hasPermission(String name) { return true; }
    }

    private record UnknownPlayer(UUID getUniqueId, String getName) implements OfflinePlayer {}
}
