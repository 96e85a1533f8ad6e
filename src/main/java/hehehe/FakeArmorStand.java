package hehehe;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * The armor stand a bone is shown by, kept packet-style: no entity exists in the world. The stand
 * holds its own location and right-arm pose; teleport and setRightRotation change only those, and
 * show and update send them to players. What each player was last sent is recorded, with the
 * per-player offset added to the location.
 */
public class FakeArmorStand {

    private Location location;
    private EulerAngle rightArmPose = EulerAngle.ZERO;
    /**
     * The players it is shown to, each with the offset last sent to them.
     */
    private final Map<UUID, Vector> viewers = new HashMap<>();
    /**
     * Kept apart from viewers so hide can drop everything known about a player.
     */
    private final Map<UUID, Location> sentLocations = new HashMap<>();
    private final Map<UUID, EulerAngle> sentPoses = new HashMap<>();

    public FakeArmorStand(Location location) {
        // Copied so later changes to the caller's location don't move the stand.
        this.location = location == null ? null : location.clone();
    }

    public void teleport(Location location) {
        // Nothing is sent here; update or show sends the new place.
        this.location = location.clone();
    }

    public void setRightRotation(EulerAngle rightRotation) {
        this.rightArmPose = rightRotation;
    }

    /**
     * Spawns the stand for the player (with no offset the first time) and sends its state.
     */
    public void show(Player player) {
        // computeIfAbsent keeps an existing offset, so showing again resends with the last offset.
        Vector offset = viewers.computeIfAbsent(player.getUniqueId(), id -> new Vector());
        send(player.getUniqueId(), offset);
    }

    public void hide(Player player) {
        // The offset is forgotten too, so the next show starts again with no offset.
        viewers.remove(player.getUniqueId());
        sentLocations.remove(player.getUniqueId());
        sentPoses.remove(player.getUniqueId());
    }

    /**
     * Sends the current state to the player, moved by the offset; a player it is not shown to is
     * sent nothing.
     */
    public void update(Player player, Vector offset) {
        if (!viewers.containsKey(player.getUniqueId())) return;
        // The offset is copied and becomes the one later used by update().
        viewers.put(player.getUniqueId(), offset.clone());
        send(player.getUniqueId(), offset);
    }

    /**
     * Sends the current state to every player it is shown to, each with their last offset.
     */
    public void update() {
        viewers.forEach(this::send);
    }

    private void send(UUID viewer, Vector offset) {
        // Location (10, 64, 10) with offset (0, 1, 0) is sent as (10, 65, 10). With no location
        // only the pose is sent, and an earlier sent location stays.
        if (location != null) sentLocations.put(viewer, location.clone().add(offset));
        sentPoses.put(viewer, rightArmPose);
    }

    /**
     * @return the location last sent to the player, or null if none was sent
     */
    public Location getSentLocation(Player player) {
        Location sent = sentLocations.get(player.getUniqueId());
        // A copy, so the caller can't change the record.
        return sent == null ? null : sent.clone();
    }

    /**
     * @return the right-arm pose last sent to the player, or null if none was sent
     */
    public EulerAngle getSentRightArmPose(Player player) {
        return sentPoses.get(player.getUniqueId());
    }
}
