package hehehe;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.EulerAngle;

/**
 * Where a Bone stands in the world, as a ModelHolder: models can be spawned on a bone and follow
 * it. The location stays null until the bone is first posed.
 */
public class BoneTransform extends ModelHolder {

    private final Bone bone;
    /**
     * A new random id per transform, so two transforms of the same bone have different ids.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private Location location = null;
    private EulerAngle rotation = EulerAngle.ZERO;

    public BoneTransform(Bone bone) {
        this.bone = bone;
    }

    public Bone getBone() {
        return bone;
    }

    /**
     * Records the bone's place and rotation; the models held here move on their next tick.
     */
    public void setLocationAndRotation(Location location, EulerAngle rotation) {
        this.location = location;
        this.rotation = rotation;
    }

    /**
     * Records the bone's place and rotation and moves the models held here with it at once.
     */
    public void teleport(Location location, EulerAngle rotation) {
        setLocationAndRotation(location, rotation);
        // Unlike setLocationAndRotation, the held models are moved now.
        getSpawnedModels().values().forEach(SpawnedModel::updatePositions);
    }

    @Override
    public boolean isSpawnable() {
        // Nothing can be spawned here until setLocation, setLocationAndRotation or teleport has
        // given a location.
        return location != null;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Hides the models held here and lets go of them.
     */
    @Override
    public void remove() {
        // The models are hidden before the map is cleared, since afterwards they can no longer be
        // reached from here.
        getSpawnedModels().values().forEach(SpawnedModel::hide);
        getSpawnedModels().clear();
    }

    @Override
    public EulerAngle getRotation() {
        return rotation;
    }
}
