// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here: the host itself.
package org.bukkit.server;

import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.CuboidRegion;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.logging.Level;
import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemDisplay;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The stand-in server: loads the plug-in of plugin.yml (data folder plugins/NAME under the working
 * folder), enables it, then handles console lines. WorldEdit, WorldGuard and PlaceholderAPI are
 * plain plug-ins. A new one replaces any previous server and its world, players, tasks, listeners,
 * WorldEdit sessions, WorldGuard regions and placeholder expansions.
 */
public class StandInServer extends Server {
    /** Console lines whose second word names an online player. */
    private static final Set<String> PLAYER_LINES = Set.of("quit", "tp", "sneak", "right", "rightentity", "left", "hotbar", "click", "inv", "select");

    /**
     * Operators live only in this object, so they stay operators through quit and rejoin but not
     * into a new server; a real server keeps them in ops.json.
     */
    private final Set<String> ops = new HashSet<>();
    private boolean stopped;

    public StandInServer(File workingFolder, PrintStream out) {
        super(workingFolder, out);
        WorldEdit.getInstance().getSessionManager().clear();
        WorldGuard.getInstance().getPlatform().getRegionContainer().unload();
        PlaceholderAPI.unregisterAll();
        // Empty plug-ins that carry only the WorldEdit and WorldGuard descriptions: nothing of
        // those plug-ins' own onEnable runs, and the main classes named in the descriptions are
        // never loaded.
        addPlugin(new JavaPlugin() {}, new PluginDescriptionFile("WorldEdit", "7.3.9", "com.sk89q.worldedit.bukkit.WorldEditPlugin"));
        addPlugin(new JavaPlugin() {}, new PluginDescriptionFile("WorldGuard", "7.0.12", "com.sk89q.worldguard.bukkit.WorldGuardPlugin"));
        addPlugin(new JavaPlugin() {
            @Override public void onDisable() { PlaceholderAPI.unregisterAll(); }
        }, new PluginDescriptionFile("PlaceholderAPI", "2.11.6", "me.clip.placeholderapi.PlaceholderAPIPlugin"));
    }

    private void addPlugin(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(this, description, new File(getWorldContainer(), "plugins/" + description.getName()));
        getPluginManager().addPlugin(plugin);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(System.getProperty("user.dir")), System.out);
        server.start();
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (echo && !line.isBlank()) server.print("> " + line);
            if (!server.line(line)) break;
        }
        server.stop();
    }

    /** Runs n ticks of the current server's scheduler. */
    public static void tick(int n) { org.bukkit.Bukkit.getScheduler().tick(n); }

    /** Loads the plug-in of plugin.yml (if any), registers its commands, then loads and enables every plug-in. */
    public StandInServer start() {
        try (InputStream yml = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            if (yml == null) {
                getLogger().warning("No plugin.yml on the class path: no plug-in to load");
            } else {
                PluginDescriptionFile description = new PluginDescriptionFile(yml);
                // The main class comes from this class path's own loader, not from a class loader
                // of its own as each plug-in gets on a real server.
                JavaPlugin plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
                addPlugin(plugin, description);
                // Commands are registered once here, before onLoad, and stay registered through
                // disable and reload; Bukkit registers plugin.yml commands when the plug-in is
                // enabled.
                for (Map.Entry<String, Map<?, ?>> e : description.getCommands().entrySet()) registerCommand(command(e.getKey(), e.getValue(), plugin));
            }
        } catch (Throwable ex) {
            getLogger().log(Level.SEVERE, "Could not load the plug-in of plugin.yml", ex);
        }
        for (Plugin p : getPluginManager().getPlugins()) {
            getLogger().info("[" + p.getName() + "] Loading " + p.getDescription().getFullName());
            p.onLoad();
        }
        // Enable order is just the order of adding (the three library plug-ins, then the
        // plugin.yml one); depend and softdepend entries are not consulted.
        for (Plugin p : getPluginManager().getPlugins()) getPluginManager().enablePlugin(p);
        getLogger().info("Done: " + getPluginManager().getPlugins().length + " plug-ins, world \"world\"");
        return this;
    }

    /** The command of plugin.yml with its usage, permission and aliases (a list). */
    private static PluginCommand command(String name, Map<?, ?> props, Plugin plugin) {
        PluginCommand c = new PluginCommand(name, plugin);
        // Only usage, permission and a list of aliases are read; description and
        // permission-message are ignored, and an alias written as a single string is dropped,
        // whereas Bukkit accepts a string there too.
        if (props.get("usage") != null) c.setUsage(props.get("usage").toString());
        if (props.get("permission") != null) c.setPermission(props.get("permission").toString());
        if (props.get("aliases") instanceof List<?> l) c.setAliases(l.stream().map(String::valueOf).toList());
        return c;
    }

    /** Disables the plug-ins (last loaded first); later calls do nothing. */
    public void stop() {
        // Unlike a real shutdown, players are neither kicked nor sent quit events and no world is
        // saved; only the plug-ins are disabled.
        if (stopped) return;
        stopped = true;
        getLogger().info("Stopping server");
        getPluginManager().disablePlugins();
    }

    /** Handles one console line; false once the line was "stop". */
    public boolean line(String raw) {
        String line = raw.trim();
        if (line.isEmpty() || line.startsWith("#")) return true;
        try {
            return handle(line);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
            print("(cannot read \"" + line + "\": " + ex.getMessage() + ")");
        } catch (RuntimeException ex) {
            getLogger().log(Level.SEVERE, "Error while handling the console line \"" + line + "\"", ex);
        }
        return true;
    }

    private boolean handle(String line) {
        if (line.startsWith("/")) {
            dispatchCommand(getConsoleSender(), line.substring(1));
            return true;
        }
        String[] a = line.split("\\s+");
        if (a[0].endsWith(":") && a[0].length() > 1) {
            Player p = player(a[0].substring(0, a[0].length() - 1));
            if (p != null) playerTypes(p, line.substring(line.indexOf(':') + 1).trim());
            return true;
        }
        String word = a[0].toLowerCase(Locale.ROOT);
        Player p = PLAYER_LINES.contains(word) ? player(a[1]) : null;
        if (PLAYER_LINES.contains(word) && p == null) return true;
        switch (word) {
            case "join" -> join(a[1], a.length > 2 && a[2].equalsIgnoreCase("op"));
            case "quit" -> quit(p);
            case "tp" -> tp(p, a);
            case "sneak" -> sneak(p, a[2].equalsIgnoreCase("on"));
            case "right" -> right(p);
            case "rightentity" -> rightEntity(p);
            case "left" -> getPluginManager().callEvent(new PlayerAnimationEvent(p));
            case "hotbar" -> hotbar(p, Integer.parseInt(a[2]), Integer.parseInt(a[3]));
            case "click" -> click(p, Integer.parseInt(a[2]), a.length > 3 ? a[3] : "LEFT");
            case "inv" -> inv(p);
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "entities" -> entities();
            case "block" -> block(a);
            case "select" -> select(p, a);
            case "region" -> region(a);
            case "papi" -> papi(a[1], line.split("\\s+", 3).length > 2 ? line.split("\\s+", 3)[2] : "");
            case "reload" -> reload();
            case "stop" -> { stop(); return false; }
            default -> print("Unknown console line: " + line);
        }
        return true;
    }

    private Player player(String name) {
        Player p = getPlayerExact(name);
        if (p == null) print("(no player " + name + " online)");
        return p;
    }

    /** A player joins at the world's spawn (0.5 64 0.5, on the stone); "op" makes them an operator. */
    public Player join(String name, boolean op) {
        if (getPlayerExact(name) != null) { print("(" + name + " is already online)"); return getPlayerExact(name); }
        World world = getWorlds().get(0);
        Player p = new Player(name, world.getSpawnLocation());
        if (op) ops.add(name.toLowerCase(Locale.ROOT));
        p.setOp(ops.contains(name.toLowerCase(Locale.ROOT)));
        p.setOnline(true);
        world.addEntity(p);
        addPlayer(p);
        PlayerJoinEvent event = new PlayerJoinEvent(p, "\u00a7e" + name + " joined the game");
        getPluginManager().callEvent(event);
        print(event.getJoinMessage());
        return p;
    }

    private void quit(Player p) {
        PlayerQuitEvent event = new PlayerQuitEvent(p, "\u00a7e" + p.getName() + " left the game");
        getPluginManager().callEvent(event);
        print(event.getQuitMessage());
        p.closeInventory();
        p.leaveVehicle();
        p.eject();
        p.setOnline(false);
        p.getWorld().forgetEntity(p);
        removePlayer(p);
    }

    private void tp(Player p, String[] a) {
        Location from = p.getLocation();
        Location to = new Location(p.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]),
                a.length > 5 ? Float.parseFloat(a[5]) : from.getYaw(), a.length > 6 ? Float.parseFloat(a[6]) : from.getPitch());
        // The console teleport reaches listeners as a PlayerMoveEvent, so a listener may cancel it
        // or change its destination before the player is moved.
        PlayerMoveEvent event = new PlayerMoveEvent(p, from, to);
        getPluginManager().callEvent(event);
        if (event.isCancelled() || !p.teleport(event.getTo())) { print("(" + p.getName() + " cannot be moved)"); return; }
        Location l = p.getLocation();
        print("Teleported " + p.getName() + " to " + num(l.getX()) + ", " + num(l.getY()) + ", " + num(l.getZ()) + " (yaw " + num(l.getYaw()) + ", pitch " + num(l.getPitch()) + ")");
    }

    private void sneak(Player p, boolean on) {
        PlayerToggleSneakEvent event = new PlayerToggleSneakEvent(p, on);
        getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        p.setSneaking(on);
        if (on && p.leaveVehicle()) print("(" + p.getName() + " dismounts)");
    }

    private void playerTypes(Player p, String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, text);
            getPluginManager().callEvent(event);
            if (!event.isCancelled()) dispatchCommand(p, event.getMessage().substring(1));
        } else {
            // The chat event is marked asynchronous but is called on the console thread, which
            // works only because this stub's callEvent has no thread check.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, p, text, new HashSet<>(getOnlinePlayers()));
            getPluginManager().callEvent(event);
            if (!event.isCancelled()) print(String.format(event.getFormat(), p.getName(), event.getMessage()));
        }
    }

    /** A right click with an empty hand (the stand-in's players hold nothing). */
    private void right(Player p) {
        getPluginManager().callEvent(new PlayerInteractEvent(p, p.rayTraceBlocks(5) != null ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR));
    }

    private void rightEntity(Player p) {
        Location eye = p.getEyeLocation();
        Entity nearest = null;
        double best = 5;
        for (Entity e : p.getWorld().getEntities()) {
            double d = e.getLocation().distance(eye);
            if (e != p && d <= best) { best = d; nearest = e; }
        }
        if (nearest == null) print("(no entity within 5 blocks of " + p.getName() + ")");
        else getPluginManager().callEvent(new PlayerInteractAtEntityEvent(p));
    }

    private void hotbar(Player p, int from, int to) {
        if (from < 0 || from > 8 || to < 0 || to > 8) print("(hotbar slots are 0 to 8)");
        else getPluginManager().callEvent(new PlayerItemHeldEvent(p, from, to));
    }

    private void click(Player p, int rawSlot, String type) {
        ClickType click = ClickType.valueOf(type.toUpperCase(Locale.ROOT));
        InventoryView view = p.getOpenInventory();
        boolean outside = rawSlot == InventoryView.OUTSIDE;
        if (!outside && view.getInventory(rawSlot) == null) { print("(slot " + rawSlot + " is not in the open inventory)"); return; }
        getPluginManager().callEvent(new InventoryClickEvent(view, rawSlot, click));
    }

    private void inv(Player p) {
        if (!p.hasInventoryOpen()) { print("(" + p.getName() + " has no inventory open)"); return; }
        InventoryView view = p.getOpenInventory();
        print("Inventory of " + p.getName() + ": \"" + view.getTitle() + "\" (" + view.getTopInventory().getSize() + " slots)");
        for (int i = 0; i < view.getTopInventory().getSize(); i++) {
            ItemStack item = view.getTopInventory().getItem(i);
            if (item == null) continue;
            ItemMeta meta = item.getItemMeta();
            print("  slot " + i + ": " + item.getAmount() + "x " + item.getType() + (meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : ""));
            if (meta.hasLore()) for (String lore : meta.getLore()) print("      " + lore);
        }
    }

    /** Prints each entity: id, type, place, item, name, passengers, persistent data, who it is hidden from. */
    private void entities() {
        List<Entity> list = getWorlds().get(0).getEntities();
        print(list.size() + " entities in world:");
        for (Entity e : list) {
            Location l = e.getLocation();
            StringBuilder sb = new StringBuilder("  #" + e.getEntityId() + " " + e.getType() + (e instanceof Player p ? " " + p.getName() : "")
                    + " at " + num(l.getX()) + " " + num(l.getY()) + " " + num(l.getZ()) + " yaw " + num(l.getYaw()) + " pitch " + num(l.getPitch()));
            if (e instanceof ItemDisplay d) {
                ItemMeta meta = d.getItemStack().getItemMeta();
                sb.append(" item=").append(d.getItemStack().getType());
                if (meta != null && meta.hasItemModel()) sb.append(" model=").append(meta.getItemModel());
            }
            if (e.customName() != null) sb.append(" name=\"").append(plainText(e.customName())).append('"');
            if (e.isInvisible()) sb.append(" invisible");
            if (!e.getSettings().isEmpty()) sb.append(" settings=").append(e.getSettings());
            if (!e.getPassengers().isEmpty()) {
                StringJoiner j = new StringJoiner(",", " passengers=[", "]");
                for (Entity pass : e.getPassengers()) j.add("#" + pass.getEntityId());
                sb.append(j);
            }
            if (!e.getPersistentDataContainer().isEmpty()) sb.append(" tags=").append(e.getPersistentDataContainer());
            List<String> hiddenFrom = new ArrayList<>();
            for (Player p : getOnlinePlayers()) if (!p.canSee(e)) hiddenFrom.add(p.getName());
            if (!hiddenFrom.isEmpty()) sb.append(" hiddenFrom=").append(hiddenFrom);
            print(sb.toString());
        }
    }

    private void block(String[] a) {
        Material m = Material.matchMaterial(a[4]);
        if (m == null || !m.isBlock()) { print("(unknown block material " + a[4] + ")"); return; }
        Block b = getWorlds().get(0).getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
        b.setType(m);
        print("Block " + b.getX() + " " + b.getY() + " " + b.getZ() + " is now " + m);
    }

    private void select(Player p, String[] a) {
        CuboidRegion region = new CuboidRegion(BukkitAdapter.adapt(p.getWorld()), point(a, 2), point(a, 5));
        WorldEdit.getInstance().getSessionManager().get(BukkitAdapter.adapt(p)).setSelection(region.getWorld(), region);
        print("(" + p.getName() + " selected " + region.getMinimumPoint() + " - " + region.getMaximumPoint() + ", " + region.getVolume() + " blocks)");
    }

    private void region(String[] a) {
        World world = getWorld(a[1]);
        if (world == null) { print("(no world " + a[1] + ")"); return; }
        ProtectedCuboidRegion region = new ProtectedCuboidRegion(a[2], point(a, 3), point(a, 6));
        WorldGuard.getInstance().getPlatform().getRegionContainer().get(BukkitAdapter.adapt(world)).addRegion(region);
        print("(region " + region.getId() + " in " + world.getName() + ": " + region.getMinimumPoint() + " - " + region.getMaximumPoint() + ")");
    }

    private static BlockVector3 point(String[] a, int i) {
        return BlockVector3.at(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private void papi(String name, String text) {
        Player online = getPlayerExact(name);
        print(PlaceholderAPI.setPlaceholders(online != null ? online : getOfflinePlayer(name), text));
    }

    /** Disables every plug-in (their tasks and listeners go), re-reads their config.yml and enables them again; the world stays. */
    public void reload() {
        // Unlike a real reload, the same plug-in instances are kept: no class is loaded anew and
        // onLoad is not called again.
        getPluginManager().disablePlugins();
        for (Plugin p : getPluginManager().getPlugins()) {
            p.reloadConfig();
            getPluginManager().enablePlugin(p);
        }
        getLogger().info("Reload complete.");
    }

    private static String num(double d) {
        String s = String.format(Locale.ROOT, "%.3f", d).replaceAll("0+$", "");
        return s.endsWith(".") ? s + "0" : s;
    }
}
