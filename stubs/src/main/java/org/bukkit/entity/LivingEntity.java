// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.RayTraceResult;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType type, Location location) { super(type, location); }
    protected LivingEntity(EntityType type, Location location, java.util.UUID uuid) { super(type, location, uuid); }

    public double getEyeHeight() { return 1.0; }

    /** The feet location raised by the eye height, same yaw and pitch. */
    public Location getEyeLocation() { return getLocation().add(0, getEyeHeight(), 0); }

    /** The first solid block along the look direction within maxDistance, or null. */
    public RayTraceResult rayTraceBlocks(double maxDistance) {
        Location eye = getEyeLocation();
        return getWorld().rayTraceBlocks(eye, eye.getDirection(), maxDistance);
    }
}
