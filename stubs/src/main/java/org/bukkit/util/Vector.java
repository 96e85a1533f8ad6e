// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;
import org.joml.Vector3f;

/**
 * Mutable 3D vector whose arithmetic changes and returns the same object. It offers only part of
 * the methods of Bukkit's Vector.
 */
public class Vector implements Cloneable {
    protected double x, y, z;

    public Vector() {}
    public Vector(int x, int y, int z) { this((double) x, (double) y, (double) z); }
    public Vector(float x, float y, float z) { this((double) x, (double) y, (double) z); }
    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
    public Vector subtract(Vector v) { x -= v.x; y -= v.y; z -= v.z; return this; }
    public Vector multiply(int m) { return multiply((double) m); }
    public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
    public double distance(Vector o) { return o.clone().subtract(this).length(); }
    public double dot(Vector o) { return x * o.x + y * o.y + z * o.z; }

    public Vector normalize() {
        double length = length();
        x /= length; y /= length; z /= length;
        return this;
    }

    public Vector rotateAroundX(double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double newY = cos * y - sin * z;
        return setZ(sin * y + cos * z).setY(newY);
    }

    public Vector rotateAroundY(double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double newX = cos * x + sin * z;
        return setZ(-sin * x + cos * z).setX(newX);
    }

    public Vector rotateAroundZ(double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double newX = cos * x - sin * y;
        return setY(sin * x + cos * y).setX(newX);
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector setX(double x) { this.x = x; return this; }
    public Vector setY(double y) { this.y = y; return this; }
    public Vector setZ(double z) { this.z = z; return this; }
    public Location toLocation(World world) { return new Location(world, x, y, z); }
    public Vector3f toVector3f() { return new Vector3f((float) x, (float) y, (float) z); }

    /** Equal when each coordinate differs by less than 0.000001, as in the real API. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Vector o && Math.abs(x - o.x) < 1e-6 && Math.abs(y - o.y) < 1e-6 && Math.abs(z - o.z) < 1e-6;
    }

    /**
     * Hashes the raw coordinates with Objects.hash, so the values differ from those of Bukkit's
     * own formula.
     */
    @Override public int hashCode() { return java.util.Objects.hash(x, y, z); }

    @Override
    public Vector clone() {
        try { return (Vector) super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
    }

    @Override public String toString() { return x + "," + y + "," + z; }
}
