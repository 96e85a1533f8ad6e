// Stand-in for the server API (Bukkit/Paper) used to run the plug-in here.
package org.bukkit.util;

/** Immutable rotation in radians about X, Y and Z. */
public class EulerAngle {
    public static final EulerAngle ZERO = new EulerAngle(0, 0, 0);
    private final double x, y, z;

    public EulerAngle(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public EulerAngle setX(double x) { return new EulerAngle(x, y, z); }
    public EulerAngle setY(double y) { return new EulerAngle(x, y, z); }
    public EulerAngle setZ(double z) { return new EulerAngle(x, y, z); }
    public EulerAngle add(double x, double y, double z) { return new EulerAngle(this.x + x, this.y + y, this.z + z); }
    public EulerAngle subtract(double x, double y, double z) { return add(-x, -y, -z); }

    @Override public boolean equals(Object o) { return o instanceof EulerAngle a && Double.compare(a.x, x) == 0 && Double.compare(a.y, y) == 0 && Double.compare(a.z, z) == 0; }
    @Override public int hashCode() { return java.util.Objects.hash(x, y, z); }
    @Override public String toString() { return "EulerAngle{x=" + x + ",y=" + y + ",z=" + z + "}"; }
}
