/*
 * Concrete bone template that adds nothing to the base class constructor.
 */
package hehehe;

import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class SimpleBoneTemplate extends BoneTemplate {
    public SimpleBoneTemplate(String name, Vector origin, EulerAngle rotation) {
        super(name, origin, rotation);
    }
}
