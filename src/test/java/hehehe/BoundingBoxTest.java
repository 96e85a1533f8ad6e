package hehehe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.util.RayTraceResult;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class BoundingBoxTest {

    /** A zone two blocks long in x and half a block deep in z, turned a quarter, at 10 64 10. */
    private static BoundingBox turnedBox() {
        BoundingBox box = new BoundingBox(new Vector3f(0, 0, 0), new Vector3f(2, 1, 0.5f), new BoundingBoxConfig(null, "seat"));
        // Offset before rotating: the box spans x -0.5 to 1.5, y -0.5 to 0.5, z -0.5 to 0, so it
        // turns about a point inside it.
        box.offset(-0.5f, -0.5f, -0.5f);
        box.rotate((float) Math.toRadians(90));
        box.translate(10, 64, 10);
        return box;
    }

    @Test
    void raysHitTheTurnedBoxAtItsNearestFace() throws CloneNotSupportedException {
        BoundingBox box = turnedBox();
        assertEquals("seat", box.getId());
        // Turned a quarter about Y, the box spans x 9.5 to 10 and z 8.5 to 10.5.
        RayTraceResult hit = box.rayTrace(new Vector3f(12, 64.2f, 9), new Vector3f(-4, 0, 0));
        // Coming from x 12 the ray meets the face at x 10, at the ray's own z 9.
        assertEquals(10, hit.getHitPosition().getX(), 1e-4);
        assertEquals(9, hit.getHitPosition().getZ(), 1e-4);
        RayTraceResult fromBelow = box.rayTrace(new Vector3f(9.8f, 62, 10.2f), new Vector3f(0, 4, 0));
        // The box spans y 63.5 to 64.5 after the offset and translation.
        assertEquals(63.5, fromBelow.getHitPosition().getY(), 1e-4);

        // Where the unturned box would be, and beyond the ray's length, nothing is hit.
        assertNull(box.rayTrace(new Vector3f(11, 64.2f, 12), new Vector3f(0, 0, -3)));
        // The ray ends at x 11, short of the face at x 10.
        assertNull(box.rayTrace(new Vector3f(14, 64.2f, 9), new Vector3f(-3, 0, 0)));
        // A box has eight corners.
        assertEquals(8, box.getBorderPoints().size());
    }
}
