/*
 * Base for anything that carries models: it stores spawned models by template name and ticks them
 * only while the holder is spawnable. Subclasses supply location, id and removal. By default
 * rotation and offset are zero and yaw comes from the location; ModelInstance feeds these in as
 * the pose of its root bones.
 */
package hehehe;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

/**
 * Anything that can be used as a holder for models
 */
public abstract class ModelHolder {

    /**
     * Returned directly by the getter, so callers share and may change this map.
     */
    private final Map<String, SpawnedModel> spawnedModels = new HashMap<>();

    public Map<String, SpawnedModel> getSpawnedModels() {
        return spawnedModels;
    }

    /**
     * Returns false, without ticking anything, while the holder cannot spawn.
     */
    public boolean tickModels() {
        if (!isSpawnable()) return false;
        spawnedModels.values().forEach(SpawnedModel::tick);
        return true;
    }

    public abstract boolean isSpawnable();

    public void addModel(SpawnedModel spawnedModel) {
        // The first model for a template name is kept; a later model with the same name is
        // ignored.
        if (spawnedModels.containsKey(spawnedModel.getTemplate().getName())) return;
        spawnedModels.put(spawnedModel.getTemplate().getName(), spawnedModel);
    }

    public abstract void setLocation(Location location);

    public abstract Location getLocation();

    public abstract UUID getUniqueId();


    public abstract void remove();

    public EulerAngle getRotation() {
        return EulerAngle.ZERO;
    }

    public Vector getOffset() {
        // A new vector on each call, so callers may change the result freely.
        return new Vector();
    }

    public float getYaw() {
        return getLocation().getYaw();
    }

    public float getBodyYaw() {
        return getLocation().getYaw();
    }

}
