// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import io.papermc.paper.event.player.PlayerUntrackEntityEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.RayTraceResult;

/**
 * A connected player (eyes 1.62 above the feet). Messages print as "[NAME] text". Entity
 * visibility (hideEntity/showEntity) and the resource packs sent are recorded per player.
 */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer, InventoryHolder {
    /** A resource pack sent with addResourcePack. */
    public record ResourcePackRequest(UUID id, String url, byte[] hash, String prompt, boolean force) {}

    private final String name;
    private final Inventory inventory = new Inventory(this, InventoryType.PLAYER, 36, null);
    private final Inventory crafting = new Inventory(null, InventoryType.CRAFTING, 5, null);
    private final Map<UUID, Set<String>> hiddenEntities = new HashMap<>();
    private final List<ResourcePackRequest> resourcePacks = new ArrayList<>();
    private InventoryView openView;
    private boolean op, sneaking, online;

    public Player(String name, Location location) {
        // Every player gets the offline-mode UUID derived from the name, which Bukkit gives only
        // on servers running in offline mode.
        super(EntityType.PLAYER, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    @Override public String getName() { return name; }
    public boolean isOnline() { return online; }
    /** Stand-in: set by the server when the player joins or quits. */
    public void setOnline(boolean online) { this.online = online; }
    @Override public boolean isOp() { return op; }
    public void setOp(boolean value) { this.op = value; }
    /** Operators have every permission, others none. */
    @Override public boolean hasPermission(String permission) { return op; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneak) { this.sneaking = sneak; }
    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

    /** The first solid block along the look direction within maxDistance, or null. */
    public RayTraceResult rayTraceBlocks(double maxDistance) {
        Location eye = getEyeLocation();
        return getWorld().rayTraceBlocks(eye, eye.getDirection(), maxDistance);
    }

    @Override
    public void sendMessage(String message) {
        if (message == null) return;
        for (String line : message.split("\n", -1)) Bukkit.getServer().print("[" + name + "] " + line);
    }

    /** The player's own storage and hotbar (the stand-in never fills it). */
    @Override public Inventory getInventory() { return inventory; }

    public InventoryView openInventory(Inventory inventory) {
        openView = new InventoryView(inventory, this.inventory, this);
        Bukkit.getServer().print("(" + name + " opens \"" + openView.getTitle() + "\", " + inventory.getSize() + " slots)");
        return openView;
    }

    public void closeInventory() {
        if (openView != null) Bukkit.getServer().print("(" + name + " closes \"" + openView.getTitle() + "\")");
        openView = null;
    }

    /** The open inventory's view; the player's own (crafting) view when none is open. */
    public InventoryView getOpenInventory() { return openView != null ? openView : new InventoryView(crafting, inventory, this); }

    /** Stand-in: whether an inventory other than the player's own is open. */
    public boolean hasInventoryOpen() { return openView != null; }

    /** Nothing to resend: the stand-in's views read the inventories directly. */
    /** The open view shows the inventories themselves, so there is nothing to send again. */
    public void updateInventory() {}

    /** Hides the entity from this player for the plug-in; the player untracks it if it was seen. */
    public void hideEntity(Plugin plugin, Entity entity) {
        if (entity == this) return;
        boolean wasVisible = canSee(entity);
        hiddenEntities.computeIfAbsent(entity.getUniqueId(), k -> new HashSet<>()).add(plugin.getName());
        if (wasVisible && entity.isValid() && entity.getWorld() == getWorld())
            Bukkit.getPluginManager().callEvent(new PlayerUntrackEntityEvent(this, entity));
    }

    /** Undoes hideEntity for that plug-in; visible again once no plug-in hides it. */
    public void showEntity(Plugin plugin, Entity entity) {
        // Unlike the server, nothing is sent back to the player when the entity becomes visible
        // again.
        Set<String> by = hiddenEntities.get(entity.getUniqueId());
        if (by != null && by.remove(plugin.getName()) && by.isEmpty()) hiddenEntities.remove(entity.getUniqueId());
    }

    public boolean canSee(Entity entity) { return !hiddenEntities.containsKey(entity.getUniqueId()); }

    public void addResourcePack(UUID id, String url, byte[] hash, String prompt, boolean force) {
        resourcePacks.add(new ResourcePackRequest(id, url, hash, prompt, force));
        Bukkit.getServer().print("(resource pack " + id + " sent to " + name + ": " + url + (force ? ", forced" : "") + ")");
    }

    /** Stand-in: the resource packs sent to this player, oldest first. */
    public List<ResourcePackRequest> getResourcePackRequests() { return new ArrayList<>(resourcePacks); }

    @Override public String toString() { return "Player{name=" + name + "}"; }
}
