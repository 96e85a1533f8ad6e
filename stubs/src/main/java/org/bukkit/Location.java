// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit;

import java.util.Objects;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location implements Cloneable {
    private World world;
    private double x, y, z;
    private float pitch, yaw;

    public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }

    public World getWorld() { return world; }
    public void setWorld(World world) { this.world = world; }
    public Block getBlock() { return world.getBlockAt(this); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setY(double y) { this.y = y; }
    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }
    public void setYaw(float yaw) { this.yaw = yaw; }
    public void setPitch(float pitch) { this.pitch = pitch; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }

    /** The unit vector the yaw and pitch point at, as the game computes it. */
    public Vector getDirection() {
        double xz = Math.cos(Math.toRadians(pitch));
        return new Vector(-xz * Math.sin(Math.toRadians(yaw)), -Math.sin(Math.toRadians(pitch)), xz * Math.cos(Math.toRadians(yaw)));
    }

    public Location add(Vector vec) { return add(vec.getX(), vec.getY(), vec.getZ()); }
    public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
    public double distance(Location o) { return Math.sqrt(distanceSquared(o)); }

    /**
     * With both worlds null this check passes and a distance comes back, while the real method
     * throws IllegalArgumentException for a null world.
     */
    public double distanceSquared(Location o) {
        if (o.getWorld() != getWorld()) throw new IllegalArgumentException("Cannot measure distance between " + getWorld() + " and " + o.getWorld());
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vector toVector() { return new Vector(x, y, z); }

    @Override
    public Location clone() {
        try { return (Location) super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
    }

    @Override
    public boolean equals(Object obj) {
        // Coordinates are compared with ==, so 0.0 equals -0.0 and NaN never matches, unlike the
        // real class, which compares bit patterns.
        return obj instanceof Location o && world == o.world && x == o.x && y == o.y && z == o.z && pitch == o.pitch && yaw == o.yaw;
    }

    @Override public int hashCode() { return Objects.hash(world, x, y, z, pitch, yaw); }
    @Override public String toString() { return "Location{world=" + world + ",x=" + x + ",y=" + y + ",z=" + z + ",pitch=" + pitch + ",yaw=" + yaw + "}"; }
}
