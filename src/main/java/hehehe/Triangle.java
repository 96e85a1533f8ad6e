/*
 * Plain holder for three JOML vectors as triangle corners; the fields are public and keep the
 * vectors passed in.
 */
package hehehe;

import org.joml.Vector3f;

public class Triangle {
    public Vector3f first;
    public Vector3f second;
    public Vector3f third;

    public Triangle(Vector3f first, Vector3f second, Vector3f third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
