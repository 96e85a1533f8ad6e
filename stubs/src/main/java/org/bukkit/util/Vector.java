// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;
import org.joml.Vector3d;
import org.joml.Vector3f;

public class Vector implements Cloneable {
    private static final double EPSILON = 0.000001;
    protected double x, y, z;

    public Vector() { this(0, 0, 0); }
    public Vector(int x, int y, int z) { this((double) x, (double) y, (double) z); }
    public Vector(float x, float y, float z) { this((double) x, (double) y, (double) z); }
    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public static Vector fromJOML(Vector3f v) { return new Vector(v.x(), v.y(), v.z()); }
    public static double getEpsilon() { return EPSILON; }

    public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
    public Vector subtract(Vector v) { x -= v.x; y -= v.y; z -= v.z; return this; }
    public Vector multiply(Vector v) { x *= v.x; y *= v.y; z *= v.z; return this; }
    public Vector divide(Vector v) { x /= v.x; y /= v.y; z /= v.z; return this; }
    public Vector copy(Vector v) { x = v.x; y = v.y; z = v.z; return this; }
    public Vector multiply(int m) { x *= m; y *= m; z *= m; return this; }
    public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
    public Vector multiply(float m) { x *= m; y *= m; z *= m; return this; }
    public double length() { return Math.sqrt(lengthSquared()); }
    public double lengthSquared() { return x * x + y * y + z * z; }
    public double distance(Vector o) { return Math.sqrt(distanceSquared(o)); }
    public double distanceSquared(Vector o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
    public float angle(Vector o) { double dot = Math.max(-1, Math.min(1, dot(o) / (length() * o.length()))); return (float) Math.acos(dot); }
    public double dot(Vector o) { return x * o.x + y * o.y + z * o.z; }

    public Vector crossProduct(Vector o) {
        double newX = y * o.z - o.y * z, newY = z * o.x - o.z * x, newZ = x * o.y - o.x * y;
        x = newX; y = newY; z = newZ;
        return this;
    }

    public Vector getCrossProduct(Vector o) { return clone().crossProduct(o); }

    public Vector normalize() { double length = length(); x /= length; y /= length; z /= length; return this; }
    public Vector zero() { x = 0; y = 0; z = 0; return this; }
    public boolean isZero() { return x == 0 && y == 0 && z == 0; }
    public boolean isNormalized() { return Math.abs(lengthSquared() - 1) < EPSILON; }
    public Vector getMidpoint(Vector o) { return new Vector((x + o.x) / 2, (y + o.y) / 2, (z + o.z) / 2); }

    public Vector rotateAroundX(double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double newY = cos * y - sin * z, newZ = sin * y + cos * z;
        y = newY; z = newZ;
        return this;
    }

    public Vector rotateAroundY(double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double newX = cos * x + sin * z, newZ = -sin * x + cos * z;
        x = newX; z = newZ;
        return this;
    }

    public Vector rotateAroundZ(double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        double newX = cos * x - sin * y, newY = sin * x + cos * y;
        x = newX; y = newY;
        return this;
    }

    public Vector rotateAroundAxis(Vector axis, double angle) {
        return rotateAroundNonUnitAxis(axis.isNormalized() ? axis : axis.clone().normalize(), angle);
    }

    public Vector rotateAroundNonUnitAxis(Vector axis, double angle) {
        double x2 = axis.x, y2 = axis.y, z2 = axis.z;
        double cos = Math.cos(angle), sin = Math.sin(angle), dot = dot(axis);
        double xPrime = x2 * dot * (1d - cos) + x * cos + (-z2 * y + y2 * z) * sin;
        double yPrime = y2 * dot * (1d - cos) + y * cos + (z2 * x - x2 * z) * sin;
        double zPrime = z2 * dot * (1d - cos) + z * cos + (-y2 * x + x2 * y) * sin;
        return setX(xPrime).setY(yPrime).setZ(zPrime);
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Vector setX(double x) { this.x = x; return this; }
    public Vector setY(double y) { this.y = y; return this; }
    public Vector setZ(double z) { this.z = z; return this; }

    public Location toLocation(World world) { return new Location(world, x, y, z); }
    public Location toLocation(World world, float yaw, float pitch) { return new Location(world, x, y, z, yaw, pitch); }
    public Vector3f toVector3f() { return new Vector3f((float) x, (float) y, (float) z); }
    public Vector3d toVector3d() { return new Vector3d(x, y, z); }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Vector o)) return false;
        return Math.abs(x - o.x) < EPSILON && Math.abs(y - o.y) < EPSILON && Math.abs(z - o.z) < EPSILON && getClass().equals(obj.getClass());
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 79 * hash + Long.hashCode(Double.doubleToLongBits(x));
        hash = 79 * hash + Long.hashCode(Double.doubleToLongBits(y));
        hash = 79 * hash + Long.hashCode(Double.doubleToLongBits(z));
        return hash;
    }

    @Override
    public Vector clone() {
        try { return (Vector) super.clone(); } catch (CloneNotSupportedException e) { throw new Error(e); }
    }

    @Override public String toString() { return x + "," + y + "," + z; }
}
