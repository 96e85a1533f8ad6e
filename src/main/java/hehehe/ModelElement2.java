/*
 * Holds one model element: its id, type, name, from and to corner arrays, rotation and origin
 * arrays, and its faces. The fields are final, but the arrays are stored and returned as they were
 * passed in, so the caller and this object share them. getEulerAngle turns the rotation from
 * degrees into a Bukkit EulerAngle in radians.
 */
package hehehe;

import org.bukkit.util.EulerAngle;

public class ModelElement2 {

    private final double[] from;
    private final double[] to;
    private final double[] rotation;

    private final double[] origin;

    private final String type;

    private final String uuid;

    private final String name;
    private final ModelFaces faces;

    public ModelElement2(String uuid, String type, String name, double[] from, double[] to, double[] rotation, double[] origin, ModelFaces faces) {
        this.uuid = uuid;
        this.type = type;
        this.name = name;
        this.from = from;
        this.to = to;
        this.rotation = rotation;
        this.origin = origin;
        this.faces = faces;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public double[] getFrom() {
        return from;
    }

    public double[] getOrigin() {
        return origin;
    }

    public double[] getRotation() {
        return rotation;
    }

    public double[] getTo() {
        return to;
    }

    public ModelFaces getFaces() {
        return faces;
    }

    /**
     * A null rotation, or one with fewer than three entries, gives a zero angle. For example, {90,
     * 0, 45} gives (π/2, 0, π/4) radians, and entries past the third are ignored.
     */
    public EulerAngle getEulerAngle() {
        if (rotation == null || rotation.length < 3) {
            return new EulerAngle(0, 0, 0);
        } else {
            return new EulerAngle(Math.toRadians(rotation[0]), Math.toRadians(rotation[1]), Math.toRadians(rotation[2]));
        }
    }

}
