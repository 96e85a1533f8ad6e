package hehehe;

import com.solviren.myfurniture.MyFurniture;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * Marker entities that only one player sees: a text and a shulker, known by their entity ids.
 */
public class ShulkerPacketSender {

    public int spawnText(Player player, Location location) {
        // The entity is a real one in the world, hidden from every other player.
        return showOnlyTo(player, location.getWorld().spawnEntity(location, EntityType.TEXT_DISPLAY));
    }

    public int spawnShulker(Player player, Location location) {
        return showOnlyTo(player, location.getWorld().spawnEntity(location, EntityType.SHULKER));
    }

    /** Mounts the entity with the first id on the one with the second. */
    public void mount(Player player, int passengerId, int vehicleId) {
        // Only the player's current world is searched; if either entity is not found nothing is
        // mounted.
        Entity passenger = find(player, passengerId);
        Entity vehicle = find(player, vehicleId);
        if (passenger != null && vehicle != null) vehicle.addPassenger(passenger);
    }

    private int showOnlyTo(Player player, Entity entity) {
        // Only players online now are hidden from; players who join later are not in this loop.
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (!other.equals(player)) other.hideEntity(MyFurniture.plugin, entity);
        }
        return entity.getEntityId();
    }

    private Entity find(Player player, int entityId) {
        // A linear search over all entities of the world.
        for (Entity entity : player.getWorld().getEntities()) {
            if (entity.getEntityId() == entityId) return entity;
        }
        return null;
    }
}
