// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import io.papermc.paper.event.player.PlayerUntrackEntityEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.kyori.adventure.text.Component;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

/**
 * A connected player. Messages print as "[NAME] text". Entity visibility (hideEntity/showEntity)
 * and the resource packs sent are recorded per player.
 */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    /** A resource pack sent with addResourcePack. */
    public record ResourcePackRequest(UUID id, String url, byte[] hash, String prompt, boolean force) {}

    private final String name;
    private final Map<UUID, Set<String>> hiddenEntities = new HashMap<>();
    private final List<ResourcePackRequest> resourcePacks = new ArrayList<>();
    private final List<PermissionAttachment> attachments = new ArrayList<>();
    private boolean op, sneaking, online;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    @Override public String getName() { return name; }
    public String getDisplayName() { return name; }
    @Override public double getEyeHeight() { return 1.62; }
    @Override public boolean isOnline() { return online; }
    @Override public Player getPlayer() { return online ? this : null; }
    /** Stand-in: set by the server when the player joins or quits. */
    public void setOnline(boolean online) { this.online = online; }

    @Override public void sendMessage(String message) {
        if (message == null) return;
        for (String line : message.split("\n", -1)) Bukkit.getServer().print("[" + name + "] " + line);
    }

    @Override public void sendMessage(Component message) { sendMessage(Server.plainText(message)); }

    @Override public boolean isOp() { return op; }
    @Override public void setOp(boolean value) { this.op = value; }

    /** An explicit attachment value wins; otherwise operators have every permission. */
    @Override public boolean hasPermission(String permission) {
        for (int i = attachments.size() - 1; i >= 0; i--) {
            Boolean value = attachments.get(i).getPermissions().get(permission.toLowerCase(java.util.Locale.ROOT));
            if (value != null) return value;
        }
        return op;
    }

    public boolean isPermissionSet(String permission) {
        for (PermissionAttachment a : attachments) if (a.getPermissions().containsKey(permission.toLowerCase(java.util.Locale.ROOT))) return true;
        return false;
    }

    public PermissionAttachment addAttachment(Plugin plugin) {
        PermissionAttachment attachment = new PermissionAttachment(plugin, this);
        attachments.add(attachment);
        return attachment;
    }

    public PermissionAttachment addAttachment(Plugin plugin, String permission, boolean value) {
        PermissionAttachment attachment = addAttachment(plugin);
        attachment.setPermission(permission, value);
        return attachment;
    }

    public boolean removeAttachment(PermissionAttachment attachment) { return attachments.remove(attachment); }

    public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }

    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneak) { this.sneaking = sneak; }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        InventoryView view = super.openInventory(inventory);
        Bukkit.getServer().print("(" + name + " opens \"" + view.getTitle() + "\", " + inventory.getSize() + " slots)");
        return view;
    }

    @Override
    public void closeInventory() {
        if (hasInventoryOpen()) Bukkit.getServer().print("(" + name + " closes \"" + getOpenInventory().getTitle() + "\")");
        super.closeInventory();
    }

    /** The stand-in's inventories are live objects, so there is nothing to resend to a client. */
    public void updateInventory() {
        // views read the inventories directly
    }

    /** Hides the entity from this player for the plug-in; the player untracks it if it was seen. */
    public void hideEntity(Plugin plugin, Entity entity) {
        if (entity == this || entity == null) return;
        boolean wasVisible = canSee(entity);
        hiddenEntities.computeIfAbsent(entity.getUniqueId(), k -> new LinkedHashSet<>()).add(plugin.getName());
        if (wasVisible && entity.isValid() && entity.getWorld() == getWorld())
            Bukkit.getPluginManager().callEvent(new PlayerUntrackEntityEvent(this, entity));
    }

    /** Undoes hideEntity for that plug-in; visible again once no plug-in hides it. */
    public void showEntity(Plugin plugin, Entity entity) {
        Set<String> by = hiddenEntities.get(entity.getUniqueId());
        if (by == null) return;
        by.remove(plugin.getName());
        if (by.isEmpty()) hiddenEntities.remove(entity.getUniqueId());
    }

    public boolean canSee(Entity entity) { return !hiddenEntities.containsKey(entity.getUniqueId()); }

    public void addResourcePack(UUID id, String url, byte[] hash, String prompt, boolean force) {
        resourcePacks.add(new ResourcePackRequest(id, url, hash, prompt, force));
        Bukkit.getServer().print("(resource pack " + id + " sent to " + name + ": " + url + (force ? ", forced" : "")
                + (prompt == null || prompt.isEmpty() ? "" : ", prompt \"" + prompt + "\"") + ")");
    }

    /** Stand-in: the resource packs sent to this player, oldest first. */
    public List<ResourcePackRequest> getResourcePackRequests() { return new ArrayList<>(resourcePacks); }

    @Override public String toString() { return "Player{name=" + name + "}"; }
}
