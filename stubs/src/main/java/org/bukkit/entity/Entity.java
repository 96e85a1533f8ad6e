// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import io.papermc.paper.event.player.PlayerUntrackEntityEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import net.kyori.adventure.text.Component;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * An entity of a world. The real API has interfaces; the stand-in uses classes (Entity > Display >
 * ItemDisplay/TextDisplay, Entity > StorageMinecart, Entity > HumanEntity > Player).
 */
public class Entity {
    private static int fallbackId = 1_000_000;

    private final EntityType type;
    private final UUID uuid;
    private final int entityId;
    private final PersistentDataContainer persistentData = new PersistentDataContainer();
    private final List<Entity> passengers = new ArrayList<>();
    private Location location;
    private Entity vehicle;
    private boolean removed, invisible;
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
    public World getWorld() { return location.getWorld(); }

    /** Fails (false) for a removed entity or one carrying passengers; a rider leaves its vehicle first. */
    public boolean teleport(Location target) {
        if (removed || !passengers.isEmpty() || target == null || target.getWorld() == null) return false;
        leaveVehicle();
        moveTo(target);
        return true;
    }

    /**
     * Completes at once with the result of the plain teleport; in Paper the future can complete
     * later, after the target chunk is loaded.
     */
    public CompletableFuture<Boolean> teleportAsync(Location target) { return CompletableFuture.completedFuture(teleport(target)); }

    /** Stand-in: sets the position (there is one world); passengers follow. */
    private void moveTo(Location target) {
        location = target.clone();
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
    public List<Entity> getPassengers() { return new ArrayList<>(passengers); }
    public Entity getVehicle() { return vehicle; }

    public boolean addPassenger(Entity passenger) {
        if (passenger == this || removed || passenger.removed || passenger.vehicle == this) return false;
        for (Entity v = vehicle; v != null; v = v.vehicle) if (v == passenger) return false;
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

    public PersistentDataContainer getPersistentDataContainer() { return persistentData; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isInvisible() { return invisible; }
    public Component customName() { return customName; }
    public void customName(Component customName) { this.customName = customName; }

    /** Settings that change nothing in the stand-in world; recorded and printed by the console's "entities". */
    protected final java.util.Map<String, Object> settings = new java.util.TreeMap<>();

    public java.util.Map<String, Object> getSettings() { return settings; }
    public void setInvulnerable(boolean flag) { settings.put("invulnerable", flag); }
    public void setSilent(boolean flag) { settings.put("silent", flag); }
    public void setGravity(boolean gravity) { settings.put("gravity", gravity); }
    public void setPersistent(boolean persistent) { settings.put("persistent", persistent); }
    public void setGlowing(boolean flag) { settings.put("glowing", flag); }
    public void setCustomNameVisible(boolean flag) { settings.put("customNameVisible", flag); }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + entityId + ",uuid=" + uuid + ",x=" + location.getX() + ",y=" + location.getY() + ",z=" + location.getZ() + "}";
    }
}
