package hehehe;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;
import org.joml.Vector3f;

/**
 * A box of one zone, kept as its eight corners so that it can be turned about Y; rays are tested
 * against the twelve triangles of its faces.
 */
public class BoundingBox {

    /** Corner i has the max x when bit 0 is set, the max y with bit 1 and the max z with bit 2. */
    private static final int[][] FACES = {{0, 2, 6, 4}, {1, 3, 7, 5}, {0, 1, 5, 4}, {2, 3, 7, 6}, {0, 1, 3, 2}, {4, 5, 7, 6}};

    /**
     * Offset, rotate and translate change the corners in place and add up. Rotation is about the
     * origin, so order matters. A corner at the origin, after offset(1,0,0) and then rotate(π/2),
     * ends near (0,0,-1). In the other order it ends at (1,0,0).
     */
    private final Vector3f[] corners = new Vector3f[8];
    private final BoundingBoxConfig zoneSettings;

    public BoundingBox(Vector3f from, Vector3f to, BoundingBoxConfig zoneSettings) {
        this.zoneSettings = zoneSettings;
        // from and to may be given in either order.
        Vector3f min = new Vector3f(from).min(to);
        Vector3f max = new Vector3f(from).max(to);
        for (int i = 0; i < 8; i++) {
            corners[i] = new Vector3f((i & 1) == 0 ? min.x : max.x, (i & 2) == 0 ? min.y : max.y, (i & 4) == 0 ? min.z : max.z);
        }
    }

    public void offset(float x, float y, float z) {
        for (Vector3f corner : corners) corner.add(x, y, z);
    }

    /** Turns the box about the Y axis through the origin, by an angle in radians. */
    public void rotate(float angle) {
        for (Vector3f corner : corners) corner.rotateY(angle);
    }

    public void translate(double x, double y, double z) {
        for (Vector3f corner : corners) corner.add((float) x, (float) y, (float) z);
    }

    public List<Triangle> getTriangles() {
        List<Triangle> triangles = new ArrayList<>();
        for (int[] face : FACES) {
            // Each face is split along its diagonal from face[0] to face[2].
            triangles.add(new Triangle(corners[face[0]], corners[face[1]], corners[face[2]]));
            triangles.add(new Triangle(corners[face[0]], corners[face[2]], corners[face[3]]));
        }
        return triangles;
    }

    /**
     * The nearest hit of the ray from origin along direction, whose length is the ray's reach;
     * null when the ray misses the box.
     */
    public RayTraceResult rayTrace(Vector3f origin, Vector3f direction) throws CloneNotSupportedException {
        // The add and mul below change their receivers, so copies keep the caller's vectors
        // unchanged.
        Vector3f start = (Vector3f) origin.clone();
        Vector3f ray = (Vector3f) direction.clone();
        float nearest = Float.MAX_VALUE;
        for (Triangle triangle : getTriangles()) {
            float t = intersect(start, ray, triangle);
            // Only t from 0 to 1 lies between origin and origin + direction. With a direction of
            // length 5, t = 0.4 is a hit 2 blocks away.
            if (t >= 0 && t <= 1 && t < nearest) nearest = t;
        }
        if (nearest == Float.MAX_VALUE) return null;
        Vector3f hit = start.add(ray.mul(nearest));
        return new RayTraceResult(new Vector(hit.x, hit.y, hit.z));
    }

    /** Möller–Trumbore: the ray's parameter at the triangle, or -1 when it misses. */
    private static float intersect(Vector3f origin, Vector3f direction, Triangle triangle) {
        Vector3f edge1 = new Vector3f(triangle.second).sub(triangle.first);
        Vector3f edge2 = new Vector3f(triangle.third).sub(triangle.first);
        Vector3f p = new Vector3f(direction).cross(edge2);
        float determinant = edge1.dot(p);
        // A determinant near zero means the ray is parallel to the triangle's plane.
        if (Math.abs(determinant) < 1e-7f) return -1;
        Vector3f s = new Vector3f(origin).sub(triangle.first);
        float u = s.dot(p) / determinant;
        if (u < 0 || u > 1) return -1;
        Vector3f q = new Vector3f(s).cross(edge1);
        float v = direction.dot(q) / determinant;
        if (v < 0 || u + v > 1) return -1;
        // Negative when the triangle is behind the origin; rayTrace drops such values.
        return edge2.dot(q) / determinant;
    }

    /** The corners, as copies. */
    public List<Vector3f> getBorderPoints() {
        List<Vector3f> points = new ArrayList<>();
        // Copies, so changing them does not move the box.
        for (Vector3f corner : corners) points.add(new Vector3f(corner));
        return points;
    }

    public String getId() {
        return zoneSettings.getZoneId();
    }
}
