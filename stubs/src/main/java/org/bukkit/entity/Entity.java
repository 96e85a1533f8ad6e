// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import io.papermc.paper.event.player.PlayerUntrackEntityEvent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import net.kyori.adventure.text.Component;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * An entity of a world. The real API has an interface hierarchy; the stand-in uses classes
 * (Entity > Display > ItemDisplay/TextDisplay, Entity > Minecart > StorageMinecart,
 * Entity > LivingEntity > HumanEntity > Player). Generic types are plain Entity/LivingEntity.
 */
public class Entity {
    private static int fallbackId = 1_000_000;

    private final EntityType type;
    private final UUID uuid;
    private final int entityId;
    private final PersistentDataContainer persistentData = new PersistentDataContainer();
    private final Set<String> scoreboardTags = new LinkedHashSet<>();
    private final List<Entity> passengers = new ArrayList<>();
    private Location location;
    private Entity vehicle;
    private boolean removed, invisible, invulnerable, silent, gravity = true, persistent = true, customNameVisible, glowing;
    private Component customName;

    public Entity(EntityType type, Location location) { this(type, location, UUID.randomUUID()); }

    protected Entity(EntityType type, Location location, UUID uuid) {
        this.type = type;
        this.uuid = uuid;
        this.location = location.clone();
        Server server = Bukkit.getServer();
        this.entityId = server != null ? server.nextEntityId() : fallbackId++;
    }

    public UUID getUniqueId() { return uuid; }
    public int getEntityId() { return entityId; }
    public EntityType getType() { return type; }
    public Location getLocation() { return location.clone(); }

    public Location getLocation(Location loc) {
        if (loc == null) return null;
        loc.setWorld(location.getWorld()); loc.setX(location.getX()); loc.setY(location.getY()); loc.setZ(location.getZ());
        loc.setYaw(location.getYaw()); loc.setPitch(location.getPitch());
        return loc;
    }

    public World getWorld() { return location.getWorld(); }
    public Server getServer() { return Bukkit.getServer(); }

    /** Fails (false) for a removed entity or one carrying passengers; a rider leaves its vehicle first. */
    public boolean teleport(Location target) {
        if (removed || !passengers.isEmpty() || target == null || target.getWorld() == null) return false;
        if (vehicle != null) leaveVehicle();
        moveTo(target);
        return true;
    }

    public CompletableFuture<Boolean> teleportAsync(Location target) { return CompletableFuture.completedFuture(teleport(target)); }

    /** Stand-in: sets the position (changing the world's entity list when the world changes). */
    protected void moveTo(Location target) {
        World old = location.getWorld();
        location = target.clone();
        if (old != target.getWorld() && old != null && old.getEntity(uuid) == this) {
            old.forgetEntity(this);
            target.getWorld().addEntity(this);
        }
        for (Entity p : passengers) p.moveTo(rideLocation(p));
    }

    private Location rideLocation(Entity passenger) {
        Location l = location.clone();
        l.setYaw(passenger.location.getYaw());
        l.setPitch(passenger.location.getPitch());
        return l;
    }

    /** Removes the entity from its world; every player who could see it gets PlayerUntrackEntityEvent. */
    public void remove() {
        if (removed) return;
        removed = true;
        eject();
        leaveVehicle();
        World world = getWorld();
        if (world != null) world.forgetEntity(this);
        Server server = Bukkit.getServer();
        if (server == null || this instanceof Player) return;
        for (Player p : server.getOnlinePlayers()) {
            if (p.getWorld() == world && p.canSee(this)) server.getPluginManager().callEvent(new PlayerUntrackEntityEvent(p, this));
        }
    }

    public boolean isValid() { return !removed; }
    public boolean isDead() { return removed; }
    public List<Entity> getPassengers() { return new ArrayList<>(passengers); }
    public boolean isEmpty() { return passengers.isEmpty(); }
    public Entity getVehicle() { return vehicle; }
    public boolean isInsideVehicle() { return vehicle != null; }

    public boolean addPassenger(Entity passenger) {
        if (passenger == null || passenger == this || removed || passenger.removed) return false;
        for (Entity v = vehicle; v != null; v = v.vehicle) if (v == passenger) return false;
        if (passenger.vehicle == this) return false;
        passenger.leaveVehicle();
        passengers.add(passenger);
        passenger.vehicle = this;
        passenger.moveTo(rideLocation(passenger));
        return true;
    }

    public boolean removePassenger(Entity passenger) {
        if (!passengers.remove(passenger)) return false;
        passenger.vehicle = null;
        return true;
    }

    public boolean eject() {
        if (passengers.isEmpty()) return false;
        for (Entity p : new ArrayList<>(passengers)) removePassenger(p);
        return true;
    }

    public boolean leaveVehicle() { return vehicle != null && vehicle.removePassenger(this); }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> list = new ArrayList<>(getWorld().getNearbyEntities(location, x, y, z));
        list.remove(this);
        return list;
    }

    public PersistentDataContainer getPersistentDataContainer() { return persistentData; }
    public Set<String> getScoreboardTags() { return scoreboardTags; }
    public boolean addScoreboardTag(String tag) { return scoreboardTags.add(tag); }
    public boolean removeScoreboardTag(String tag) { return scoreboardTags.remove(tag); }

    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isInvisible() { return invisible; }
    public void setInvulnerable(boolean flag) { this.invulnerable = flag; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setSilent(boolean flag) { this.silent = flag; }
    public boolean isSilent() { return silent; }
    public void setGravity(boolean gravity) { this.gravity = gravity; }
    public boolean hasGravity() { return gravity; }
    public void setPersistent(boolean persistent) { this.persistent = persistent; }
    public boolean isPersistent() { return persistent; }
    public void setGlowing(boolean flag) { this.glowing = flag; }
    public boolean isGlowing() { return glowing; }
    public void setCustomNameVisible(boolean flag) { this.customNameVisible = flag; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public Component customName() { return customName; }
    public void customName(Component customName) { this.customName = customName; }
    public String getCustomName() { return customName == null ? null : Server.plainText(customName); }
    public void setCustomName(String name) { this.customName = name == null ? null : Component.text(name); }

    public String getName() {
        if (customName != null) return Server.plainText(customName);
        String n = type.name().toLowerCase(Locale.ROOT).replace('_', ' ');
        return Character.toUpperCase(n.charAt(0)) + n.substring(1);
    }

    @Override
    public String toString() {
        Location l = location;
        return getClass().getSimpleName() + "{id=" + entityId + ",uuid=" + uuid + ",world=" + (l.getWorld() == null ? null : l.getWorld().getName())
                + ",x=" + l.getX() + ",y=" + l.getY() + ",z=" + l.getZ() + "}";
    }
}
