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
    public EulerAngle add(double x, double y, double z) { return new EulerAngle(this.x + x, this.y + y, this.z + z); }
}
