/*
 * Node of a model tree, with an id, a name, origin and rotation arrays, and lists of child
 * elements and faces.
 */
package hehehe;

import java.util.ArrayList;
import java.util.List;

public class ModelElement {
    private final String uuid;
    private final String name;
    private final double[] origin;
    private final double[] rotation;
    /**
     * Marked transient, so Java serialization and serializers that honor the modifier skip the
     * children and faces.
     */
    private final transient List<ModelElement> children;
    private final transient List<ModelFace> faces;
    public ModelElement(String uuid, String name, double[] origin, double[] rotation) {
        this.uuid = uuid;
        this.name = name;
        this.origin = origin;
        this.rotation = rotation;
        this.children = new ArrayList<>();
        this.faces = new ArrayList<>();
    }
    /**
     * Gives every field a non-null value: empty strings, zero-length arrays and empty lists.
     */
    private ModelElement() {
        this.uuid = "";
        this.name = "";
        this.origin = new double[0];
        this.rotation = new double[0];
        this.children = new ArrayList<>();
        this.faces = new ArrayList<>();
    }
    /**
     * The getters return the internal arrays and lists themselves, so changes made through them
     * alter this element.
     */
    public double[] getRotation() {
        return rotation;
    }
    public double[] getOrigin() {
        return origin;
    }
    public String getUuid() {
        return uuid;
    }
    public String getName() {
        return name;
    }
    public List<ModelFace> getFaces() {
        return faces;
    }
    public List<ModelElement> getChildren() {
        return children;
    }
}
